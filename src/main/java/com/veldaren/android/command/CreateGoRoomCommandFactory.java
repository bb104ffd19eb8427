/*
 * Supplies CreateGoRoomCommand for CommandFactory to wrap in its proxy.
 */
package com.veldaren.android.command;

public class CreateGoRoomCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new CreateGoRoomCommand();
	}

}
