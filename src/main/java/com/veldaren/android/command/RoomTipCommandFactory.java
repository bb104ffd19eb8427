/*
 * Supplies a new RoomTipCommand instance on every create() call.
 */
package com.veldaren.android.command;

public class RoomTipCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new RoomTipCommand();
	}

}
