/*
 * Supplies CurrencyInfoCommand for CommandFactory to wrap in its proxy.
 */
package com.veldaren.android.command;

public class CurrencyInfoCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new CurrencyInfoCommand();
	}

}
