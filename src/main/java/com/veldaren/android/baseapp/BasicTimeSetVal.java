/*
 * A plain holder for the selected total, step, countdown-seconds and countdown-count values.
 */
package com.veldaren.android.baseapp;

public class BasicTimeSetVal {
    /** 时间选择的局时*/
    public int tm_all_sel;
    /** 时间选择的步时*/
    public int tm_stp_sel;
    /** 时间选择的读秒秒数*/
    public int tm_snd_sel;
    /** 时间选择的读秒次数*/
    public int tm_sct_sel;
}
