/*
 * Single-method command contract; CommandFactory puts every implementation behind a CommandProxy.
 */
package com.veldaren.android.command;

public interface Command {
	public void execute(Object param);
}
