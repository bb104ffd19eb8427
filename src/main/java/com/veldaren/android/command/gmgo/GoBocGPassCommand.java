/*
 * Finds the room for the Integer room id in the message and, if one exists, tells it the opponent
 * passed; exceptions are logged, not rethrown.
 */
package com.veldaren.android.command.gmgo;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmBocLkOn;

import org.ralreren.common.annotation.ANNCommand;

/**
 * @ClassName: GoBocGPassCommand
 * @Description: Go-对方PASS
 */
public class GoBocGPassCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		
		try {
			// A message of another type makes this cast throw, and the catch below logs it.
			Integer msgobj = (Integer)message ;
			
			SGoRmBocLkOn rmobj = (SGoRmBocLkOn)BasicAppUtil.get_Room(msgobj) ;
			if (rmobj != null)
				rmobj.dGm_GoPass_Other() ;

		} catch (Exception e) {
			Log.e("go-boc-1126", e.toString()) ;
		}		
	}
}
