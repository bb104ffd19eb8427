/*
 * Maps an operation code to the factory that builds its commands.
 */
package com.veldaren.android.command;

public interface CommandFactoryLoader {

	CommandFactory createFactory(int operationCode);
}
