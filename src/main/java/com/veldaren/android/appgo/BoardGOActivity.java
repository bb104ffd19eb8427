/*
 * Go board activity built on BasicActivity: sendMessage hands each message to ThreadUtil so the
 * platform channel write runs off the caller's thread, onExit closes ChannelHandler, and
 * initResource appends board images for 9, 13 and 19 lines plus two stone bitmaps to the list from
 * getBitmapRes.
 */
package com.veldaren.android.appgo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmgo.TSSGoDrawUtils;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;

import java.util.ArrayList;

public class BoardGOActivity extends BasicActivity{
	
	
	@Override
	public void sendMessage(final Message msg) {
		ThreadUtil.execute(new Runnable(){
			public void run() {
				ChannelHandler.getPlatform().write(msg);
			}
		});
	}

	@Override
	protected void onExit() {
        ChannelHandler.close();
	}
	
	@Override
	protected void initResource() {
		// If this list starts empty, the append order below fixes each index: 0 to 2 are the 9, 13
		// and 19 line boards, 3 is go_st_1 and 4 is go_st_2.
		ArrayList<Bitmap> gors=(ArrayList)getBitmapRes();
        try{
          Bitmap oribmp = BitmapFactory.decodeResource(getResources(),
                      R.drawable.go_bd);
          if(null!=oribmp)
          {
              //棋盘 9, 13, 19
              Bitmap bd9d =TSSGoDrawUtils.createBdImg_GO(oribmp, getScreenWidth(), 9);
              Bitmap bd13d=TSSGoDrawUtils.createBdImg_GO(oribmp, getScreenWidth(), 13);
              Bitmap bd19d=TSSGoDrawUtils.createBdImg_GO(oribmp, getScreenWidth(), 19);

              gors.add(bd9d);
              gors.add(bd13d);
              gors.add(bd19d);

              //棋子
              Bitmap stbk = BitmapFactory.decodeResource(getResources(), R.drawable.go_st_1);
              gors.add(stbk);
              
              Bitmap stwt = BitmapFactory.decodeResource(getResources(), R.drawable.go_st_2);
              gors.add(stwt);
              
              
              // The source board bitmap is recycled only after all three createBdImg_GO calls have
              // used it; any exception is caught and ignored, keeping whatever was already
              // appended.
              oribmp.recycle();
          }

        
         }
         catch(Exception e)
         {
         }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board);
	}
	
}
