package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.room.JoinMatchRoomResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * This command is to process the match-room response.
 * 
 * 
 */
public class JoinMatchRoomCommand implements Command {

	/**
	 * This creates the room object for a go game and initializes it.
	 * 
	 * @param message
	 *            -- returned object from server when joined the match room.
	 */
	@Override
	@ANNCommand(JoinMatchRoomResponse.class)
	public void execute(Object message) {
		JoinMatchRoomResponse res = (JoinMatchRoomResponse) message;

		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			// The room is built only for go; the item-action check below runs for every chess
			// type.
			if (ServerConfig.CHESS_TYPE == ChessType.go) {
				SGoRmCtGm rm = new SGoRmCtGm();
				View v = rm.getRoomView();
				act.beforeCreateRoom(v);

				rm.ini_RmInfo_NoSt(res.getRoomId(), res.getItemAction(), res
						.getPlayAction(), res.getFirstUserId(),
						res.getFirstAlias(), res.getFirstLevel(), res
								.getFirstScore(), res.getLastUserId(),
						res.getLastAlias(), res.getLastLevel(),
						res.getLastScore(), res.getDelay(), res.getUsers());

				act.afterCreateRoom(rm);
			}
			String itemAction = res.getItemAction();
			// The fourth '~'-separated field of the item action is read as an int. For example
			// "a~b~c~20" gives 20, which is below 30 and switches the match text.
			int v = Integer.parseInt(itemAction.split("~")[3]);
			if (v < 30) {
				act.switchMatchText();
			}
		}
	}
}
