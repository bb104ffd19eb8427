/*
 * Each run hands work to an NgTimerHandler that is bound to the thread that built this task. run
 * reads room.isTmActive directly, so room must be non-null.
 */
package com.veldaren.android.gmgo.room;

import android.os.Message;

class NgTimerTask implements Runnable {
	
	final SGoRmNGm room;
	private NgTimerHandler timerHandler;

	public NgTimerTask(SGoRmNGm room0) {
		room = room0;
		timerHandler = new NgTimerHandler(room);
	}
	
	@Override
	public void run() {
		// only post while the room's timer is active
		if (room.isTmActive) {
			Message theMsg = new Message();
			timerHandler.sendMessage(theMsg);
		}
	}
}
