/*
 * Returns a fresh GoBocInfoUpdCommand from each create() call, so every info-update message gets
 * its own command instance.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * @ClassName: GoBocInfoUpdCommandFactory
 * @Description: Go-信息更新
 */
public class  GoBocInfoUpdCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoBocInfoUpdCommand();
	}
}
