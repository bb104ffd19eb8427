/*
 * Gets a command from the subclass's create and returns it behind a dynamic Command proxy, so each
 * execute call first passes through CommandProxy's argument decoding.
 */
package com.veldaren.android.command;

import java.lang.reflect.Proxy;

public abstract class CommandFactory {

	public Command createInstance() {
		Command cmd = create();
		CommandProxy proxy = new CommandProxy(cmd);
		cmd = (Command) Proxy.newProxyInstance(
			Command.class.getClassLoader(),
			new Class[] { Command.class },
			proxy);	
		return cmd;
	}
	
	protected abstract Command create(); 
}
