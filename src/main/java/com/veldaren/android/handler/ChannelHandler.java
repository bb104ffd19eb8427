/*
 * Manages two socket connections, one to the gate and one to the platform, each owned by a static
 * handler with its own BasicChannel and completion callback. connect picks the kind by port and
 * either reuses a running channel or opens a new one; the callback runs once the channel reports
 * it is connected. Incoming bytes are decoded into a Message whose operation code selects a
 * command factory, and the command runs on the application handler. Any channel error closes both
 * connections and alerts the user, depending on which side failed.
 */
package com.veldaren.android.handler;

import android.app.Activity;
import android.util.Log;

import com.veldaren.android.action.GateCheckAliasAction;
import com.veldaren.android.action.GateCheckIdAction;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.channel.BasicChannel;
import com.veldaren.android.channel.ChannelListener;
import com.veldaren.android.channel.R;
import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;
import com.veldaren.android.command.CommandFactoryLoader;
import com.veldaren.android.command.GCommandFactoryLoaderImpl;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.message.Message;

import java.io.IOException;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

/**
 * 通道处理器。
 * 
 *
 */
public class ChannelHandler implements ChannelListener {

	// 平台
	private static ChannelHandler platformInstance = null;
	// 网关
	private static ChannelHandler gateInstance = null;

	// 操作回调
	private ChannelAction callback;
	// 是否为平台处理器
	private boolean isPlatform;
	// 连接
	private BasicChannel channel;
	// Go command factories that the lookup lacks (the live-broadcast codes)
	private static final CommandFactoryLoader loader = new GCommandFactoryLoaderImpl();

	private ChannelHandler() {
		// do nothing
	}

	/**
	 * Stops the channel only if it exists and is still running, so calling it on a stopped channel
	 * does nothing.
	 */
	private void closeIfOpen() {
		if (channel != null && !channel.isStopped()) {
			channel.stop();
		}
	}

	public static void close() {
		if (platformInstance != null) {
			platformInstance.closeIfOpen();
		}
		if (gateInstance != null) {
			gateInstance.closeIfOpen();
		}
	}

	/**
	 * 连接网关或平台服务器。
	 */
	public static void connect(String server, int port, ChannelAction callback)
			throws IOException {
		// Every port other than ServerConfig.GATE_PORT counts as the platform.
		boolean isPlatform = (port != ServerConfig.GATE_PORT);
		if (isPlatform) {
			if (platformInstance != null && platformInstance.channel != null) {
				// A running channel is reused: the callback runs at once on the caller's thread,
				// and the server and port given here are not compared with the open ones.
				if (!platformInstance.channel.isStopped()) {
					callback.execute();
					return;
				}
			}
			// Reached only when there is no handler, no channel or a stopped one, so the replaced
			// handler leaves no running channel behind.
			platformInstance = new ChannelHandler();
			platformInstance.isPlatform = isPlatform;
			platformInstance.callback = callback;
			platformInstance.channel = new BasicChannel(platformInstance);
			platformInstance.channel.connect(server, port);
		} else {
			if (gateInstance != null && gateInstance.channel != null) {
				if (!gateInstance.channel.isStopped()) {
					callback.execute();
					return;
				}
			}
			gateInstance = new ChannelHandler();
			gateInstance.isPlatform = isPlatform;
			gateInstance.callback = callback;
			gateInstance.channel = new BasicChannel(gateInstance);
			gateInstance.channel.connect(server, port);
		}
	}

	public static ChannelHandler getGate() {
		return gateInstance;
	}

	public static ChannelHandler getPlatform() {
		return platformInstance;
	}

	@Override
	public void connected() {
		callback.execute();
	}

	/**
	 * 异常处理。
	 */
	@Override
	public void exceptionCaught(Throwable e) {
		Log.e("ChannelHandler", "got a error,  the connection will be closed.", e);
		// Closes both connections, not only the one that failed.
		close();
		BasicActivity topActivity = BasicApplication.getInstance().getMainActivity();
		if (isPlatform) {
			if (topActivity != null) {
				// With a main activity, the alert and exit happen only while it is listening;
				// without one, the popped activity is told of a failed login if it listens for
				// logins.
				if (topActivity.isListening()) {
					BasicApplication.getInstance().alert(R.string.errConnection);
					topActivity.doExitOnError();
				}
			} else {
				BasicApplication.getInstance().alert(R.string.errConnection);
				Activity activity = BasicApplication.getInstance().getPopActivity();
				if (activity instanceof LoginListener) {
					// 通知登录失败
					BasicApplication.getInstance().getHandler().post(
							new LoginNotifier(this, activity));
				}
			}
		} else {
			// 网关检查操作的连接错误不作提示
			if ((callback instanceof GateCheckAliasAction)
					|| (callback instanceof GateCheckIdAction)) {
				return;
			}
			BasicApplication.getInstance().alert(R.string.errConnection);
		}
	}
	
	@Override
	public void messageReceived(byte[] message) {
		Message msg = (Message) Transformer.decode(message, Message.class);
		int oper = msg.getHeader().getOperation();
		Log.e("ChannelHandler", "op = " + oper);
		SEREncodable body = msg.getBody();
		// Operations with no factory in the lookup or the Go loader are dropped. Matched commands
		// run on the app handler, not on the channel's thread.
		CommandFactory factory = CommandFactoryLookup.forCommandCode(oper);
		if (factory == null) {
			factory = loader.createFactory(oper);
		}
		if (factory != null) {
			Command command = factory.createInstance();
			BasicApplication.getInstance().getHandler().post(
					new CommandTask(this, command, body));
		}
	}

	public void write(Message msg) {
		// Without a channel the message is dropped without error.
		if (channel != null) {
			byte[] bytes = Transformer.encode(msg);
			channel.send(bytes);
		}
	}
}
