/*
 * Records one user's registration on the match named by the reply's item action. It refreshes the
 * match grid when the update succeeds and the match page is showing.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.RegisterResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛注册信息响应命令类
 */
public class MatchRegisterCommand implements Command {

	@Override
	@ANNCommand(RegisterResponse.class)
	public void execute(Object message) {
        // A single registration passes a count of 1 together with the one user id from the reply.
        RegisterResponse res = (RegisterResponse) message;
        //更新比赛报名人头
        boolean ret = BasicApplication.getInstance().updateMatchUsers(
        		res.getItemAction(), 1, res.getUserId());
        // A false result from updateMatchUsers leaves the view untouched.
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
