package com.veldaren.android.command;

/**
 * This class is used to deal with the result of user id check.
 * 
 * 
 */
public class GateCheckIdCommandFactory extends CommandFactory {

	/**
	 * Returns a new GateCheckIdCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new GateCheckIdCommand();
	}

}
