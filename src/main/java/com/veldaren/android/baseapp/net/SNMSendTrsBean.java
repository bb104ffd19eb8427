/*
 * Static helpers that build a room-level game request body and send it. Each method fills a body
 * object, or passes the bare room number, wraps it with TransformUtil.createMessage using its own
 * operation code and 0, and hands the result to BasicAppUtil.dNetSendMessage. Nothing is kept
 * between calls, so the methods can be called in any order.
 */
package com.veldaren.android.baseapp.net;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameDef;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.common.CGmCallSMnger;
import com.veldaren.android.message.common.CGmHeartBeat;
import com.veldaren.android.message.common.CmCtGuessSD;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.common.CmDtIntString;

/*说明：
 * 本包中各类用于实现会话中的信息发送，统一用d前缀加方法名称
 * */
public class SNMSendTrsBean //映射消息发送
{
  /* 游戏逻辑层需要以下网络请求：
   * 连接超时请求
   * 退出房间请求
   * 用户心跳协议
   * 准备与取消准备请求
   * 改换桌台请求
   * 系统裁判请求
   * 第一时间反应判断发送内容*/

  public static void dSend_GmDisNetTimeOverFlow (int rmnum) //连接超时请求
  {
    // The room number itself is the message body, with no wrapper object.
    Message msg = TransformUtil.createMessage (Operation.S_COM_DISNETTMOVFLOW, 0, rmnum);
    BasicAppUtil.dNetSendMessage (msg);
  }

  public static void dSend_ExitRoom (int rmnum) //退出请求
  {
    // The body pairs the room number with the caller's own user id, read from BasicAppUtil rather
    // than passed in.
    CmDtIntString msgbdy = new CmDtIntString ();
    msgbdy.setVal_int (rmnum);
    msgbdy.setVal_str (BasicAppUtil.get_Self_UserId ());

    Message msg = TransformUtil.createMessage (Operation.R_COM_LEAVEROOM, 0, msgbdy);
    BasicAppUtil.dNetSendMessage (msg);
  }

  public static void dSend_GmPlayHeartBeat (int rmnum, String usid, int rmtmall, int rmsct) //用户心跳协议
  {
    // Unlike the other senders, the user id comes in as a parameter, and both time values go
    // through unchanged.
    CGmHeartBeat msgbdy = new CGmHeartBeat ();
    msgbdy.setRoomid (rmnum);
    msgbdy.setUserid (usid);
    msgbdy.setTimeall (rmtmall);
    msgbdy.setTimesct (rmsct);

    Message msg = TransformUtil.createMessage (Operation.S_COM_HEARTBT_GMRM, 0, msgbdy);
    BasicAppUtil.dNetSendMessage (msg);
  }

  public static void dSend_GmRmDoReadyOrCancel (int rmnum, boolean isdrdy) //准备请求
  {
    // The same operation covers both ready and cancel, with isdrdy carried as the boolean value.
    CmDtIntBoolean msgbdy = new CmDtIntBoolean ();
    msgbdy.setVal_int (rmnum);
    msgbdy.setVal_bool (isdrdy);

    Message msg = TransformUtil.createMessage (Operation.S_COM_RMGMREADY, 0, msgbdy);
    BasicAppUtil.dNetSendMessage (msg);
  }

  public static void dSend_GmRmDoChangeRoom (int rmnum) //改换桌台请求
  {
    // As with the timeout request, the bare room number is sent as the body.
    Message msg = TransformUtil.createMessage (Operation.R_COM_MOB_CHGROOM, 0, rmnum);
    BasicAppUtil.dNetSendMessage (msg);
  }

  public static void dSend_GmRmReqSysMngerJdg (int rmnum) //系统裁判请求
  {
    // The call type is always CALLSMNGER_GMJDGE, and the description text comes from an app string
    // resource, so callers supply only the room number.
    CGmCallSMnger msgbdy = new CGmCallSMnger ();
    msgbdy.setRoomid (rmnum);
    msgbdy.setUserid (BasicAppUtil.get_Self_UserId ());
    msgbdy.setCalltype (BasicGameDef.CALLSMNGER_GMJDGE);
    msgbdy.setCalldsc (BasicAppUtil.get_StringFromAppRes (R.string.msg_callmnger_mobdsc));

    Message msg = TransformUtil.createMessage (Operation.S_COM_GMCALLSMNGER, 0, msgbdy);
    BasicAppUtil.dNetSendMessage (msg);
  }

  public static void dS_Ct_GuessFst (int rmid, boolean issingle, boolean isfst) //第一时间反应判断
  {
    // issingle maps to blsingle and isfst maps to blquest, together with the room id.
    CmCtGuessSD msgbdy = new CmCtGuessSD ();
    msgbdy.setRoomid (rmid);
    msgbdy.setBlsingle (issingle);
    msgbdy.setBlquest (isfst);

    Message msg = TransformUtil.createMessage (Operation.S_COM_CT_DOGUESS, 0, msgbdy);
    BasicAppUtil.dNetSendMessage (msg);
  }
}
