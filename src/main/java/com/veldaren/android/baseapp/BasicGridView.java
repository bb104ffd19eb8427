/*
 * A GridView that sends each touch event to a GestureDetector first. A horizontal fling longer
 * than 120 pixels tells the main activity to switch left or right. Other touches fall through to
 * the normal grid handling.
 */
package com.veldaren.android.baseapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 *
 * <p>标题: BasicGridView.java</p>
 * <p>功能: 定制手势事件的表格列表类</p>
 * <p>说明: 定制手势事件的表格列表类</p>
 */
public class BasicGridView extends GridView {

    private GestureDetector detector;

    public BasicGridView(Context context) {
        super(context);
        detector = new GestureDetector(context, new BasicDetectorListener());
    }

    public BasicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new BasicDetectorListener());
    }

    public BasicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        detector = new GestureDetector(context, new BasicDetectorListener());
    }

    /**
     * If the detector reports the event as handled, the GridView's own handling, such as
     * scrolling, is skipped for that event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean rt;
        rt = detector.onTouchEvent(event);
        if (!rt) {
             rt = super.onTouchEvent(event);
        }
        return rt;
    }

    private class BasicDetectorListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        // e1: 第一个down 手势事件
        // e2: 移动过程中的手势事件
        // velocityX: x轴速度, 像素/秒
        // velocityY: y轴速度, 像素/秒
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            // Returns true whenever a main activity exists, even for a short fling that switches
            // nothing, which keeps the grid from acting on it. It returns false only when there is
            // no activity. Example: e1.x 300 and e2.x 450 give witdif 150, so a drag to the right
            // calls leftFling.
            boolean res=true;
            final BasicActivity act = BasicApplication.getInstance().getMainActivity();
            final float beginx = e1.getX();
            final float endx = e2.getX();
            final float witdif = endx - beginx;

            // 水平滑动超过120像素时，通知主界面左右切换
            if (act == null) {
                res=false;
            } else {
                if (witdif > 120) {
                    act.leftFling();
                } else if (witdif < -120) {
                    act.rightFling();
                }
            }
            return res;
        }
    };

}
