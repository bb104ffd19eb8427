/*
 * Replaces the application's room list with the list carried by the message. It then refreshes the
 * hall grid when the main activity is showing the room page.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.room.RoomSummary;

import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 房间列表响应命令类
 */
public class RoomListCommand implements Command {

	@Override
	@ANNCommand({List.class, RoomSummary.class})
	public void execute(Object message) {
        // The annotation names a List of RoomSummary. The unchecked cast cannot verify element
        // types, so a mismatch fails only when an element is read.
        @SuppressWarnings("unchecked")
        List<RoomSummary> roomSummaries = (List<RoomSummary>) message;
        //初始化房间列表
        BasicApplication.getInstance().initRoomList(roomSummaries);
        //更新界面
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null && act.getHallPage() == BasicActivity.PAGE_ROOM) {
        	GridView gv = (GridView) act.findViewById(R.id.grid_list);
    	    SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
    	    adapter.notifyDataSetChanged();
        }
	}

}
