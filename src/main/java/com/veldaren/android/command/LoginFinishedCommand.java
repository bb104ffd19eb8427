/*
 * Handles the message sent when the user's login data has finished loading. It marks the
 * application initialized and starts a repeating heartbeat task. It then stores the integer
 * initialization value on the local user and, if a main activity exists, on that activity, which
 * also starts background media.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 登录用户资料完毕响应命令类
 */
public class LoginFinishedCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		//初始化
		BasicApplication.getInstance().setInitialized(true);
		//启动生命检测
		BasicApplication.getInstance().startHeartBeat(new Runnable() {
			@Override
            public void run() {
	            BasicActivity act = BasicApplication.getInstance().getMainActivity();
	            if (act != null) {
	            	int heartBeat = BasicApplication.getInstance().getHeartBeat();
	            	// A heartbeat sets the value to 1 when it is sent, so a value above zero here
	            	// means nothing has reset it since the last send; only a listening activity
	            	// then alerts, closes the channel and exits.
	            	if (heartBeat > 0) {	//上次心跳未得到响应
	            		if (act.isListening()) {
	            			BasicApplication.getInstance().alert(R.string.errConnection);
	            			ChannelHandler.close();
	            			act.doExitOnError();
	            		}
	            	} else {
	            		//发送心跳包
		            	BasicApplication.getInstance().setHeartBeat(1);
		        		Message msg = TransformUtil.createMessage(Operation.R_HEART_BEAT_1, 0, 1);
		        		act.sendMessage(msg);
	            	}
	            }
            }
		});
		//修改初始化状态
		int initialization = (Integer) message;
		// The cast relies on the message being an Integer, as the annotation declares. The local
		// user is updated even when there is no main activity.
		BasicApplication.getInstance().getLocalUser().setInitialization(initialization);
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null) {
	        act.setUserInitialized(initialization);
	        act.startBackgroundMedia(true);
        }
	}

}
