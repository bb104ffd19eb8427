/*
 * Returns a new GoBocGPassCommand on each create() call, so no command state is shared between
 * messages.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * @ClassName: GoBocGPassCommandFactory
 * @Description: Go-对方PASS
 */
public class  GoBocGPassCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoBocGPassCommand();
	}
}
