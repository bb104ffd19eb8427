/*
 * Abstract base for the battle room screens. It holds a room's number, type and game type, plus a
 * map from user id to ready-state record; the constructor puts the local user into that map. Sound
 * and animation are allowed only while the app is active and its currently open room equals this
 * room's number. Leaving a room runs exitRm_AllMsg, then exitRm_OnlyMsg, which sends the exit
 * message, then exitRm_NoMsg, which asks the main activity to close the room. The many dGm_ and
 * dnRec_ handlers are empty defaults that subclasses override.
 */
package com.veldaren.android.baseapp;

import android.view.View;

import com.veldaren.android.baseapp.net.SNMSendTrsBean;
import com.veldaren.android.data.LocalUser;

import java.util.HashMap;
import java.util.List;

/**
 *
 * <p>标题: BasicGameRmSfc.java</p>
 * <p>功能: 各对战房间界面的基类</p>
 * <p>说明: 所有对战房间界面，需要继承此类。</p>
 */
public abstract class BasicGameRmSfc {

    // 房间组件编号------------------------------------------
    public static final int RMNUM_GOQPPC = -102;
    /**
     * The room component numbers are negative and come in blocks of one hundred: -1xx, -2xx and
     * -3xx each use the endings 02, 01 and 00, and -402 and -502 have only the 02 entry.
     */
    public static final int RMNUM_RECSGFMK = -101;
    public static final int RMNUM_RECLKON = -100;
    public static final int RMNUM_CCQPPC = -202;
    public static final int RMNUM_CCHSSGFMK = -201;
    public static final int RMNUM_CCHSRECLKON = -200;
    public static final int RMNUM_ICQPPC = -302;
    public static final int RMNUM_ICHSSGFMK = -301;
    public static final int RMNUM_ICHSRECLKON = -300;
    public static final int RMNUM_PDQPPC = -402;
    public static final int RMNUM_WZQQPPC = -502;
    // -----------------------------------------------------

    /**
     * 房间类型：状态未明
     */
    public static final int ROOM_NONE = -1;

    /**
     * 房间类型：学习进入
     */
    public static final int ROOM_STUDY = 1;

    /**
     * 房间类型：对战游戏进入
     */
    public static final int ROOM_GAME = 2;

    /**
     * 房间类型：旁观进入
     */
    public static final int ROOM_LOOKON = 3;

    /**
     * 房间类型：标准棋谱观摩
     */
    public static final int ROOM_STDLKON = 4;

    /**
     * Room types 5 to 8 and 10 carry on the numbered sequence above; no constant here uses 9.
     */
    public static final int ROOM_BOC = 5;

    public static final int ROOM_BOCLKON = 6;

    public static final int ROOM_VIRGM = 7;

    public static final int ROOM_TRSBOCLKON = 8;

    public static final int ROOM_QPPC = 10;

    /**
     * 房间内容：SGFMAKER
     */
    public static final int ROOM_SGFMAKER = 39;

    public static final int ROOM_RECLKON = 38;

    public static final int ROOM_REWARD = 101;

    /**
     * 房间内容：游戏房间
     */
    public static final int ROOM_YJGAME = 20;

    // 特殊房间--------------------------------------------
    /**
     * 房间内容：彩票
     */
    public static final int ROOM_LOTTERY = 100;

    public static final int ROOM_NETBOC = 102;

    // 其他房间--------------------------------------------
    public static final int ROOM_CCHSQPMAKER = 41;

    public static final int ROOM_CCHSRECLKON = 40;

    public static final int ROOM_ICHSQPMAKER = 43;

    public static final int ROOM_ICHSRECLKON = 42;

    // 房间动作--------------------------------------------
    public static final int RMACT_CLCRT = 5;

    /**
     * Action codes share numbers with the room-type codes (5 is both RMACT_CLCRT and ROOM_BOC), so
     * a bare int does not show which set it came from.
     */
    public static final int RMACT_CLCRT_MkDead = 6;

    public static final int RMACT_CLCRT_MkDbLive = 7;

    public static final int RMACT_GOSTN = 2;

    public static final int RMACT_GOSTN_OTHGER = 11;

    public static final int RMACT_GOSTN_Vir = 10;

    public static final int RMACT_BDCLK = 1;

    public static final int RMACT_GSTPASS = 3;

    public static final int RMACT_GSTREGT = 4;

    public static final int RMACT_DPSTART = 20;

    public static final int RMACT_DPEND = 21;

    public static final int RMACT_PWCHG = 31;

    /**
     * 房间的布局框架
     */
    protected View rmview = null;

    /**
     * 房间的序号
     */
    private int rm_num;

    /**
     * 房间类型
     */
    private int rm_type;

    /**
     * 房间的游戏类型
     */
    private int rm_gmtp;

    /**
     * 房间的用户列表
     */
    public HashMap<String, BasicGmUsRdyInfo> rm_uslist = null;

    /**
     * The map must exist before rmuser_Add_Self runs, because that call inserts into it. When
     * there is no local user, the room starts with an empty list.
     */
    public BasicGameRmSfc() {
        rm_uslist = new HashMap<String, BasicGmUsRdyInfo>();
        rmuser_Add_Self();
    }

    /**
     * Default does nothing; subclasses handle an action code together with its string data here.
     */
    public void rmDoAction(int rmact, String[] rmdt) {
    }

    /**
     * Returns null until a subclass assigns rmview.
     */
    public View getRoomView() {
        return rmview;
    }

    public int getRm_num() {
        return rm_num;
    }

    public void setRm_num(int rm_num) {
        this.rm_num = rm_num;
    }

    public int getRm_type() {
        return rm_type;
    }

    public void setRm_type(int rm_type) {
        this.rm_type = rm_type;
    }

    public int getRm_gmtp() {
        return rm_gmtp;
    }

    public void setRm_gmtp(int rm_gmtp) {
        this.rm_gmtp = rm_gmtp;
    }

    // 检验并增加自己本身到用户列表
    public void rmuser_Add_Self() {
        // get_User_Self can give null, for example before login; in that case nothing is added.
        LocalUser sfobj = BasicAppUtil.get_User_Self();
        if (sfobj != null) {
            this.rmuser_Add(sfobj.getUserId());
        }
    }

    /**
     * 批量增加房间内用户
     * @param usidlst
     */
    public void rmuser_Add(List<String> usidlst) {
        // Each id goes through the single-id add, so ids already present keep their record. A null
        // list throws a NullPointerException from the for-each loop.
        for (String usid : usidlst) {
            this.rmuser_Add(usid);
        }
    }

    // 应用处于活动状态且当前打开的是本房间时，才可播放动画
    public boolean avi_IsCanPlayAvi() {
        // Both tests must hold: the app is active and the room it reports as open has this room's
        // number.
        return BasicAppUtil.is_AppIsActive()
                && this.getRm_num() == BasicAppUtil.get_AppCurrentOpenRoom();
    }

    /**
     * Uses the same active-and-open-room gate, then returns the app's after-stone sound setting.
     * Any exception from these checks yields false, so sound stays off.
     */
    public boolean sound_IsCanSndAft() {
        boolean rt = false;
        try {
            if (BasicAppUtil.is_AppIsActive()
                    && this.getRm_num() == BasicAppUtil.get_AppCurrentOpenRoom()) {
                rt = BasicAppUtil.is_Snd_SdStnAft();
            }
        } catch (Exception e) {
        }

        return rt;
    }

    /**
     * Same gate as sound_IsCanSndAft, but it returns the countdown-seconds sound setting instead.
     */
    public boolean sound_IsCanSndSecond() {
        boolean rt = false;
        try {
            if (BasicAppUtil.is_AppIsActive()
                    && this.getRm_num() == BasicAppUtil.get_AppCurrentOpenRoom()) {
                rt = BasicAppUtil.is_Snd_SdSecond();
            }
        } catch (Exception e) {
        }

        return rt;
    }

    /**
     * The given resource plays only when the after-stone sound gate passes.
     */
    public void sound_PlayAftWithResId(int resid) {
        if (this.sound_IsCanSndAft()) {
            BasicActivity.playSoundAfct(resid);
        }
    }

    /**
     * 播放游戏开始音效
     */
    public void sound_Play_GmStart() {
        if (this.sound_IsCanSndAft()) {
            BasicActivity.playSoundAfct(R.raw.snd_djks);
        }
    }

    /**
     * 播放超时音效
     */
    public void sound_Play_TmOverFlow() {
        if (this.sound_IsCanSndAft()) {
            BasicActivity.playSoundAfct(R.raw.snd_cspf);
        }
    }

    /**
     * 根据倒数秒数播放声音
     *
     * @param sec
     */
    public void sound_Play_Second(int sec) {
        // Clips exist only for 1 to 10, 20, 30 and 40 seconds. Any other value, such as 15 or 0,
        // passes the gate and plays nothing.
        if (this.sound_IsCanSndSecond()) {
            switch (sec) {
            case 1:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec1);
                break;
            case 2:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec2);
                break;
            case 3:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec3);
                break;
            case 4:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec4);
                break;
            case 5:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec5);
                break;
            case 6:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec6);
                break;
            case 7:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec7);
                break;
            case 8:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec8);
                break;
            case 9:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec9);
                break;
            case 10:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec10);
                break;
            case 20:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec20);
                break;
            case 30:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec30);
                break;
            case 40:
                BasicActivity.playSoundAfct(R.raw.snd_gm_sec40);
                break;
            }
        }
    }

    // 取得用户的信息
    public BasicGmUsRdyInfo rmuser_Info(String usid) {
        // Returns null for an id that is not in this room.
        return this.rm_uslist.get(usid);
    }

    // 取得两个用户之外下一个用户：优先返回已准备的，否则返回第一个
    public BasicGmUsRdyInfo rmuser_Info_Next(String expusid, String expusid2) {
        // The search walks HashMap values, whose order is unspecified, so "first" means first met
        // in that walk, not first to join. Example: A is excluded, B is not ready, C is ready, so
        // C is returned. If nobody is ready, the first non-excluded user found is returned. If
        // only excluded users remain, the result is null. A null expusid or expusid2 throws inside
        // the try block, and the method returns null.
        BasicGmUsRdyInfo nextus = null, retobj = null;
        try {
            for (BasicGmUsRdyInfo usobj : this.rm_uslist.values()) {
                if (expusid.equals(usobj.us_id) || expusid2.equals(usobj.us_id)) {
                    continue;
                }
                if (retobj == null) {
                    retobj = usobj;
                }
                if (usobj.us_isrdy) {
                    nextus = usobj;
                    break;
                }
            }
            if (nextus == null) {
                nextus = retobj;
            }
        } catch (Exception E) {
            nextus = null;
        }
        return nextus;
    }

    // 取得用户之外下一个用户：优先返回已准备的，否则返回第一个
    public BasicGmUsRdyInfo rmuser_Info_Next(String expusid) {
        // Single-exclusion form of the search above, with the same rules: unspecified order, ready
        // users first, and null when no other user exists or expusid is null.
        BasicGmUsRdyInfo nextus = null, retobj = null;
        try {
            for (BasicGmUsRdyInfo usobj : this.rm_uslist.values()) {
                if (expusid.equals(usobj.us_id)) {
                    continue;
                }
                if (retobj == null) {
                    retobj = usobj;
                }
                if (usobj.us_isrdy) {
                    nextus = usobj;
                    break;
                }
            }
            if (nextus == null) {
                nextus = retobj;
            }
        } catch (Exception E) {
            nextus = null;
        }
        return nextus;
    }

    // 所有玩家取消准备
    public void rmuser_CnlRdyAll() {

        // Clears the ready flag of every user but keeps them all in the room.
        for (BasicGmUsRdyInfo usobj : this.rm_uslist.values()) {
            usobj.us_isrdy = false;
        }

    }

    // 取消自己的准备状态
    public void rmuser_CancelRdySelf() {
        // Does nothing when the local user has no record in this room.
        String usid = BasicAppUtil.get_Self_UserId();
        BasicGmUsRdyInfo usobj = this.rmuser_Info(usid);
        if (usobj != null) {
            usobj.us_isrdy = false;
        }
    }

    // 场上是否有自己并且准备
    public boolean rmuser_IsRdy() {
        // Returns false when there is no local user.
        LocalUser sfobj = BasicAppUtil.get_User_Self();
        return sfobj == null ? false : rmuser_IsRdy(sfobj.getUserId());
    }

    // 根据用户名判断 是否准备
    public boolean rmuser_IsRdy(String usid) {
        // An unknown id counts as not ready.
        BasicGmUsRdyInfo usobj = this.rmuser_Info(usid);
        return usobj == null ? false : usobj.us_isrdy;
    }

    // 收到用户准备或取消准备
    public void dGm_RecUsReadyOrCancel(String usid, boolean isdrdy) {
        // Ready changes for users not in the list are ignored.
        this.rmuser_DoRdy(usid, isdrdy);
    }

    public void dGm_RecGmUsPair(String ownid, String chgusid, boolean canupgd) {

    }

    /**
     * 成功登录之后，有可能有人在准备状态,录入他们的准备状态
     *
     * @param usrdylst
     */

    // 进入游戏房间，已经准备的人列表
    public void rmuser_UsRdyList(List<String> usrdylst) {
        // A null list is allowed. Ids are only marked, never added, so users must be in rm_uslist
        // before this runs, or their ready state is lost.
        if (usrdylst != null) {
            for (String usid : usrdylst) {
                this.rmuser_DoRdy(usid, true);
            }
        }
    }

    /**
     * Does not create a record for an unknown id; the change is dropped.
     */
    public void rmuser_DoRdy(String usid, boolean isrdy) {
        BasicGmUsRdyInfo usobj = this.rmuser_Info(usid);
        if (usobj != null) {
            usobj.us_isrdy = isrdy;
        }
    }

    /**
     * A duplicate add keeps the existing record and its ready flag. A new record starts as not
     * ready.
     */
    public void rmuser_Add(String usid) {
        BasicGmUsRdyInfo usobj = this.rm_uslist.get(usid);
        if (usobj == null) {
            usobj = new BasicGmUsRdyInfo(usid);
            this.rm_uslist.put(usid, usobj);
        }

    }

    /**
     * Removing an id that is not present has no effect.
     */
    public void rmuser_Del(String usid) {
        this.rm_uslist.remove(usid);
    }

    // 是否正在对局中
    public boolean is_InGmPlaying() {
        // The base class always reports that no game is in progress; subclasses with live games
        // override this.
        return false;
    }

    // 房间彻底退出
    public void exitRm_AllMsg() {
        // A full exit does the same as exitRm_OnlyMsg: send the exit message, then close locally.
        exitRm_OnlyMsg();
    }

    /**
     * The room number is read before the local close, so the message names this room whatever
     * happens to the room afterwards.
     */
    public void exitRm_OnlyMsg() {
        // 取得入室id
        int rmnum = this.getRm_num();
        // 发送退室申请消息
        SNMSendTrsBean.dSend_ExitRoom(rmnum);
        // The message is sent first, then the room is closed on this device.
        this.exitRm_NoMsg();
    }

    /**
     * Closes the room only on this device and sends nothing. If the application has no main
     * activity, the call does nothing at all.
     */
    public void exitRm_NoMsg() {
        BasicApplication myapp = BasicApplication.getInstance();
        BasicActivity myatv = myapp.getMainActivity();
        if (myatv != null) {
            // 调用 退室命令
            myatv.dProcMd_CloseRoom(this.getRm_num());
        }
    }

    // 房间退出之后，释放相关资源
    public void exitRm_DoReleaseRes() {

    }

    // 外部接受 本对局提前结束的指令
    public void dGm_DoSurrend() {

    }

    public void dGm_Rec_SysMngerJdg(int rst) {

    }

    // 对局中用户掉线
    public void dGm_GmUsDisnet(String usid, String usnk) {

    }

    // 对局用户掉线超时
    public void dGm_RecDisnetOvTm(String tmuser, String tmusnk) {

    }

    public void dGm_RecDbDisnet() {

    }

    /**
     * 取得游戏轨道信息
     *
     * @param orbitif
     */
    public void dGm_RecOrbitInfo(byte[] orbitif) {

    }
    
    /**
     * 取得游戏结算奖励信息
     * @param gmrst
     * @param copct
     * @param dmdct
     */
    public void dGm_RecGmRwdInfo(int gmrst, int copct, int dmdct) {
        
    }

    /**
     * 对方发送准备指令
     */
    public void dnRec_GmRdy(int dwtmct, boolean isaddgm) {

    }

    /**
     * 对方发送猜先指令
     */
    public void dnRec_GmSGuess(boolean isfst) {

    }

    /**
     * 游戏开始指令
     * @param gmseqid 游戏轨道 id
     * @param usidfst 先手用户id
     * @param isaddgm
     * @param gmall 游戏局时
     * @param gmstp 游戏步时
     * @param gmsec 读秒时间
     * @param gmsct 读秒次数
     * @param followSystem 是否系统裁判
     * @param goroad
     */
    public void dGm_Start(String gmseqid, String usidfst, boolean isaddgm, int gmall, int gmstp,
            int gmsec, int gmsct, boolean followSystem, int goroad) {

    }
}
