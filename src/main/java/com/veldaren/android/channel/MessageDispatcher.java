/*
 * Drains the channel's received queue on its own thread and hands each message to messageReceived
 * after releasing queueLock. When the queue is empty it waits on queueNotEmpty until
 * enqueueReceived signals, then polls again on the next pass.
 */
package com.veldaren.android.channel;

class MessageDispatcher implements Runnable {
	
	final BasicChannel channel;
	
	MessageDispatcher(BasicChannel channel) {
		this.channel = channel;
	}
	
	public void run() {
		
		while (this.channel.running && !Thread.interrupted()) {
			
			byte[] message = null;
			
			try {
				
				this.channel.queueLock.lock();
				message = (byte[]) this.channel.receivedQueue.poll();
				
				if (message == null) {
					try {
						this.channel.queueNotEmpty.await();
					} catch (InterruptedException e) {
					}
				}
				
			} finally {
				this.channel.queueLock.unlock();
			}
			
			if (message != null) {
				this.channel.listener.messageReceived(message);
			}
			
		}
		
	}
	
}
