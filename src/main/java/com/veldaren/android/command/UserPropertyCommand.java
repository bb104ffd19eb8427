/*
 * Applies property updates to the local user and to cached LocalUserTips. Each update is a user id
 * plus a list of id/value pairs. execute hands the list to ThreadUtil.execute. doExecute reads the
 * local user once, then for each message updates the local user when the ids match, and separately
 * updates any tip that getUserTip returns. Because the two passes are independent, the local
 * user's own tip is also updated when one exists.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.message.user.UserPropertyInfo;
import com.veldaren.android.message.user.UserPropertyMessage;

import java.util.Iterator;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

public class UserPropertyCommand implements Command {

	@SuppressWarnings("unchecked")
	@Override
	@ANNCommand({ List.class, UserPropertyMessage.class })
	public void execute(Object message) {
		final List<UserPropertyMessage> userList = (List<UserPropertyMessage>) message;
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				doExecute(userList);
			}
		});
	}

	private void doExecute(List<UserPropertyMessage> userList) {
		// The local user must already be set: its id is read once here and compared with each
		// message's user id.
		LocalUser localUser = BasicApplication.getInstance().getLocalUser();
		String localUserId = localUser.getUserId();
		for (Iterator<UserPropertyMessage> iter = userList.iterator(); iter
				.hasNext();) {
			UserPropertyMessage msg = iter.next();
			String userId = msg.getUserId();
			List<UserPropertyInfo> props = msg.getProps();
			if (userId.equals(localUserId)) {
				for (Iterator<UserPropertyInfo> propIter = props.iterator(); propIter
						.hasNext();) {
					UserPropertyInfo prop = propIter.next();
					int id = prop.getId();
					String value = prop.getValue();
					// Property 30 sets the alias for any game. Every other handled id applies only
					// under one CHESS_TYPE; for example, id 15 with value '7' sets level 7 under
					// cchess and is ignored under go. Numeric values go through Integer.parseInt,
					// which throws NumberFormatException on non-numeric text. Ids not listed are
					// skipped.
					if (id == 30) {
						localUser.setAlias(value);
					} else if (id == 29) {
						if (ServerConfig.CHESS_TYPE == ChessType.gobang)
							localUser.setLevel(Integer.parseInt(value));
					} else if (id == 28) {
						if (ServerConfig.CHESS_TYPE == ChessType.gobang)
							localUser.setScore(Integer.parseInt(value));
					} else if (id == 27) {
						if (ServerConfig.CHESS_TYPE == ChessType.draughts)
							localUser.setLevel(Integer.parseInt(value));
					} else if (id == 26) {
						if (ServerConfig.CHESS_TYPE == ChessType.draughts)
							localUser.setScore(Integer.parseInt(value));
					} else if (id == 16) {
						if (ServerConfig.CHESS_TYPE == ChessType.ichess)
							localUser.setLevel(Integer.parseInt(value));
					} else if (id == 15) {
						if (ServerConfig.CHESS_TYPE == ChessType.cchess)
							localUser.setLevel(Integer.parseInt(value));
					} else if (id == 14) {
						if (ServerConfig.CHESS_TYPE == ChessType.go)
							localUser.setLevel(Integer.parseInt(value));
					} else if (id == 13) {
						if (ServerConfig.CHESS_TYPE == ChessType.ichess)
							localUser.setScore(Integer.parseInt(value));
					} else if (id == 12) {
						if (ServerConfig.CHESS_TYPE == ChessType.cchess)
							localUser.setScore(Integer.parseInt(value));
					} else if (id == 11) {
						if (ServerConfig.CHESS_TYPE == ChessType.go)
							localUser.setScore(Integer.parseInt(value));
					}
				}
			}
			LocalUserTip userTip = BasicApplication.getInstance()
					.getUserTip(userId);
			// The tip pass handles only the alias and level ids, so score ids 28, 26, 13, 12 and
			// 11 never reach a tip. If the user has no cached tip, nothing in this pass changes.
			if (userTip != null) {
				for (Iterator<UserPropertyInfo> propIter = props.iterator(); propIter
						.hasNext();) {
					UserPropertyInfo prop = propIter.next();
					int id = prop.getId();
					String value = prop.getValue();
					if (id == 30) {
						userTip.setAlias(value);
					} else if (id == 29) {
						if (ServerConfig.CHESS_TYPE == ChessType.gobang)
							userTip.setLevel(Integer.parseInt(value));
					} else if (id == 27) {
						if (ServerConfig.CHESS_TYPE == ChessType.draughts)
							userTip.setLevel(Integer.parseInt(value));
					} else if (id == 16) {
						if (ServerConfig.CHESS_TYPE == ChessType.ichess)
							userTip.setLevel(Integer.parseInt(value));
					} else if (id == 15) {
						if (ServerConfig.CHESS_TYPE == ChessType.cchess)
							userTip.setLevel(Integer.parseInt(value));
					} else if (id == 14) {
						if (ServerConfig.CHESS_TYPE == ChessType.go)
							userTip.setLevel(Integer.parseInt(value));
					}
				}
			}
		}
	}

}
