package com.veldaren.android.command;

/**
 * It is used to create the instance of 
 * <code>GJoinMatchRoomCommand</code>.
 * 
 * 
 */
public class GJoinMatchRoomCommandFactory extends CommandFactory {

	/**
	 * Returns a new GJoinMatchRoomCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new GJoinMatchRoomCommand();
	}

}
