/*
 * Removes the room with the decoded ID only when a main activity exists. If removal returns true
 * and the hall is on the room page, the grid's adapter is told to refresh.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

public class DestroyRoomCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object param) {
		int roomId = (Integer) param;
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			boolean ret = BasicApplication.getInstance().removeRoom(roomId);
			if (ret && act.getHallPage() == BasicActivity.PAGE_ROOM) {
				GridView gv = (GridView) act.findViewById(R.id.grid_list);
				SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
				adapter.notifyDataSetChanged();
			}
		}
	}

}
