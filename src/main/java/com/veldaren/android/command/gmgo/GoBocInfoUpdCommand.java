/*
 * Copies updated match details from the message into the room with the message's room id: the Bk
 * and Wt names and levels, the game name and an extra note.
 */
package com.veldaren.android.command.gmgo;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmBocLkOn;
import com.veldaren.android.message.gmgo.DtGoBocInfoUpd;

import org.ralreren.common.annotation.ANNCommand;

/**
 * @ClassName: GoBocInfoUpdCommand
 * @Description: Go-信息更新
 */
public class GoBocInfoUpdCommand implements Command {

	@ANNCommand(DtGoBocInfoUpd.class)
	@Override
	public void execute(Object message) {
		
		try {
			DtGoBocInfoUpd msgobj = (DtGoBocInfoUpd)message ;
			
			SGoRmBocLkOn rmobj = (SGoRmBocLkOn)BasicAppUtil.get_Room(msgobj.getRoomid()) ;
			// Arguments go in the order Bk name, Bk level, Wt name, Wt level, game name, note;
			// changing dGm_InfoUpded's parameters means keeping this order.
			if (rmobj != null)
				rmobj.dGm_InfoUpded(msgobj.getBkname(), msgobj.getBklevel(), msgobj.getWtname(), msgobj.getWtlevel(),
						msgobj.getGmname(), msgobj.getGmothernote()) ;

		} catch (Exception e) {
			Log.e("go-boc-1122", e.toString()) ;
		}		
	}
}
