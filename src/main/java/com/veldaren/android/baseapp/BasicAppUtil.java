/*
 * Static helpers that reach the application singleton's main activity and local user to look up
 * resources, rooms, user data and app state. When no activity or user is present they fall back to
 * empty strings, null, -1, false or true instead of failing. The rest are pure text builders: time
 * and money formatting, and player display text that chains get_UserIfShow into get_UserNkLv_Show
 * into get_UserLevel_Show. Every result depends on whether the main activity has been set at the
 * moment of the call.
 */
package com.veldaren.android.baseapp;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.View;

import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.message.Message;

import java.util.Date;

/*******************************************************************************
 *	应用程序工具类。封装一些基础的应用程序对象获取方法
 * 	注：由于此会存在一些反复的调用，请根据实际情况自行取舍为安，以提高资源的
 * 	重用性源
 ******************************************************************************/
public class BasicAppUtil {	
	
	/***
	 * 获取应用程序资源[Resources]对象
	 */
	public static Resources get_AppResources() {
		Resources ret = null;
		BasicApplication myapp = BasicApplication.getInstance();
		// The main activity can be absent, so callers must handle a null Resources result.
		BasicActivity myatv = myapp.getMainActivity();
		if(null != myatv) ret = myatv.getResources();
		return ret;
	}
	
	/***
	 * 根据提供的字符串资源ID获取应用程序的字符串值
	 */
	public static String get_StringFromAppRes(int rsid) {
		// The empty string is what callers get when there is no main activity; the lookup is
		// delegated to the Resources overload below.
		String ret = "";
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if(null != myatv) {
			Resources rs = myatv.getResources();
			ret = get_StringFromAppRes(rs, rsid);
		}
		return ret;
	}
	
	/***
	 * 根据提供的字符串资源ID获取应用程序的字符串值(可格式化)
	 */
    public static String get_StringFromAppRes(
    		int rsid,Object... formatArgs ) {
        String ret = "";
        BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if(null != myatv) {
			Resources rs = myatv.getResources();
			ret = get_StringFromAppRes(rs, rsid,formatArgs);
		}
        return ret;
    }
	
	/***
	 * 根据提供的字符串资源ID获取应用程序的字符串值
	 */
	public static String get_StringFromAppRes(Resources rs,int rsid) {
		// A null Resources yields an empty string instead of an exception; the activity-based
		// overloads above rely on this.
		return  (null == rs) ? "" : rs.getString(rsid);
	}
	
	/***
	 * 根据提供的字符串资源ID获取应用程序的字符串值(可格式化)
	 */
    public static String get_StringFromAppRes(Resources rs,int rsid,
    		Object... formatArgs ) {
		return (null == rs) ? "" : rs.getString(rsid,formatArgs);
	}
	
	/***
	 * 通过网络分发一条消息数据
	 */
	public static void dNetSendMessage(Message msg) {
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		// With no main activity the message is silently dropped.
		if(null != myatv) myatv.sendMessage(msg);
	}
	
	/***
	 * 根据一个房间ID获取[BasicGameRmSfc]对象
	 */
	public static BasicGameRmSfc get_Room(int roomid) {
		BasicGameRmSfc ret = null;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if(null != myatv) {
			ret = myatv.getRoom(roomid);
		}
		return ret;
	}
	
	/***
	 * 返回本地当前登录用户是否是游客用户的判断。如果当前本地没有登录用户，
	 * 将认为是游客。即TRUE
	 */
	public static boolean is_Self_Guest() {
		// Starts as true so that having no logged-in user counts as being a guest.
		boolean ret = true;
		LocalUser sobj = get_User_Self();
		if(null != sobj) ret = sobj.isGuest();
		return ret;
	}
	
	/***
	 * 获取本地当前登录用户的ID字符串
	 */
	public static String get_Self_UserId() {
		String ret = "";
		LocalUser sobj = get_User_Self();
		if(null != sobj) ret = sobj.getUserId();
		return ret;
	}
	
	/***
	 * 获取本地用户自身对象(LocalUser)
	 */
	public static LocalUser get_User_Self() {
		LocalUser ret = null;
        BasicApplication myapp = BasicApplication.getInstance();
        if(null != myapp)
            ret = myapp.getLocalUser();
		return ret;
	}

	/***
	 * 判断提供的用户ID是否是本地当前用用户的ID
	 */
	public static boolean is_UserSelf(String usid) {
		boolean ret = false;
		LocalUser usobj = get_User_Self();
		if(null != usobj)
			ret = usobj.getUserId().equals(usid);
		return ret;
	}
	
	/***
	 * 根据一个用户ID获取[LocalUserTip]对象
	 */
	public static LocalUserTip get_UserInfo(String usid) {
		LocalUserTip ret = null;
		BasicApplication myapp =BasicApplication.getInstance();
		if(null != myapp) ret = myapp.getUserTip(usid);
		return ret;
	}
	
	/***
	 * 将一段时间秒值转换为时间字符串。如3600为1小时，返回01:00:00
	 */
	public static String get_TmStr_HMS(int tmscnd) {
		String ret = "";
		if(tmscnd > 0) {
			// Hours are not wrapped at 24. For example, 3725 gives h=1, m=2, s=5, so "01:02:05",
			// and 360000 gives "100:00:00".
			int h = tmscnd / 3600;
	        int m = (tmscnd / 60) % 60;
	        int s = tmscnd % 60;
	        if(h >= 10) ret = Integer.toString(h);
	        else        ret = "0" + h;
	        if(m >= 10) ret = ret + ":" + Integer.toString(m);
	        else        ret = ret + ":0" + m;
	        if(s >= 10) ret = ret + ":" + Integer.toString(s);
	        else        ret = ret + ":0" + s;
		}
		else ret = "00:00:00";
		return ret;
	}
	
	/***
	 * 将一段时间秒值转换为时间字符串。如80为1分钟20秒，返回01:20
	 */
	public static String get_TmStr_MS(int tmscnd) {
		String ret = "";
		if(tmscnd > 0) {
 	        // The % 60 drops whole hours, so 3680 gives m=1, s=20, which is "01:20" with the hour
 	        // lost. Zero or negative input gives "00:00".
 	        int m = (tmscnd / 60) % 60;
	        int s = tmscnd % 60;
	        if(m >= 10) ret = Integer.toString(m);
	        else        ret = "0" + m;
	        if(s >= 10) ret = ret + ":" + Integer.toString(s);
	        else        ret = ret + ":0" + s;
		}
		else ret = "00:00";
		return ret;
	}
	
	/***
	 * 获取一个随机值的BOOL
	 */
	public static boolean get_RandomVal_Bool() {
		Date crd = new Date(System.currentTimeMillis());
		// The value is the parity of the current wall-clock second, so two calls within the same
		// second return the same value.
		return ((crd.getSeconds() % 2) == 0);
	}
	
	/***
	 * 生成一个棋牌类型相应的用户昵称与级别的显示字符串
	 */
	public static String get_UserNkLv_Show(
			int chstype,LocalUser usobj ) {
		String ret = "";
		if(null != usobj)
			ret = get_UserNkLv_Show(chstype, 
					usobj.getAlias(), usobj.getLevel());
		return ret;
	}
	
	/***
	 * 生成一个棋牌类型相应的用户昵称与级别的显示字符串
	 */
	public static String get_UserNkLv_Show(
			int chstype,LocalUserTip usobj ) {
		String ret = "";
		if(null != usobj) 
			ret = get_UserNkLv_Show(chstype, 
					usobj.getAlias() ,usobj.getLevel());
		return ret;
	}
	
	/***
	 * 生成一个棋牌类型相应的用户昵称与级别的显示字符串
	 */
	public static String get_UserNkLv_Show(
			int chstype,String usnk,int uslevel ) {
		String ret = "";
		// An empty alias produces an empty result, and get_UserIfShow treats that as having no
		// user to show.
		if(usnk.length() < 1) return ret;
		// For any chess type other than go, the level text is empty, so the result reads
		// "alias()".
		ret = usnk + "(" + get_UserLevel_Show(chstype,uslevel) + ")";
		return ret;
	}

	/*****
	 * 获取一个用户相应的游戏信息
	 * @param chstype - 棋牌类型
	 * @param usobj - 要获取游戏信息的用户对象
	 * @return String - 游戏信息描述字符串
	 */
	public static String get_UserIfShow(int chstype,LocalUserTip usobj) {
		String ret = get_UserNkLv_Show(chstype, usobj);
		// A non-empty ret implies usobj was non-null, because the null case returns empty; this
		// makes the getWinct and getLossct calls below reach a real object.
		if(ret.length() < 1) ret = "";
		else {
			ret += "，" + get_StringFromAppRes(R.string.cap_gm_win) + 
					"( " + usobj.getWinct() + ")";
			ret += "，" + get_StringFromAppRes(R.string.cap_gm_loss) + 
					"( " + usobj.getLossct() + ")";
		}
		return ret;
	}
	
	/***
	 * 根据一个棋牌类型将一个用户级别显示为相应的公式。比如在围棋游戏，
	 * 级别若为18，应该显示应该为1K。
	 */
	public static String get_UserLevel_Show(int chessType, int level) {
		String ret = "";
		// Levels up to 18 are kyu counted down (18 is 1K, 1 is 18K), 19 to 27 are dan (19 is 1D,
		// 27 is 9D), and above 27 is 28 as 1P. Level 0 gives 19K.
		if(chessType == ChessType.go.ordinal()) {
			if(level <= 18) {
				level = 19 - level;
				ret = level + "K";
			}
			else if(level <= 27) {
				level = level - 18;
				ret = level + "D";
			}
			else {
				level = level - 27;
				ret = level + "P";
			}
		}
		return ret;
	}
	
	/***
	 * 判断当前的用户选项设置中是否需要播放音效
	 */
	public static boolean is_Snd_SdStnAft() {
		BasicApplication app = BasicApplication.getInstance();
		LocalUser user = app.getLocalUser();
		// With no local user, sound defaults to on.
		return (null == user) ? true : user.isPlayMediaOn();
	}
	
	/***
	 * 判断当前的用户选项设置中是否启动第二媒体[振动等]
	 */
	public static boolean is_Snd_SdSecond() {
		BasicApplication app = BasicApplication.getInstance();
		LocalUser user = app.getLocalUser();
		return (null == user) ? true : user.isSecondMediaOn();
	}
	
    /***
     * 生成对局奖励(铜币、钻石)的显示字符串
     */
    public static String get_GmReWardShowStr(int gmrst,int copct,int dmdct) {
        String ret = "";
        Resources rs = get_AppResources();
        if(null == rs) return ret;
        // The message is only built when at least one reward count is positive.
        if(copct < 1 && dmdct < 1) return ret;
        //----------------------------------------------
        String copmsg = "";
        String dmdmsg = "";
        if(copct > 0) {
            copmsg = strSplit_MoneyStr(Integer.toString(copct));
            copmsg = get_StringFromAppRes(rs,R.string.money_copct_if,copmsg);
        }
        if(dmdct > 0) {
            // The separator is appended to the copper part so that joining it with dmdmsg reads
            // "copper , diamond". It is added only when both parts exist.
            if(copct > 0) copmsg += " , ";
            dmdmsg = strSplit_MoneyStr(Integer.toString(dmdct));
            dmdmsg = get_StringFromAppRes(rs,R.string.money_dmdct_if,dmdmsg);
        }
        copmsg = "『 " + copmsg + dmdmsg + " 』";
        // A gmrst of exactly 1 picks the win template, and any other value picks the generic one.
        if(gmrst == 1)
             ret = get_StringFromAppRes(rs, R.string.gm_rwd_winif,copmsg);
        else ret = get_StringFromAppRes(rs, R.string.gm_rwd_othif,copmsg);

        return ret;
    }

    /***
     * 将金额数字字符串每三位插入一个逗号分隔
     */
    public static String strSplit_MoneyStr(String mnyct) {
        int sz = mnyct.length();
        if(sz <= 3) return mnyct;
        // The string is cut into 3-character groups from the right, each with a leading comma. For
        // "1234567": sz=7 and k=2, giving ",567" then ",234,567"; the leftover 7%3=1 digit "1" is
        // prefixed, giving "1,234,567". For "123456" nothing is left over, so the leading comma is
        // stripped, giving "123,456".
        int k = sz / 3;
        String retval = "";
        for(int i = 0;i < k ;i ++ ) {
            int idx = i * 3;
            String substr = mnyct.substring(sz - 3 - idx,sz - idx);
            retval = "," + substr + retval;
        }
        k = sz % 3;
        if(k == 0) retval = retval.substring(1);
        else retval = mnyct.substring(0,k) + retval;
        return retval;
    }
	
	/***
	 * 获取应用程序当前打开的房间ID号
	 */
	public static int get_AppCurrentOpenRoom() {
		// -1 means no main activity, not a room number.
		int ret = -1;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if(null != myatv) {
			ret = myatv.getCurrentRoomNum();
		}
		return ret;
	}
	
	/***
	 * 获取当前应用程序的主[Activity]是否处于活动状态
	 */
	public static boolean is_AppIsActive() {
		boolean ret = false;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if(null != myatv) {
			// Active means the activity is both listening and not paused; either failing gives
			// false.
			ret = (myatv.isListening() && 
					!myatv.isPaused());
		}
		return ret;
	}
	
	/*****
	 * 根据不同的Android系统版本适配CheckBox控件的显示布局
	 * @param cb
	 * @param left
	 */
	public static void setupCheckBox(View cb,float left) {
		int pix = 0;
		// On API level 17 or lower, 16 dp are taken off the requested offset before converting to
		// pixels. The pixels are added to the existing left padding in both branches, so each
		// repeated call shifts the content further.
		if(Integer.parseInt(Build.VERSION.SDK) <= 17) {//4.2及之前版本
			pix = BasicActivity.dip2px(BasicApplication.getInstance(), (left - 16));
			cb.setPadding(cb.getPaddingLeft() + pix, cb.getPaddingTop(), 
					cb.getPaddingRight(), cb.getPaddingBottom());
		}
		else {
			pix = BasicActivity.dip2px(BasicApplication.getInstance(), left);
			cb.setPadding(cb.getPaddingLeft() + pix, cb.getPaddingTop(), 
					cb.getPaddingRight(), cb.getPaddingBottom());
		}
	}
	
	public static boolean is_EqualPos(Point srcps,Point dstps) {
		// A null on either side gives false rather than an exception.
		return ((srcps != null) && (dstps != null)) ? is_EqualPosUnchecked(srcps, dstps) : false;
	}
	
	public static boolean is_EqualPosUnchecked(Point srcps,Point dstps) {
		// Compares only x and y through Point.equals(int,int), with no null checks; callers must
		// pass non-null points.
		return srcps.equals(dstps.x, dstps.y);
	}
}
