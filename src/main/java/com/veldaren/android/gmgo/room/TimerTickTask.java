/*
 * Each run hands work to a TimerHandler that is bound to the thread that built this task. run
 * reads room.isTmCounting directly, so room must be non-null.
 */
package com.veldaren.android.gmgo.room;

import android.os.Message;

class TimerTickTask implements Runnable {
	
	final SGoRmCtGm room;
	private TimerHandler timerHandler;

	public TimerTickTask(SGoRmCtGm room0) {
		room = room0;
		timerHandler = new TimerHandler(room);
	}
	
	@Override
	public void run() {
		// only post while the room's timer is counting
		if (room.isTmCounting) {
			Message theMsg = new Message();
			timerHandler.sendMessage(theMsg);
		}
	}
}
