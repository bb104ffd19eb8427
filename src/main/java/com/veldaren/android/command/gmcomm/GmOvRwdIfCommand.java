/*
 * Casts an incoming message to CGmOverRwdInfo, fetches the object for its room id, and passes
 * rsttype, countcop and countdmd to dGm_RecGmRwdInfo.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CGmOverRwdInfo;

import org.ralreren.common.annotation.ANNCommand;

public class GmOvRwdIfCommand implements Command{

	@Override
	@ANNCommand(value = CGmOverRwdInfo.class)
	public void execute(Object message) {
		try{
			CGmOverRwdInfo msgobj = (CGmOverRwdInfo)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			// The call is skipped when get_Room returns null; any exception, such as a cast
			// failure, is swallowed.
			if ( rmobj!=null ) rmobj.dGm_RecGmRwdInfo(msgobj.getRsttype(),msgobj.getCountcop(),msgobj.getCountdmd());
		}
		catch(Exception ex){
		}
	}

}
