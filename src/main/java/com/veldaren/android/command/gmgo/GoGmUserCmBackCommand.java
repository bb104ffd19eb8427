/*
 * Hands a DtGoGmUserCmBack to the Go room named by its room id. The owner, login and acting user
 * ids go to dGm_RecGmUsCmBack with the remaining time and count from the two DtGoGmTmInfo records.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmTmInfo;
import com.veldaren.android.message.gmgo.DtGoGmUserCmBack;

import org.ralreren.common.annotation.ANNCommand;

import android.util.Log;

public class GoGmUserCmBackCommand implements Command {

    @Override
    @ANNCommand(DtGoGmUserCmBack.class)
    public void execute(Object message) {
	try {
	    DtGoGmUserCmBack msgobj = (DtGoGmUserCmBack) message;
	    SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(msgobj.getRoomid());
	    if (rmobj != null) {
		DtGoGmTmInfo bktmif = msgobj.getBktimeinfo();
		DtGoGmTmInfo wttmif = msgobj.getWttimeinfo();
		// The arguments go in a fixed order: the bktimeinfo pair comes before the wttimeinfo pair,
		// each as time then count.
		rmobj.dGm_RecGmUsCmBack(msgobj.getRmowner(), msgobj.getLoginusid(), bktmif.getRemtime(),
			bktmif.getRemsndcount(), wttmif.getRemtime(), wttmif.getRemsndcount(), msgobj.getActusid());
	    }
	} catch (Exception e) {
	    // A null time record or a failed cast is logged here.
	    Log.e("GoGmUserCmBackCommand", "Failed to restore the returning user", e);
	}
    }

}
