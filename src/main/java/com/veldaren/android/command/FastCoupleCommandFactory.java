package com.veldaren.android.command;

/**
 * The factory create a fastcouple command.
 * 
 * 
 */
public class FastCoupleCommandFactory extends CommandFactory {

	/**
	 * Returns a new FastCoupleCommand on every call; no instance is reused.
	 */
	@Override
	protected Command create() {
		return new FastCoupleCommand();
	}

}
