/*
 * Starts the game in the room named by the Integer room id; an unknown id does nothing, and
 * exceptions are only logged.
 */
package com.veldaren.android.command.gmgo;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmBocLkOn;

import org.ralreren.common.annotation.ANNCommand;

/**
 * @ClassName: GoBocGmStartCommand
 * @Description: Go-游戏开始
 */
public class GoBocGmStartCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		
		try {
			Integer msgobj = (Integer)message ;
			
			SGoRmBocLkOn rmobj = (SGoRmBocLkOn)BasicAppUtil.get_Room(msgobj) ;
			if (rmobj != null)
				rmobj.dGm_Start() ;

		} catch (Exception e) {
			Log.e("go-boc-1123", e.toString()) ;
		}		
	}
}
