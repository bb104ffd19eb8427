/*
 * Removes the match whose item action string is the message from the application's match list. It
 * refreshes the hall grid only if the removal succeeded and the match page is showing.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛销毁响应命令类
 */
public class MatchDestroyCommand implements Command {

	@Override
	@ANNCommand(String.class)
	public void execute(Object message) {
        String itemAction = (String) message;
        //从比赛列表移除比赛
        boolean ret = BasicApplication.getInstance().removeMatch(itemAction);
        // When removeMatch returns false, neither the activity nor the grid is touched.
        if (ret) {
        	//更新界面
        	BasicActivity act = BasicApplication.getInstance().getMainActivity();
            if (act != null && act.getHallPage() == BasicActivity.PAGE_MATCH) {
	        	GridView gv = (GridView) act.findViewById(R.id.grid_list);
	    	    SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
	    	    adapter.notifyDataSetChanged();
            }
        }
	}

}
