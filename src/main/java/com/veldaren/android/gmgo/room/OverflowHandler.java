/*
 * For each message it receives, calls the room's overflow-request routine on the handler's looper
 * thread, unless room is null.
 */
package com.veldaren.android.gmgo.room;

import android.os.Handler;
import android.os.Message;

class OverflowHandler extends Handler {
	SGoRmCtGm room;
	
	public OverflowHandler(SGoRmCtGm room0) {
		super();
		room = room0;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (room != null)
			room.dGm_OrbitReqTmOverFlow();
	}
}
