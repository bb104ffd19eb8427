/*
 * Plays a frame animation from a list of drawable resource IDs. do_StartAvi decodes the first
 * frame, shows the view and schedules a repeating timer. Each tick posts a message to a Handler,
 * whose handleMessage moves to the next frame, decodes it and invalidates the view so onDraw
 * paints it. Playback ends in do_Stop when the list runs out, a frame fails to decode or onDraw
 * finds no frame. do_Stop cancels the timer, hides the view and reports completion to the
 * FmGmPnlMethod callback.
 */
package com.veldaren.android.baseapp.sview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.drawutil.TSSYJDrawUtil;
import com.veldaren.android.baseapp.frame.FmGmOpeMarkDef;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TYJBasicAviView extends View{
	
	//动画使用的间隔时间(毫秒)
	private int avi_tmdus;
	//动画图片ID索引
	private int avi_nidx;
	//动画图片ID列表
	private int[] avi_ids;
	//当前动画图片
	private Bitmap avi_img;
	//返回程序
	private FmGmPnlMethod   m_fmprc;
	//画笔
	public  Paint   bmp_paint = new Paint();
	//调度器
	private ScheduledFuture<?> future;
	
	//构造
	public TYJBasicAviView(Context context, AttributeSet attrs){
		super(context, attrs);
		//启用反锯齿
		bmp_paint.setAntiAlias(true);
		//启用图像过滤
		bmp_paint.setFilterBitmap(true);
		//启用抖动
		bmp_paint.setDither(true);
	}	
		
	//启动动画图片序列
	public void do_StartAvi(int[] resid,int durtm,FmGmPnlMethod mclsprc){
		//设置动画图片的播放间隔时间
		this.avi_ids = resid;
		this.avi_tmdus = durtm;
		// Intervals below 60 ms are raised to 60, so durtm 30 plays at 60 ms per frame.
		if(this.avi_tmdus<60){
			this.avi_tmdus = 60;
		}
		// An empty or null list stops at once, before m_fmprc is assigned, so any completion
		// report goes to the callback from an earlier call.
		if(resid==null||resid.length<1){
			//动画不执行直接退出
			do_Stop();			
			return;
		}
		this.m_fmprc  = mclsprc;
		// Every start restarts from the first frame, even if a previous sequence was still
		// running.
		this.avi_nidx = 0;
		try{
			this.avi_img  = BitmapFactory.decodeResource(
					          BasicAppUtil.get_AppResources(),resid[0]);
			if(this.avi_img==null){
				//不出现图片动画执行完毕
			    do_Stop();
			    return;
			}
			this.setVisibility(View.VISIBLE);	
			//启动调度器
			if(this.future!=null){
				this.future.cancel(true);
				this.future = null;
			}
			TMngAviTimer thb = new TMngAviTimer();
			// The first tick fires after one full interval, so frame 0 stays on screen for that
			// long before frame 1 is decoded.
			this.future = ThreadUtil.scheduleAtFixedRate(thb,
					      this.avi_tmdus, this.avi_tmdus, TimeUnit.MILLISECONDS);
		}catch(Exception e){
			do_Stop();
		}
	}
	public void do_StartAvi(int[] resid,FmGmPnlMethod mclsprc){
		// Uses a default interval of 80 ms per frame.
		do_StartAvi(resid,80,mclsprc);
	}
	
	//读取下一张图片显示
	protected void do_NextImg(){
		this.avi_img = null;
		//更新图片索引
		this.avi_nidx++;
		// The animation is complete when the index passes the last ID; with 3 IDs, ticks move to
		// 1, then 2, then 3, which stops.
		if(this.avi_nidx>=this.avi_ids.length){
			//动画执行完毕
			do_Stop();
			return;
		}
		try{
			this.avi_img = BitmapFactory.decodeResource(
	                  BasicAppUtil.get_AppResources(),this.avi_ids[this.avi_nidx]);
	        if(this.avi_img==null){
	        	//不出现图片动画执行完毕
	        	do_Stop();
			    return;
	        }
	        // Requests a redraw so onDraw paints the newly decoded frame.
	        this.invalidate();
		}catch(Exception e){
			do_Stop();
		}
	}
	
	//动画程序关闭
	public void do_Close(){
		// Stops the timer without reporting completion; do_Stop adds the completion report on top
		// of this.
		if(this.future!=null){
			this.future.cancel(true);
			this.future = null;
		}
		this.setVisibility(View.INVISIBLE);
		this.avi_img = null;
		System.gc();
	}
	//退出控制
	private void do_Stop(){
		do_Close();
		if(this.m_fmprc!=null){
			// Tells the owner that the animation is over; no data is passed with it.
			this.m_fmprc.doFmMethod(FmGmOpeMarkDef.RMAVIMNG_AVIOVER, null);
		}
	}
	
	//画图片
	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		// The shared draw rectangle is sized only once, from the first view drawn, and then reused
		// for every frame.
		if(!TSSYJDrawUtil.AVI_IS_INISZ){
			TSSYJDrawUtil.do_Ini_AviDwSize(this.getWidth(),this.getHeight());
		}
		// A missing frame means playback was closed or failed, so drawing ends playback and
		// reports completion.
		if(this.avi_img==null){
			do_Stop();
			return;
		}
		//滤镜增强绘制效果
		canvas.setDrawFilter(new	
				PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));		
		//绘制图像
		canvas.drawBitmap(this.avi_img, null,
				TSSYJDrawUtil.AVI_DW_RECT, bmp_paint);
		// Forces a collection on every fifth frame index (0, 5, 10 and so on).
		if(this.avi_nidx%5==0){
			System.gc();
		}
	}

	//调度器
	private class TMngAviTimer implements Runnable{
		private TMngAviHandler handler = null;
		public TMngAviTimer(){
			// The Handler is created on the thread that calls do_StartAvi and binds to that
			// thread's Looper, so frame changes run there and the timer thread only posts
			// messages.
			handler = new TMngAviHandler(TYJBasicAviView.this);
		}
		//处理
		public void run(){
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}
	private static class TMngAviHandler extends Handler{
		TYJBasicAviView mng_obj;
		public TMngAviHandler(TYJBasicAviView mngobj){
			mng_obj = mngobj;
		}
		//处理
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			if(mng_obj!=null){
				// Each message advances exactly one frame.
				mng_obj.do_NextImg();
			}
		}
	}	
}
