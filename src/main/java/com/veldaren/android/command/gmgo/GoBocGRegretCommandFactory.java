/*
 * Returns a fresh GoBocGRegretCommand from each create() call, so every message gets its own
 * command instance.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * @ClassName: GoBocGRegretCommandFactory
 * @Description: GO-对方悔棋
 */
public class  GoBocGRegretCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoBocGRegretCommand();
	}
}
