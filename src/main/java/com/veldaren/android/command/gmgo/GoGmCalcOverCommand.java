/*
 * Takes a bare Integer room id and calls the no-argument dGm_RecGmCalcOver on that room, which is
 * cast to SGoRmNGm rather than SGoRmCtGm.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmCalcOverCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		
		try {
			
			// A message that is not an Integer throws here and is ignored.
			Integer msgobj = (Integer)message;
			
			SGoRmNGm rmobj = (SGoRmNGm)BasicAppUtil.get_Room(msgobj);
			
			if(rmobj != null)
				rmobj.dGm_RecGmCalcOver();
			
			}catch(Exception ex){
			}
	}

}
