/*
 * Replaces the application's match list with the list carried by the message. It then refreshes
 * the hall grid when the main activity is showing the match page.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchCreationMessage;

import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛列表响应命令类
 */
public class MatchListCommand implements Command {

	@Override
	@ANNCommand({List.class, MatchCreationMessage.class})
	public void execute(Object message) {
        // The annotation names a List of MatchCreationMessage. Because the generic cast cannot be
        // checked at run time, a wrong element type fails only when an element is used.
        @SuppressWarnings("unchecked")
        List<MatchCreationMessage> matchSummaries = (List<MatchCreationMessage>) message;
        //初始化比赛列表
        BasicApplication.getInstance().initMatchList(matchSummaries);
        //更新界面
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null && act.getHallPage() == BasicActivity.PAGE_MATCH) {
        	GridView gv = (GridView) act.findViewById(R.id.grid_list);
    	    SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
    	    adapter.notifyDataSetChanged();
        }
	}

}
