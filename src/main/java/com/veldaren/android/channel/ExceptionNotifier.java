/*
 * Runnable that carries one error to the channel listener's exceptionCaught method, so the
 * callback runs on a worker thread.
 */
package com.veldaren.android.channel;

class ExceptionNotifier implements Runnable {
	
	final BasicChannel channel;
	
	final Throwable error;
	
	ExceptionNotifier(BasicChannel channel, Throwable error) {
		this.channel = channel;
		this.error = error;
	}
	
	public void run() {
		channel.listener.exceptionCaught(error);
	}
	
}
