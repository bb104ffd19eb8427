/*
 * Gives the base factory a new GRoomTipCommand each time create is called.
 */
package com.veldaren.android.command;

public class GRoomTipCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GRoomTipCommand();
	}

}
