/*
 * For each message it receives, runs the room's timer calculation on the handler's looper thread,
 * unless room is null.
 */
package com.veldaren.android.gmgo.room;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
	SGoRmCtGm room;
	
	public TimerHandler(SGoRmCtGm room0) {
		super();
		room = room0;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (room != null) {
			room.dGTm_TmCal();
		}
	}
}
