package com.veldaren.android.command;

/**
 * It is used to create the instance of 
 * <code>GJoinRoomCommand</code>.
 * 
 * 
 */
public class GJoinRoomCommandFactory extends CommandFactory {
	/**
	 * Returns a new GJoinRoomCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new GJoinRoomCommand();
	}
}
