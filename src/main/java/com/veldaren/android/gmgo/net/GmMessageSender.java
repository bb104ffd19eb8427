/*
 * Builds the outgoing network payloads for game play and sends each at once through
 * TransformUtil.createMessage and BasicAppUtil.dNetSendMessage. Every method is static and keeps
 * no state. Each one fills a message object or boxes an int, then passes it with a fixed message
 * id and a flag. The flag is 0 except in sendIntBoolMessage and sendIntBoolMessageAlt, which pass
 * 1. Several methods build identical payloads and differ only in the id, so the caller selects the
 * id by calling the matching method.
 */
package com.veldaren.android.gmgo.net;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.message.common.CGmConsultion;
import com.veldaren.android.message.common.CGmConsultionRsp;
import com.veldaren.android.message.common.CGmFirstUser;
import com.veldaren.android.message.common.CmDtIntBoolString;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;
import com.veldaren.android.message.gmgo.DtGoGmCalcRsp;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoGmMkDead;
import com.veldaren.android.message.gmgo.DtGoOribtInfoReq;
import com.veldaren.android.message.gmgo.DtGoPass;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

public class  GmMessageSender
{
	/**
	 * The int is boxed and sent as the whole payload; sendIntCommand708, 712, 706, 804, 806, 807,
	 * 1203, 5111, 5116, 5118 and 5119 do the same under their own ids.
	 */
	public static void sendIntCommand(int p_cmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				702,
				    0, Integer.valueOf(p_cmd)));
	}
	/**
	 * Position and color go into a DtGoStnPosition nested in the request; sendDeadStoneMarkAlt,
	 * sendDeadStoneMark5107 and sendDeadStoneMark5109 build the same payload.
	 */
	public static void sendDeadStoneMark(int roomid , int p_x , int p_y , int stonecol)
	{
		DtGoGmMkDead msgReq = new DtGoGmMkDead();
		DtGoStnPosition stnPos = new DtGoStnPosition();
		stnPos.setCol(stonecol);
		stnPos.setPx(p_x);
		stnPos.setPy(p_y);
		msgReq.setRoomid(roomid);
		msgReq.setPosition(stnPos);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				803,
				    0, msgReq));
	}
	/**
	 * The byte array is handed to setBdval as given, with the board road sent beside it.
	 */
	public static  void sendOrbitInfoRequest(int rmid , int bradroad , byte[] oribitval)
	{
		DtGoOribtInfoReq msgReq = new DtGoOribtInfoReq();
		msgReq.setRmid(rmid);
		msgReq.setBdroad(bradroad);
		msgReq.setBdval(oribitval);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				842,
				    0, msgReq));
	}
	/**
	 * rule is dereferenced without a check, so it must not be null. time_sec fills both the step
	 * and the second fields and white_yield goes out as the komi. Full screen is always false, and
	 * req_mod and is_regm are not sent.
	 */
	public static void sendConsultionSetup(int roomid ,
			 GOGameRuleInfo rule)
	{
		CGmConsultion msgReq = new CGmConsultion();
		msgReq.setRoomid(roomid);
		msgReq.setGameType(rule.game_type);
		msgReq.setWithdrawCount(rule.regt_count);
		msgReq.setStoneColor(rule.stone_col);
		msgReq.setRuleType(rule.game_rule);
		msgReq.setGameRoad(rule.game_road);
		msgReq.setWhiteKomi(rule.white_yield);
		msgReq.setYieldCount(rule.yield_count);
		msgReq.setBlPermitSysJudge(rule.orbit_judge);
		msgReq.setBlFullScreen(false);
		msgReq.setGameTimeAll(rule.time_base);
		msgReq.setGameTimeStep(rule.time_sec);
		msgReq.setGameTimeSecond(rule.time_sec);
		msgReq.setGameTimeSecCount(rule.time_count);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				640,
				    0, msgReq));
	}
	public static  void sendFirstUser(int roomid , String firstuid)
	{
		CGmFirstUser msgReq = new CGmFirstUser();
		msgReq.setRoomid(roomid);
		msgReq.setFirstusid(firstuid);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				605,
				    0, msgReq));
	}
	/**
	 * Both time values pass through as given; this method reads no timer.
	 */
	public static void sendPassMove(int roomid ,  String userid,   
			int remtmall ,  int  remtmsct)
	{
		DtGoPass msgReq = new DtGoPass();
		msgReq.setRoomid(roomid);
		msgReq.setUserid(userid);
		msgReq.setRemtmall(remtmall);
		msgReq.setRemtmsct(remtmsct);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				704,
				    0, msgReq));
	}
	/**
	 * Same payload as sendStoneMoveAlt; only the message id differs.
	 */
	public static void sendStoneMove(int roomid , String userid ,
			int remtm, int remsct ,int p_x , int p_y , int stonecol)
	{
		DtGoStnPosition stnPos = new DtGoStnPosition();
		stnPos.setCol(stonecol);
		stnPos.setPx(p_x);
		stnPos.setPy(p_y);
		DtGoGmGStone msgReq = new DtGoGmGStone();
		msgReq.setPosition(stnPos);
		msgReq.setRmsct(remsct);
		msgReq.setRmtm(remtm);
		msgReq.setRoomid(roomid);
		msgReq.setUserid(userid);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				701,
				    0, msgReq));
	}
	/**
	 * Winner id and score go out as strings; sendCalcResultAlt and sendCalcResult5115 build the
	 * same payload under other ids.
	 */
	public static void sendCalcResult(int roomid , String winuid ,
			String  winrt)
	{
		DtGoGmCalcResult msgReq = new DtGoGmCalcResult();
		msgReq.setRoomid(roomid);
		msgReq.setWinner(winuid);
		msgReq.setWinscr(winrt);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				805,
				    0, msgReq));
	}
	/**
	 * Agreement maps to result 0 and refusal to 1.
	 */
	public static void sendConsultionReply(int roomid,  boolean isagree)
	{
		CGmConsultionRsp msgReq = new CGmConsultionRsp();
		msgReq.setRoomid(roomid);
		if(isagree)
			msgReq.setRspresult(0);
		else
			msgReq.setRspresult(1);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				642,
				    0, msgReq));
	}
	/**
	 * setBlPc is always false and the orbit array always empty; only the board bytes and road come
	 * from the caller, and sendCalcReplyAlt differs only in id.
	 */
	public static void sendCalcReply(int roomid ,boolean agree ,
			int boardroad , byte[] bdval)
	{
		DtGoGmCalcRsp msgReq = new DtGoGmCalcRsp();
		msgReq.setRoomid(roomid);
		msgReq.setAgreeAble(agree);
		msgReq.setBoardroad(boardroad);
		msgReq.setBlPc(false);
		msgReq.setBdval(bdval);
		msgReq.setOrbitval(new byte[0]);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				846,
				    0, msgReq));
	}
	public static void sendIntCommand708(int p_cmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				708,
				    0, Integer.valueOf(p_cmd)));
	}
	public static void sendDeadStoneMarkAlt(int roomid , int p_x , int p_y , int stonecol)
	{
		DtGoGmMkDead msgReq = new DtGoGmMkDead();
		DtGoStnPosition stnPos = new DtGoStnPosition();
		stnPos.setCol(stonecol);
		stnPos.setPx(p_x);
		stnPos.setPy(p_y);
		msgReq.setRoomid(roomid);
		msgReq.setPosition(stnPos);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				808,
				    0, msgReq));
	}
	public static void sendStoneMoveAlt(int roomid , String userid ,  
			int remtm , int remsct , int p_x , int p_y , int  stonecol )
	{
		DtGoGmGStone msgReq = new DtGoGmGStone();
		DtGoStnPosition stnPos = new DtGoStnPosition();
		stnPos.setCol(stonecol);
		stnPos.setPx(p_x);
		stnPos.setPy(p_y);
		msgReq.setRoomid(roomid);
		msgReq.setUserid(userid);
		msgReq.setRmtm(remtm);
		msgReq.setRmsct(remsct);
		msgReq.setPosition(stnPos);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5101,
				    0, msgReq));
	}
	public static void sendCalcResultAlt(int roomid , String uid ,
			String score )
	{
		DtGoGmCalcResult msgreq = new DtGoGmCalcResult();
		msgreq.setRoomid(roomid);
		msgreq.setWinner(uid);
		msgreq.setWinscr(score);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5113,
				    0, msgreq));	
	}
	/**
	 * Passes flag 1 to createMessage where most senders pass 0; sendIntBoolMessageAlt does the
	 * same under another id.
	 */
	public static void sendIntBoolMessage( int p_val_int ,
			boolean p_val_bool)
	{
		CmDtIntBoolean msgContent = new CmDtIntBoolean();
		msgContent.setVal_int(p_val_int);
		msgContent.setVal_bool(p_val_bool);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				703,
				    1, msgContent));
	}
	public static void sendCalcReplyAlt(int roomid , boolean agree ,
			int bdroad , byte[] bdval)
	{
		DtGoGmCalcRsp msgReq = new DtGoGmCalcRsp();
		msgReq.setRoomid(roomid);
		msgReq.setAgreeAble(agree);
		msgReq.setBoardroad(bdroad);
		msgReq.setBlPc(false);
		msgReq.setBdval(bdval);
		//here orbitval is empty
		msgReq.setOrbitval(new byte[0]);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5132,
				    0, msgReq));
	}
	public static void sendIntCommand712(int p_cmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				712,
				    0, Integer.valueOf(p_cmd)));
	}
	public static void sendDeadStoneMark5107(int roomid , int p_x , int p_y , int stonecol)
	{
		DtGoGmMkDead msgReq = new DtGoGmMkDead();
		DtGoStnPosition stnPos = new DtGoStnPosition();
		stnPos.setCol(stonecol);
		stnPos.setPx(p_x);
		stnPos.setPy(p_y);
		msgReq.setRoomid(roomid);
		msgReq.setPosition(stnPos);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5107,
				    0, msgReq));
	}
	public static void sendCalcResult5115(int roomid , String uid ,
			String score )
	{
		DtGoGmCalcResult msgreq = new DtGoGmCalcResult();
		msgreq.setRoomid(roomid);
		msgreq.setWinner(uid);
		msgreq.setWinscr(score);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5115,
				    0, msgreq));			
	}
	public static void sendIntBoolMessageAlt( int p_val_int ,
			boolean p_val_bool)
	{
		CmDtIntBoolean msgContent = new CmDtIntBoolean();
		msgContent.setVal_int(p_val_int);
		msgContent.setVal_bool(p_val_bool);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				709,
				    1, msgContent));	
	}
	public static void sendIntCommand706(int p_cmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				706,
				    0, Integer.valueOf(p_cmd)));
	}
	public static void sendDeadStoneMark5109(int roomid , int p_x , int p_y , int stonecol)
	{
		DtGoGmMkDead msgReq = new DtGoGmMkDead();
		DtGoStnPosition stnPos = new DtGoStnPosition();
		stnPos.setCol(stonecol);
		stnPos.setPx(p_x);
		stnPos.setPy(p_y);
		msgReq.setRoomid(roomid);
		msgReq.setPosition(stnPos);
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5109,
				    0, msgReq));
	}
	/**
	 * Sends the room id as the int together with false and an empty string; sendIntBoolStringAlt
	 * builds the same payload under another id.
	 */
	public static void sendIntBoolStringFalse(int roomid )
	{
		CmDtIntBoolString msgReq =  new CmDtIntBoolString();
		msgReq.setVal_bool(false);
		msgReq.setVal_int(roomid);
		msgReq.setVal_str("");
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				844,
				    0, msgReq));
	}
	public static void sendIntCommand804(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				804,
				    0, Integer.valueOf(p_intcmd)));
	}
	public static void sendIntCommand806(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				806,
				    0, Integer.valueOf(p_intcmd)));
	}
	public static void sendIntCommand807(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				807,
				    0, Integer.valueOf(p_intcmd)));
	}
	public static void sendIntCommand1203(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				1203,
				    0, Integer.valueOf(p_intcmd)));		
	}
	
	public static void sendIntBoolStringAlt(int roomid )
	{
		CmDtIntBoolString msgReq =  new CmDtIntBoolString();
		msgReq.setVal_bool(false);
		msgReq.setVal_int(roomid);
		msgReq.setVal_str("");
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5130,
				    0, msgReq));
	}	
	
	public static void sendIntCommand5111(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5111,
				    0, Integer.valueOf(p_intcmd)));
	}
	
	public static void sendIntCommand5116(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5116,
				    0, Integer.valueOf(p_intcmd)));		
	}
	
	public static void sendIntCommand5118(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5118,
				    0, Integer.valueOf(p_intcmd)));		
	}
	
	public static void sendIntCommand5119(int p_intcmd)
	{
		BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(
				5119,
				    0, Integer.valueOf(p_intcmd)));		
	}
}
