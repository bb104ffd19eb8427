package com.veldaren.android.command;

/**
 * It is used to create the instance of 
 * <code>GResumeRoomCommand</code>.
 * 
 * 
 */
public class GResumeRoomCommandFactory extends CommandFactory {

	/**
	 * Returns a new GResumeRoomCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new GResumeRoomCommand();
	}

}
