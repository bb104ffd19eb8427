/*
 * Uses a bare Integer as the room id and calls the no-argument dGm_RecGmOvRstAgree on that
 * SGoRmNGm room when one is returned.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmCalcRstAgreeCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		try {
			
		// A message of any other type throws here and is ignored.
		Integer msgobj = (Integer)message;
		
		SGoRmNGm rmobj = (SGoRmNGm)BasicAppUtil.get_Room(msgobj);
		
		if(rmobj != null)
			rmobj.dGm_RecGmOvRstAgree();
		
		}catch(Exception ex){
		}
	}

}
