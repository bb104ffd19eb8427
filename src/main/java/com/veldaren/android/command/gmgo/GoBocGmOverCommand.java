/*
 * Ends the game in a room: the message's first int is the room id, and the room receives the
 * second int as text together with the first string.
 */
package com.veldaren.android.command.gmgo;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmBocLkOn;
import com.veldaren.android.message.common.CmDtIntStrStrInt;

import org.ralreren.common.annotation.ANNCommand;

/**
 * @ClassName: GoBocGmOverCommand
 * @Description: Go-游戏结束
 */
public class GoBocGmOverCommand implements Command {
	
	@ANNCommand(CmDtIntStrStrInt.class)
	@Override
	public void execute(Object message) {
		
		try {
			CmDtIntStrStrInt msgobj = (CmDtIntStrStrInt)message ;
			
			SGoRmBocLkOn rmobj = (SGoRmBocLkOn)BasicAppUtil.get_Room(msgobj.getVal_int_1()) ;
			if (rmobj == null)
				return ;
			
			// The second int is turned into text before the call, so a value of 3 arrives at
			// dGm_Over as "3".
			rmobj.dGm_Over(Integer.toString(msgobj.getVal_int_2()), msgobj.getVal_str_1()) ;

		} catch (Exception e) {
			Log.e("go-boc-1152", e.toString()) ;
		}		
	}
}
