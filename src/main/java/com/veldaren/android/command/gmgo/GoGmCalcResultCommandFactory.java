/*
 * CommandFactory subclass that builds a fresh GoGmCalcResultCommand each time create is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoGmCalcResultCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmCalcResultCommand();
	}

}
