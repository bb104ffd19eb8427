/*
 * Copies the stage, turn count and active flag from the message onto the match named by its item
 * action. It refreshes the match grid when the update succeeds and the match page is showing.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchStageInfo;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛赛段信息响应命令类
 */
public class MatchStageCommand implements Command {

	@Override
	@ANNCommand(MatchStageInfo.class)
	public void execute(Object message) {
        MatchStageInfo req = (MatchStageInfo) message;
        //更新比赛状态
        boolean ret = BasicApplication.getInstance().updateMatchStage(
        		req.getItemAction(), req.getStage(), req.getTurns(), req.isActived());
        // When updateMatchStage returns false, neither the activity nor the grid is touched.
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
