/*
 * Turns a UserInfo message into a LocalUserTip and passes it to BasicApplication.addUserTip.
 * execute only wraps the work in a Runnable handed to ThreadUtil.execute. doExecute copies the id
 * and alias, then the level, win count and loss count for the one game chosen by
 * ServerConfig.CHESS_TYPE.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.message.user.UserInfo;

import org.ralreren.common.annotation.ANNCommand;

public class UserInfoCommand implements Command {

	@Override
	@ANNCommand(UserInfo.class)
	public void execute(Object message) {
		// Declared final so the anonymous Runnable can capture it.
		final UserInfo info = (UserInfo)message;
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				doExecute(info);
			}
		});
	}

	private void doExecute(UserInfo info) {
		LocalUserTip tip = new LocalUserTip();
		tip.setUserId(info.getUserId());
		tip.setAlias(info.getAlias());
		// Only the configured game's counters are copied. With CHESS_TYPE go, for example,
		// getGoLevel, getGoWinCount and getGoLossCount fill the tip. A type that matches no case
		// leaves the level, wins and losses unset.
		switch (ServerConfig.CHESS_TYPE) {
			case go:
				tip.setLevel(info.getGoLevel());
				tip.setWinct(info.getGoWinCount());
				tip.setLossct(info.getGoLossCount());
			break;
			case cchess:
				tip.setLevel(info.getCchessLevel());
				tip.setWinct(info.getCchessWinCount());
				tip.setLossct(info.getCchessLossCount());
			break;
			case ichess:
				tip.setLevel(info.getIchessLevel());
				tip.setWinct(info.getIchessWinCount());
				tip.setLossct(info.getIchessLossCount());
			break;
			case draughts:
				tip.setLevel(info.getDraughtsLevel());
				tip.setWinct(info.getDraughtsWinCount());
				tip.setLossct(info.getDraughtsLossCount());
			break;
			case gobang:
					tip.setLevel(info.getGobangLevel());
					tip.setWinct(info.getGobangWinCount());
					tip.setLossct(info.getGobangLossCount());
				break;
		}
		BasicApplication.getInstance().addUserTip(tip);
	}

}
