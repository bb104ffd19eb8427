/*
 * Returns a new GoBocGStoneCommand on each create() call, so no state carries over between
 * messages.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * @ClassName: GoBocGStoneCommandFactory
 * @Description: GO-对方落子
 */
public class GoBocGStoneCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoBocGStoneCommand();
	}
}
