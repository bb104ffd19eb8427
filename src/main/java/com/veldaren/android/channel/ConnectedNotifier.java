/*
 * Runnable that calls the channel listener's connected method on a worker thread.
 */
package com.veldaren.android.channel;

class ConnectedNotifier implements Runnable {
	
	final BasicChannel channel;
	
	ConnectedNotifier(BasicChannel channel) {
		this.channel = channel;
	}
	
	public void run() {
		
		this.channel.listener.connected();
	}
	
}
