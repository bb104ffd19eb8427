/*
 * Applies a manager's registration reply to the local match list, adding every user id in the
 * reply to the match named by its item action. It refreshes the match grid when that update
 * succeeds.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.ManagerRegisterResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 管理员比赛注册信息响应命令类
 */
public class MatchManagerRegisterCommand implements Command {

	@Override
	@ANNCommand(ManagerRegisterResponse.class)
	public void execute(Object message) {
        ManagerRegisterResponse res = (ManagerRegisterResponse) message;
        // The count is the number of ids, so a reply with three user ids passes 3 together with
        // those three ids as an array.
        int count = res.getUserIds().size();
        //更新比赛报名人数
        boolean ret = BasicApplication.getInstance().updateMatchUsers(
        		res.getItemAction(), count, res.getUserIds().toArray(new String[0]));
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
