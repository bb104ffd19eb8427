/*
 * Places the opponent's stone: the message carries a room id and a position, and the room found
 * for that id receives the position's x, y and colour. A missing room or a missing position ends
 * the call with no effect.
 */
package com.veldaren.android.command.gmgo;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmBocLkOn;
import com.veldaren.android.message.gmgo.DtGoBocGoStone;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

import org.ralreren.common.annotation.ANNCommand;

/**
 * @ClassName: GoBocGStoneCommand
 * @Description: GO-对方落子
 */
public class GoBocGStoneCommand implements Command {
	
	@ANNCommand(DtGoBocGoStone.class)
	@Override
	public void execute(Object message) {
		
		try {
			DtGoBocGoStone msgobj = (DtGoBocGoStone)message ;
			
			SGoRmBocLkOn rmobj = (SGoRmBocLkOn)BasicAppUtil.get_Room(msgobj.getRoomid()) ;
			if (rmobj == null)
				return ;
			
			DtGoStnPosition stpsobj = msgobj.getPosition() ;
			if (stpsobj == null)
				return ;
			
			// The three values are passed on unchanged; no range check on x, y or colour happens
			// here.
			rmobj.dGm_GoStn_Other(stpsobj.getPx(), stpsobj.getPy(), stpsobj.getCol()) ;

		} catch (Exception e) {
			// Any exception, including a failed cast, is logged under this command's own tag.
			Log.e("go-boc-1124", e.toString()) ;
		}		
	}
}
