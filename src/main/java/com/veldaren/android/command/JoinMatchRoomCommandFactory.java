package com.veldaren.android.command;

/**
 * This class is used to create the instance of <code>JoinMatchRoomCommand</code>.
 * 
 * 
 */
public class JoinMatchRoomCommandFactory extends CommandFactory {
	/**
	 * Returns a new JoinMatchRoomCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new JoinMatchRoomCommand();
	}
}
