package com.veldaren.android.command;

/**
 * This class is used to deal with the result of register character check.
 * 
 * 
 */
public class GateCheckAliasCommandFactory extends CommandFactory {
	/**
	 * Returns a new GateCheckAliasCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new GateCheckAliasCommand();
	}
}
