package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;

/**
 * This class is used to reset heart beat.
 * 
 * 
 */
public class HeartBeat2Command implements Command {
	@Override
	public void execute(Object message) {
		// Resets the heart beat value to zero whenever this message arrives.
		BasicApplication.getInstance().setHeartBeat(0);
	}
}
