/*
 * CommandFactory subclass that builds a fresh GoCTCalcRspCommand each time create is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoCTCalcRspCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoCTCalcRspCommand();
	}

}
