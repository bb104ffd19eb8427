package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.RegistryListener;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The class is used to call back for the register action.
 * 
 * 
 */
public class GateRegisterCommand implements Command {

	/**
	 * This is to deal with the result of the register action.
	 */
	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		// The result reaches the popup activity only when it implements RegistryListener;
		// otherwise it is dropped.
		Activity act = BasicApplication.getInstance().getPopActivity();
		if (act instanceof RegistryListener) {
			RegistryListener listener = (RegistryListener) act;
			listener.onRegister((Integer) message);
		}
	}
}
