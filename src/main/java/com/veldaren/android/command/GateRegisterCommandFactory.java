package com.veldaren.android.command;

/**
 * The class is used to create the instance of <code>GateRegisterCommand</code>.
 * 
 * 
 */
public class GateRegisterCommandFactory extends CommandFactory {
	/**
	 * Returns a new GateRegisterCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new GateRegisterCommand();
	}
}
