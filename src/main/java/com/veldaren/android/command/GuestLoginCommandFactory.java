package com.veldaren.android.command;

/**
 * This class is used to create the instance of <code>GuestLoginCommand</code>.
 * 
 * 
 */
public class GuestLoginCommandFactory extends CommandFactory {
	/**
	 * Returns a new GuestLoginCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new GuestLoginCommand();
	}
}
