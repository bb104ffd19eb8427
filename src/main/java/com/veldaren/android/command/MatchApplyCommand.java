/*
 * Adds the match carried by the message to the application's match list. It then refreshes the
 * hall grid, but only while the main activity is showing the match page.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchCreationMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛申请响应命令类
 */
public class MatchApplyCommand implements Command {

	@Override
	@ANNCommand(MatchCreationMessage.class)
	public void execute(Object message) {
        MatchCreationMessage req = (MatchCreationMessage)message;
        //将比赛添加到比赛列表
        BasicApplication.getInstance().addMatch(req);
        //更新界面
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        // With no main activity, or another hall page showing, only the list changes and the grid
        // is left alone.
        if (act != null && act.getHallPage() == BasicActivity.PAGE_MATCH) {
        	GridView gv = (GridView) act.findViewById(R.id.grid_list);
    	    SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
    	    adapter.notifyDataSetChanged();
        }
	}

}
