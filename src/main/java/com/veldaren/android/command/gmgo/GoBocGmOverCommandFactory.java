/*
 * Returns a new GoBocGmOverCommand on each create() call, so no state carries over between
 * messages.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * @ClassName: GoBocGmOverCommandFactory
 * @Description: Go-游戏结束
 */
public class  GoBocGmOverCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoBocGmOverCommand();
	}
}
