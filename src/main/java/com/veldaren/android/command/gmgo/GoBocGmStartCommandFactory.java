/*
 * Returns a new GoBocGmStartCommand on each create() call, so no state carries over between
 * messages.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * @ClassName: GoBocGmStartCommandFactory
 * @Description: Go-游戏开始
 */
public class GoBocGmStartCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoBocGmStartCommand();
	}
}
