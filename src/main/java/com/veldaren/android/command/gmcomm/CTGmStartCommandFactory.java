/*
 * CommandFactory subclass whose create() builds a new CTGmStartCommand on every call.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class CTGmStartCommandFactory extends CommandFactory{

	@Override
	protected Command create() {
		return new  CTGmStartCommand();
	}

}
