package com.veldaren.android.command;

/**
 * The class is used to create <code>ErrorCommand</code> instance.
 * 
 * 
 */
public class ErrorCommandFactory extends CommandFactory {
	/**
	 * Builds a new ErrorCommand per call; the command keeps no fields between messages.
	 */
	@Override
	protected Command create() {
		return new ErrorCommand();
	}
}
