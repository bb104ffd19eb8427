/*
 * Takes an Integer room id and calls dGm_RecDbDisnet on the room found for it, working on the base
 * BasicGameRmSfc type with no cast to SGoRmNGm.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;

import org.ralreren.common.annotation.ANNCommand;

/**
对方断网处理
 */
public class GoGmDbUserDisnetCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		try {
			Integer roomid = (Integer) message;
			BasicGameRmSfc grm = BasicAppUtil.get_Room(roomid);
			if (null != grm) {
				grm.dGm_RecDbDisnet();
			}
		} catch (Exception e) {
		}
	}

}
