/*
 * A record of one user's id in a room and whether that user is ready.
 */
package com.veldaren.android.baseapp;

/**
 *
 * <p>标题: BasicGmUsRdyInfo.java</p>
 * <p>功能: 用户在房间准备信息</p>
 * <p>说明: 用户在房间准备信息</p>
 */
public class BasicGmUsRdyInfo {

    public String us_id;

    // 是否准备好了
    public boolean us_isrdy;

    /**
     * Uses an empty id and not ready.
     */
    public BasicGmUsRdyInfo() {
        this("");
    }

    public BasicGmUsRdyInfo(String usid) {
        this(usid, false);
    }

    public BasicGmUsRdyInfo(String usid, boolean isrdy) {
        this.us_id = usid;
        this.us_isrdy = isrdy;
    }
}
