/*
 * Each run posts an empty message, with no condition, to its own OverflowHandler, which calls the
 * room's overflow routine on its looper thread.
 */
package com.veldaren.android.gmgo.room;

import android.os.Message;

class OverflowCheckTask  implements Runnable {
	final SGoRmCtGm room;
	private OverflowHandler overflowHandler;

		public OverflowCheckTask(SGoRmCtGm room0) {
			room = room0;
			overflowHandler = new OverflowHandler(room);
		}
		
		@Override
		public void run() {
			Message theMsg = new Message();
			overflowHandler.sendMessage(theMsg);
		}
	}
