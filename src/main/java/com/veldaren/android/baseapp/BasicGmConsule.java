/*
 * A mutable holder for one room's game settings: time control (total, per-step, countdown seconds
 * and countdown count), game type, stone colour, system-judge flag, full-screen flag and Go rule,
 * board size and komi, along with the room id. BasicGmTmMnger.ini_TmValByCst reads its time fields
 * to start a clock.
 */
package com.veldaren.android.baseapp;

/**
 *
 * <p>标题: BasicGmConsule.java</p>
 * <p>功能: 房间游戏配置参数</p>
 * <p>说明: 房间游戏配置参数</p>
 */
public class BasicGmConsule {

    /** 游戏局时 */
    public int tm_all;

    /** 游戏步时 */
    public int tm_step;

    /** 读秒时间 */
    public int tm_sec;

    /** 读秒次数 */
    public int tm_sct;

    /** 游戏类别 */
    public int gmtype;

    public int reg_count;

    /** 棋子颜色 */
    public int stone_col;

    public int chpst_count;

    /** 游戏是否系统裁判 */
    public boolean is_sysjudge;

    /** 哪个房间的游戏配置  */
    public int rmid;
    /** 是否为全屏 */
    public boolean is_fullscreen;
    
    /** 游戏规则类型 */
    public int chs_go_rutype;
    
    /** 游戏盘型 */
    public int chs_go_bdsize;
    
    /** 游戏贴目 */
    public int chs_go_komi;

    /**
     * The system-judge flag starts as true. is_fullscreen is not set here, so it keeps the Java
     * default of false.
     */
    public BasicGmConsule() {
        this.rmid = 0;
        this.tm_all = 0;
        this.tm_step = 0;
        this.tm_sec = 0;
        this.tm_sct = 0;

        this.gmtype = 0;
        this.reg_count = 0;
        this.stone_col = 0;
        this.chpst_count = 0;
        this.is_sysjudge = true;
        
        this.chs_go_rutype = 0;
        this.chs_go_bdsize = 0;
        this.chs_go_komi = 0;
    }

    /**
     * Copying from null leaves every field at its Java default, so is_sysjudge ends up false,
     * unlike the no-argument constructor where it is true.
     */
    public BasicGmConsule(BasicGmConsule csobj) {
        this.setCsIf(csobj);
    }

    /**
     * A null source is ignored and the current values stay. Otherwise every field is copied one by
     * one.
     */
    public void setCsIf(BasicGmConsule csobj) {
        if (csobj != null) {
            this.rmid = csobj.rmid;

            this.tm_all = csobj.tm_all;
            this.tm_step = csobj.tm_step;
            this.tm_sec = csobj.tm_sec;
            this.tm_sct = csobj.tm_sct;

            this.gmtype = csobj.gmtype;
            this.reg_count = csobj.reg_count;
            this.stone_col = csobj.stone_col;
            this.chpst_count = csobj.chpst_count;
            this.is_sysjudge = csobj.is_sysjudge;
            this.is_fullscreen = csobj.is_fullscreen;
            
            this.chs_go_rutype = csobj.chs_go_rutype;
            this.chs_go_bdsize = csobj.chs_go_bdsize;
            this.chs_go_komi = csobj.chs_go_komi;
        }
    }

}
