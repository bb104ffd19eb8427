package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.RoomType;
import com.veldaren.android.message.room.RoomSummary;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 房间简介响应命令类
 */
public class RoomSummaryCommand implements Command {

	@Override
	@ANNCommand(RoomSummary.class)
	public void execute(Object message) {
        RoomSummary summary = (RoomSummary) message;
        int roomType = summary.getType();
        // A room is added only when RoomType.isInvalid returns false for its type. Any other
        // summary changes neither the list nor the view.
        if (!RoomType.isInvalid(roomType)) {
        	//将房间添加到房间列表
            BasicApplication.getInstance().addRoom(summary);
            //更新界面
            BasicActivity act = BasicApplication.getInstance().getMainActivity();
            if (act != null && act.getHallPage() == BasicActivity.PAGE_ROOM) {
	        	GridView gv = (GridView) act.findViewById(R.id.grid_list);
	    	    SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
	    	    adapter.notifyDataSetChanged();
            }
        }
	}

}
