/*
 * Handles a match cancellation by setting the match named by its item action to the END stage,
 * with zero turns and not active. It refreshes the match grid only when that update reports
 * success.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.MatchStage;
import com.veldaren.android.message.match.CancelMatchRequest;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛取消响应命令类
 */
public class MatchCancelCommand implements Command {

	@Override
	@ANNCommand(CancelMatchRequest.class)
	public void execute(Object message) {
        CancelMatchRequest req = (CancelMatchRequest) message;
        //更新比赛状态
        boolean ret = BasicApplication.getInstance().updateMatchStage(
        		req.getItemAction(), MatchStage.END, 0, false);
        // When updateMatchStage returns false, neither the activity nor the grid is touched.
        if (ret) {
        	//更新界面
        	BasicActivity act = BasicApplication.getInstance().getMainActivity();
            if (act != null && act.getHallPage() == BasicActivity.PAGE_MATCH) {
	        	// The grid's adapter is cast to SimpleAdapter, and notifyDataSetChanged makes the
	        	// grid re-read that adapter's data.
	        	GridView gv = (GridView) act.findViewById(R.id.grid_list);
	    	    SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
	    	    adapter.notifyDataSetChanged();
            }
        }
	}

}
