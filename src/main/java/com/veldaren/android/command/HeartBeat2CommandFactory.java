package com.veldaren.android.command;

/**
 * This class is used to create the instance of <code>HeartBeat2Command</code>.
 * 
 * 
 */
public class HeartBeat2CommandFactory extends CommandFactory {
	/**
	 * Returns a new HeartBeat2Command on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new HeartBeat2Command();
	}
}
