/*
 * Applies a user list message. If the application has no local user yet, the first UserInfo
 * becomes the LocalUser, and each remaining entry becomes a LocalUserTip. Inside the Runnable
 * given to ThreadUtil.execute, sound preferences saved in userSetting.dat are applied to the local
 * user before the tips are added. setupUser has to run first, because the Runnable calls setters
 * on whatever getLocalUser returns.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.FileUtil;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.message.user.UserInfo;

import java.util.Iterator;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

public class UserListCommand implements Command {

	@Override
	@ANNCommand({List.class, UserInfo.class})
	public void execute(Object message) {
		final List<UserInfo> userList = (List<UserInfo>)message;
		BasicApplication application = BasicApplication.getInstance();
		// the first entry describes the local user when none is set yet
		LocalUser user = application.getLocalUser();
		if (user == null) {
			// remove(0) both takes the entry and drops it from the list, so the tip loop below
			// never adds the local user as a tip. When a local user already exists, every entry
			// becomes a tip.
			UserInfo userInfo = userList.remove(0);
			setupUser(userInfo);
		}
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				// Each line is read as key=value. Only the keys background, play and second are
				// used; any other key is skipped.
				List<String> settings = FileUtil.read("userSetting.dat");
				for (Iterator<String> iter = settings.iterator(); iter.hasNext();) {
					String prefs = iter.next();
					// For example, 'play=true' splits into ['play','true'] and turns play media
					// on. A line without '=' gives one element and is ignored, and 'a=b=c' uses
					// only 'b'.
					String[] s = prefs.split("=");
					if (s.length >= 2) {
						LocalUser user = BasicApplication.getInstance().getLocalUser();
						if (s[0].equals("background")) {
							// Boolean.parseBoolean gives true only for 'true' in any letter case,
							// so 'yes' or '1' turns the media off.
							boolean on = Boolean.parseBoolean(s[1]);
							user.setBackgroundMediaOn(on);
						} else if (s[0].equals("play")) {
							boolean on = Boolean.parseBoolean(s[1]);
							user.setPlayMediaOn(on);
						} else if (s[0].equals("second")) {
							boolean on = Boolean.parseBoolean(s[1]);
							user.setSecondMediaOn(on);
						}
					}
				}
				for (Iterator<UserInfo> iter = userList.iterator(); iter.hasNext();) {
					UserInfo info = iter.next();
					LocalUserTip tip = new LocalUserTip();
					tip.setUserId(info.getUserId());
					tip.setAlias(info.getAlias());
					// This uses the same per-game choice as setupUser, but without the playable
					// flag and score. The tip gets level, wins and losses for CHESS_TYPE only.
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
		});
	}

	/**
	 * Builds the LocalUser from one UserInfo. The id, alias, image, country, organisation and type
	 * are copied whatever the game. Playable, level, score, wins and losses come from the game
	 * chosen by ServerConfig.CHESS_TYPE, and a type matching no case leaves them unset. setUser
	 * then installs the result as the application's user.
	 */
	private void setupUser(UserInfo userInfo) {
		LocalUser user = new LocalUser();
		user.setUserId(userInfo.getUserId());
		user.setAlias(userInfo.getAlias());
		user.setImageId(userInfo.getImageId());
		user.setCountryId(userInfo.getCountryId());
		user.setOrgId(userInfo.getOrganizationId());
		user.setUserType(userInfo.getType());
		switch (ServerConfig.CHESS_TYPE) {
			case go:
				user.setPlayable(userInfo.isGoPlayable());
				user.setLevel(userInfo.getGoLevel());
				user.setScore(userInfo.getGoScore());
				user.setWinCount(userInfo.getGoWinCount());
				user.setLossCount(userInfo.getGoLossCount());
				break;
			case cchess:
				user.setPlayable(userInfo.isCchessPlayable());
				user.setLevel(userInfo.getCchessLevel());
				user.setScore(userInfo.getCchessScore());
				user.setWinCount(userInfo.getCchessWinCount());
				user.setLossCount(userInfo.getCchessLossCount());
				break;
			case ichess:
				user.setPlayable(userInfo.isIchessPlayable());
				user.setLevel(userInfo.getIchessLevel());
				user.setScore(userInfo.getIchessScore());
				user.setWinCount(userInfo.getIchessWinCount());
				user.setLossCount(userInfo.getIchessLossCount());
				break;
			case draughts:
				user.setPlayable(userInfo.isDraughtsPlayable());
				user.setLevel(userInfo.getDraughtsLevel());
				user.setScore(userInfo.getDraughtsScore());
				user.setWinCount(userInfo.getDraughtsWinCount());
				user.setLossCount(userInfo.getDraughtsLossCount());
				break;
			case gobang:
				user.setPlayable(userInfo.isGobangPlayable());
				user.setLevel(userInfo.getGobangLevel());
				user.setScore(userInfo.getGobangScore());
				user.setWinCount(userInfo.getGobangWinCount());
				user.setLossCount(userInfo.getGobangLossCount());
				break;
		}
		BasicApplication.getInstance().setUser(user);
	}

}
