package com.veldaren.android.command;

/**
 * The factory to create <code>HeartBeat1Command</code>.
 * 
 * 
 */
public class HeartBeat1CommandFactory extends CommandFactory {
	/**
	 * Returns a new HeartBeat1Command on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new HeartBeat1Command();
	}
}
