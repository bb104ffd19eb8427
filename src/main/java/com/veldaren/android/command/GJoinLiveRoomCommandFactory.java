/*
 * Gives the base factory a new GJoinLiveRoomCommand each time create is called.
 */
package com.veldaren.android.command;

public class GJoinLiveRoomCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GJoinLiveRoomCommand();
	}
}
