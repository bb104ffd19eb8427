/*
 * Text helpers for the game clock display: a note showing total and remaining countdown counts,
 * and a seconds value formatted as hh:mm:ss.
 */
package com.veldaren.android.baseapp;

import android.content.res.Resources;

public class BasicStrUtil {

    /**
     * 取得时间剩余次数
     * @param countall
     * @param countrem
     * @return
     */
    public static String getStr_CtRemNote(int countall, int countrem) {
        // Returns "" when app resources are not available. Otherwise it builds "(" + total note +
        // " , " + remaining note + ")" from two string resources.
        String restr = "";
        Resources rs=BasicAppUtil.get_AppResources();
        if(rs==null) return restr;
        String allc_note = BasicAppUtil.get_StringFromAppRes(rs,R.string.msg_allcount_nt, new Object[] { countall });
        String remc_note = BasicAppUtil.get_StringFromAppRes(rs,R.string.msg_remcount_nt, new Object[] { countrem });
        restr = "(" + allc_note + " , " + remc_note + ")";
        return restr;
    }

    /**
     * 输入 秒数格式化之后的 时间字符串
     * @param sectime
     * @return
     */
    public static String getStr_TimeShow(int sectime) {
        String timestr;
        // Zero or negative input gives "0", not "00:00:00".
        if (sectime <= 0) {
            return "0";
        }
        int hor;
        int min;
        int sec;
        // Example: 3725 gives hor 1, min 2, sec 5, shown as "01:02:05". Hours have no upper limit,
        // so 360000 shows as "100:00:00".
        hor = (sectime / 3600);
        min = (sectime / 60) % 60;
        sec = sectime % 60;

        timestr = "";
        if (hor >= 10) {
            timestr += hor;
        } else {
            timestr += ("0" + hor);
        }
        if (min >= 10) {
            timestr += (":" + min);
        } else {
            timestr += (":0" + min);
        }
        if (sec >= 10) {
            timestr += (":" + sec);
        } else {
            timestr += (":0" + sec);
        }
        return timestr;
    }

}
