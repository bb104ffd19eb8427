/*
 * Handles a go play request from another user in two steps. execute(Object) gets the requester's
 * user ID already decoded as a String by CommandProxy. It replies at once with PlayApplyResult 2
 * if the app is inactive, 1 if the local user cannot play, or 3 if the room creation check fails.
 * Otherwise it opens a confirm activity with request code 1, passing this class name and the user
 * ID. execute(int, Intent) maps the dialog's result code to a result and sends it through the main
 * activity.
 */
package com.veldaren.android.command;

import android.app.Activity;
import android.content.Intent;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.ConfirmCommand;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.room.PlayApplyResult;

import org.ralreren.common.annotation.ANNCommand;

public class ApplyGPlayCommand implements Command, ConfirmCommand {

	/**
	 * Builds the prompt label as alias(level), with the level formatted for the go chess type.
	 */
	private String getText(String userId) {
		LocalUserTip tip = BasicApplication.getInstance().getUserTip(userId);
		String alias = tip.getAlias();
		int level = tip.getLevel();
		String s_level = BasicAppUtil.get_UserLevel_Show(ChessType.go.ordinal(), level); 
		return alias + "(" + s_level + ")";
	}

	@Override
	public void execute(int what, Intent intent) {
		String userId = intent.getStringExtra("EXT");
		
		PlayApplyResult ret = new PlayApplyResult();
		ret.setUserId(userId);

		// OK maps to 0, CANCELED to 1 and FIRST_USER to 2; any other code leaves the result at its
		// default.
		switch (what) {
		case Activity.RESULT_OK:
			ret.setResult(0);
			break;
		case Activity.RESULT_CANCELED:
			ret.setResult(1);
			break;
		case Activity.RESULT_FIRST_USER:
			ret.setResult(2);
		}
		// Without a main activity the result is dropped.
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			Message msg = TransformUtil.createMessage(Operation.R_GO_PLAY_APPLY_RESULT, 0, ret);
			act.sendMessage(msg);
		}
	}

	@Override
	@ANNCommand(String.class)
	public void execute(Object param) {
		String userId = (String) param;
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			// These early replies use the same codes as the dialog outcome, plus 3 when the room
			// check fails.
			if (!BasicAppUtil.is_AppIsActive()) {
				PlayApplyResult ret = new PlayApplyResult();
				ret.setResult(2);
				ret.setUserId(userId);
				Message msg = TransformUtil.createMessage(Operation.R_GO_PLAY_APPLY_RESULT, 0, ret);
				act.sendMessage(msg);
				
				return;
			}
			
			if (!BasicApplication.getInstance().getLocalUser().isPlayable()) {
				PlayApplyResult ret = new PlayApplyResult();
				ret.setResult(1);
				ret.setUserId(userId);
				Message msg = TransformUtil.createMessage(Operation.R_GO_PLAY_APPLY_RESULT, 0, ret);
				act.sendMessage(msg);
				
				return;
			} 
			if (!act.checkRoomCreation()) {
				PlayApplyResult ret = new PlayApplyResult();
				ret.setResult(3);
				ret.setUserId(userId);
				Message msg = TransformUtil.createMessage(Operation.R_GO_PLAY_APPLY_RESULT, 0, ret);
				act.sendMessage(msg);
				
				return; 
			}
			String packageName = BasicApplication.getInstance().getPackageName();
			String action = packageName + ".SimpleConfirm";
			Intent intent = new Intent(action);
			intent.putExtra("layout", R.layout.apply_g_confirm);
			intent.putExtra("buttons", new int[] { R.id.btn_accept, R.id.btn_refuse });
			// The text extra is the refuse button's string resource.
			intent.putExtra("text", R.string.btnRefuse);
			
			String text = getText(userId);
			text = act.getResources().getString(R.string.labelPlayApply, text);
			intent.putExtra("label_id", R.id.labelPlayApply);
			intent.putExtra("label_text", text);
			intent.putExtra("command", this.getClass().getName());			
			
			// EXT is the key execute(int, Intent) reads the user ID from.
			intent.putExtra("EXT", userId);
			
			intent.putExtra("sound", R.raw.snd_invate);
			
			// Background media is paused while the confirm activity is open.
			act.startActivityForResult(intent, 1);
			act.pauseBackgroundMedia();
		}
	}

}
