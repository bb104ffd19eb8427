/*
 * Each run posts an empty message, with no condition, to its own NgOverflowHandler, which then
 * calls the room's overflow routine on its looper thread.
 */
package com.veldaren.android.gmgo.room;

import android.os.Message;

class NgOverflowTask implements Runnable {
	final SGoRmNGm room;
	private NgOverflowHandler overflowHandler;

		public NgOverflowTask(SGoRmNGm room0) {
			room = room0;
			overflowHandler = new NgOverflowHandler(room);
		}
		
		@Override
		public void run() {
			Message theMsg = new Message();
			overflowHandler.sendMessage(theMsg);
		}
	}
