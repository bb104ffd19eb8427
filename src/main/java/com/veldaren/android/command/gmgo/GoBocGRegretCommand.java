/*
 * Resolves the Integer room id in the message to a room and, when one is found, hands it the
 * opponent's take-back of a move.
 */
package com.veldaren.android.command.gmgo;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmBocLkOn;

import org.ralreren.common.annotation.ANNCommand;

/**
 * @ClassName: GoBocGRegretCommand
 * @Description: GO-对方悔棋
 */
public class GoBocGRegretCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		
		try {
			Integer msgobj = (Integer)message ;
			
			SGoRmBocLkOn rmobj = (SGoRmBocLkOn)BasicAppUtil.get_Room(msgobj) ;
			// A null room means the id matched nothing, so the request is dropped without a log
			// entry.
			if (rmobj != null)
				rmobj.dGm_Regt_Other() ;

		} catch (Exception e) {
			Log.e("go-boc-1125", e.toString()) ;
		}		
	}
}
