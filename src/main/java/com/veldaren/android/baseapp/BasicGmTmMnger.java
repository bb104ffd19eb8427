/*
 * Holds one game clock: the configured total, step and countdown limits, the remaining value for
 * each, and a flag for being inside the countdown phase. It can be filled from a BasicGmConsule or
 * copied from another manager. No method here changes the remaining values over time; they are
 * public fields.
 */
package com.veldaren.android.baseapp;

/**
 *
 * <p>标题: BasicGmTmMnger.java</p>
 * <p>功能: 游戏时间管理器类</p>
 * <p>说明: 游戏时间管理器类</p>
 */
public class BasicGmTmMnger {

    /** 游戏时整体时间--秒 */
    public int tm_all;

    /** 游戏时步时时间--秒 */
    public int tm_stp;

    /** 读秒时间 */
    public int tm_scnd;

    /** 读秒次数 */
    public int tm_scount;

    /** 游戏用棋局时剩余时间--秒 */
    public int tm_remall;

    /** 游戏用步时剩余时间--秒 */
    public int tm_remstep;

    /** 游戏读秒剩余时间--秒 */
    public int tm_remscnd;

    /** 游戏读秒剩余次数 */
    public int tm_remscount;

    /** 是否进入读秒 */
    public boolean tm_IsinRdSct;

    /**
     * Every limit and remaining value starts at zero, outside the countdown phase.
     */
    public BasicGmTmMnger() {
        this.iniValue();
    }

    /**
     * A null source gives the same all-zero state as the no-argument constructor.
     */
    public BasicGmTmMnger(BasicGmTmMnger tmobj) {
        if (tmobj == null) {
            this.iniValue();
        } else {
            this.set_GmVal(tmobj);
        }
    }

    private void iniValue() {
        this.tm_all = 0;
        this.tm_stp = 0;
        this.tm_scnd = 0;
        this.tm_scount = 0;
        this.tm_remall = 0;
        this.tm_remstep = 0;
        this.tm_remscnd = 0;
        this.tm_remscount = 0;
        this.tm_IsinRdSct = false;
    }

    /**
     * A null source is ignored, so the current values stay.
     */
    public void set_GmVal(BasicGmTmMnger tmobj) {
        if (tmobj != null) {
            this.tm_all = tmobj.tm_all;
            this.tm_stp = tmobj.tm_stp;
            this.tm_scnd = tmobj.tm_scnd;
            this.tm_scount = tmobj.tm_scount;
            this.tm_remall = tmobj.tm_remall;
            this.tm_remstep = tmobj.tm_remstep;
            this.tm_remscnd = tmobj.tm_remscnd;
            this.tm_remscount = tmobj.tm_remscount;
            this.tm_IsinRdSct = tmobj.tm_IsinRdSct;
        }
    }

    /**
     * Copies everything and then clears the countdown flag, so a copy taken from a clock already
     * in countdown starts outside it.
     */
    public void ini_GmVal(BasicGmTmMnger tmobj) {
        this.set_GmVal(tmobj);
        this.tm_IsinRdSct = false;
    }
    
    /**
     * Field names differ between the two classes: tm_step maps to tm_stp, tm_sec to tm_scnd, and
     * tm_sct to tm_scount. Each remaining value starts equal to its limit; for example, all 600
     * and step 30 give remall 600 and remstep 30. A null config is ignored.
     */
    public void ini_TmValByCst(BasicGmConsule cstobj) {
        if (cstobj != null) {
            this.tm_all = cstobj.tm_all;
            this.tm_stp = cstobj.tm_step;
            this.tm_scnd = cstobj.tm_sec;
            this.tm_scount = cstobj.tm_sct;
            this.tm_remall = cstobj.tm_all;
            this.tm_remstep = cstobj.tm_step;
            this.tm_remscnd = cstobj.tm_sec;
            this.tm_remscount = cstobj.tm_sct;
            this.tm_IsinRdSct = false;
        }
    }

}
