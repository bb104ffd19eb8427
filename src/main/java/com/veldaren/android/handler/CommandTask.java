/*
 * Carries a command and its decoded message body from the channel to the application handler,
 * where run executes the command with that body.
 */
package com.veldaren.android.handler;

import com.veldaren.android.command.Command;

import org.ralreren.common.encoding.SEREncodable;

/**
 * 命令任务。
 * 
 *
 */
class CommandTask implements Runnable {

	final ChannelHandler parent;
	final Command command;
	final SEREncodable body;

	CommandTask(ChannelHandler parent, Command command, SEREncodable body) {
		this.parent = parent;
		this.command = command;
		this.body = body;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		command.execute(body);
	}

}
