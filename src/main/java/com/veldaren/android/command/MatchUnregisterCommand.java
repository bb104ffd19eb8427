/*
 * Removes the users listed in an unregister reply from the match named by its item action. It
 * refreshes the match grid when that update succeeds and the match page is showing.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.UnregisterResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛报名取消响应命令类
 */
public class MatchUnregisterCommand implements Command {

	@Override
	@ANNCommand(UnregisterResponse.class)
	public void execute(Object message) {
        UnregisterResponse res = (UnregisterResponse) message;
        // The count is negated before the update, so two ids pass -2 with both ids, and an empty
        // list passes 0.
        int count = res.getUserIds().size();
        //更新比赛报名人数
        boolean ret = BasicApplication.getInstance().updateMatchUsers(
        		res.getItemAction(), count * -1, res.getUserIds().toArray(new String[0]));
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
