package com.veldaren.android.command;

/**
 * The class is used to create the instance of <code>DestroyRoomCommand</code>.
 * 
 * 
 */
public class DestroyRoomCommandFactory extends CommandFactory {
	/**
	 * Returns a fresh DestroyRoomCommand on every call; nothing is cached or shared.
	 */
	@Override
	protected Command create() {
		return new DestroyRoomCommand();
	}
}
