/*
 * Supplies CommandFactory with a new GoGmStdOffReqCommand each time create is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoGmStdOffReqCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmStdOffReqCommand();
	}

}
