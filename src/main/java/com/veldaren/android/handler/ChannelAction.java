package com.veldaren.android.handler;

/**
 * Channel操作。
 * 
 *
 */
public interface ChannelAction {

	/**
	 * 执行Channel操作。
	 */
	public void execute();

}
