package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.RegistryListener;

import org.ralreren.common.annotation.ANNCommand;

/**
 * This class is used to call back after register character checked.
 * 
 * 
 */
public class GateCheckAliasCommand implements Command {

	/**
	 * the context contains result described the results of checking.
	 */
	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		// The result reaches the popup activity only when it implements RegistryListener;
		// otherwise it is dropped.
		Activity act = BasicApplication.getInstance().getPopActivity();
		if (act instanceof RegistryListener) {
			RegistryListener listener = (RegistryListener) act;
			listener.onCheckAlias((Integer) message);
		}
	}
}
