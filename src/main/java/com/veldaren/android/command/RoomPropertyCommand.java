/*
 * Applies a list of room property changes through updateRoom. It refreshes the room grid when that
 * call succeeds and the main activity is showing the room page.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.room.RoomPropertyMessage;

import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 房间属性修改响应命令类
 */
public class RoomPropertyCommand implements Command {

	@Override
	@ANNCommand({List.class, RoomPropertyMessage.class})
	public void execute(Object message) {
        @SuppressWarnings("unchecked")
		List<RoomPropertyMessage> msg = (List<RoomPropertyMessage>) message;
        boolean ret = BasicApplication.getInstance().updateRoom(msg);
        // A false result from updateRoom leaves the activity and grid untouched, whatever the list
        // held.
        if (ret) {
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
