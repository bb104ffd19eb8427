/*
 * Callbacks BasicChannel raises for connection, each received frame and errors.
 */
package com.veldaren.android.channel;

public interface ChannelListener {
	
	public void connected();
	
	public void messageReceived(byte[] b);
	
	public void exceptionCaught(Throwable cause);
	
}
