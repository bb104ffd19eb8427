package com.veldaren.android.gmgo.room;

import android.os.Message;

class HeartbeatTask implements Runnable {
	final SGoRmCtGm room;
	private HeartbeatHandler heartbeatHandler;

	public HeartbeatTask(SGoRmCtGm room0) {
		room = room0;
		// The handler binds to the constructing thread's Looper, so heartbeats run there.
		heartbeatHandler = new HeartbeatHandler(room);
	}
	
	@Override
	public void run() {
		// only post while the room's heartbeat flag is set
		if (room.isHeartBeating) {
			Message theMsg = new Message();
			heartbeatHandler.sendMessage(theMsg);
		}
	}
}
