/*
 * Manages four in-game dialogs that share one frame: a discount dialog, a station-guest dialog, a
 * message dialog and a query dialog, each built on a child view of root. All four are handed one
 * GmPanelForwarder, so every call they make on it first closes the whole manager and then reaches
 * the callback given to the constructor. The show methods fill a dialog with text from app
 * resources and then call the inherited do_ShowFrame. close hides every dialog and then the frame.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import android.content.res.Resources;
import android.view.View;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.frame.FmGmMsgDlg;
import com.veldaren.android.baseapp.frame.FmGmNTmDiscount;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmQueryDlg;
import com.veldaren.android.baseapp.frame.FmGmStnGuest;
import com.veldaren.android.baseapp.frame.FmMngerSfc;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.gmgo.R;

public class GmDialogManager extends FmMngerSfc {
	public FmGmNTmDiscount tmDiscountDlg ;
	public FmGmStnGuest  stationGuestDlg;
	 
	public FmGmMsgDlg  msgDlg; 
	public FmGmQueryDlg  queryDlg; 	
 

	/**
	 * Package-private so GmPanelForwarder can read it. It may be null, in which case a forwarded
	 * dialog event only closes the manager.
	 */
	FmGmPnlMethod  callback;
    private FmGmPnlMethod  forwarder;
	/**
	 * The forwarder is created before any dialog so that each dialog can be handed it.
	 */
	public GmDialogManager(View root,FmGmPnlMethod _callback){
		super(root); 
		callback = _callback;
		forwarder = new GmPanelForwarder(this); 
		tmDiscountDlg = new FmGmNTmDiscount(root.findViewById(R.id.fmdlgtmdisct),forwarder); 
		stationGuestDlg = new FmGmStnGuest(root.findViewById(R.id.fmdlgstnsel),forwarder); 
		
		msgDlg = new FmGmMsgDlg(root.findViewById(R.id.fmmsgdlg),forwarder); 
		
		queryDlg = new FmGmQueryDlg(root.findViewById(R.id.fmqrydlg),forwarder); 
		
		Resources res = BasicAppUtil.get_AppResources(); 
		// If app resources are unavailable, the station-guest dialog gets no images, captions or
		// title here.
		if(res != null){
		 
			stationGuestDlg.set_StnImg( res.getDrawable( R.drawable.ctgus_go_f), res.getDrawable( R.drawable.ctgus_go_s), res.getDrawable( R.drawable.ctgus_go_r) );
		    stationGuestDlg.set_StnTxt(res.getString( R.string.cap_st_sg), res.getString( R.string.cap_st_db), res.getString( R.string.cap_st_rd));
		    stationGuestDlg.set_ShowTitle(res.getString( R.string.GAME_MSG_GUESSFST));
		}
		
		
	}
	/**
	 * Hides each dialog but leaves the frame itself alone; close and showGuestStatus both build on
	 * it.
	 */
	private void hideAllDialogs(){
		tmDiscountDlg.set_Visible(false);
		stationGuestDlg.set_Visible(false);
		 
		msgDlg.set_Visible(false);
		queryDlg.set_Visible(false);		
	}
	public void close(){
		hideAllDialogs();
		do_HideFrame();
	}
	/**
	 * Nothing is hidden first, so the discount dialog appears over any dialog that is already
	 * visible.
	 */
	public void showDiscount(int discd_val){
		tmDiscountDlg.do_Show(discd_val); 
		do_ShowFrame();
	}
	public void showMessage(String msg){
		// An empty message returns early and leaves the frame untouched.
		if(msg.length()<1) return;
		msgDlg.set_ShowTitle( ServerConfig.APP_LABEL  );
		msgDlg.do_Show(msg); 
		do_ShowFrame();
	}
	/**
	 * Every other dialog is cleared first, so the station-guest dialog is the only one shown.
	 * blackf picks the notice string: YJGM_GSMSG_GOF when true and YJGM_GSMSG_GOS when false.
	 */
	public void showGuestStatus(boolean blackf){
		hideAllDialogs();
		if(blackf){
			stationGuestDlg.set_ShowNtMsg( BasicAppUtil.get_StringFromAppRes(R.string.YJGM_GSMSG_GOF ));
		}else{
			stationGuestDlg.set_ShowNtMsg( BasicAppUtil.get_StringFromAppRes(R.string.YJGM_GSMSG_GOS ));			
		}
		 
		stationGuestDlg.set_Visible(true);
		do_ShowFrame();
	}
	/**
	 * Only the title is set before showing; the query dialog's message and button captions are not
	 * set here.
	 */
	public void showQuery(){
		queryDlg.set_ShowTitle(ServerConfig.APP_LABEL);
		queryDlg.set_Visible(true);
		do_ShowFrame();
	}	
	/**
	 * Builds the prompt by formatting GAME_MSG_GMAPPCALC with nmstr as its one argument. When
	 * resources are null, nothing is shown and the frame stays as it was.
	 */
	public void showRequestCalc(String nmstr){
		Resources res = BasicAppUtil.get_AppResources(); 
	  if(res!=null){
		queryDlg.set_ShowTitle( BasicAppUtil.get_StringFromAppRes(res, R.string.GAME_MSG_REQCALC )); 
		queryDlg.set_ShowNtMsg( BasicAppUtil.get_StringFromAppRes(res, R.string.GAME_MSG_GMAPPCALC,new Object[]{nmstr}) );
		
		queryDlg.set_BtnCapStr( BasicAppUtil.get_StringFromAppRes(res, R.string.cap_agree),BasicAppUtil.get_StringFromAppRes(res, R.string.cap_drgt) );
		queryDlg.set_DefaultSelAgree(true);
		queryDlg.set_Visible(true);
		
		do_ShowFrame();
	  }
	}	
	/**
	 * Reuses the query dialog. The message is nmgamerst followed directly by the
	 * GAME_MSG_GMOVERRSTQRY text, with no separator added. Like showRequestCalc, it does nothing
	 * when resources are null and does not hide other dialogs first.
	 */
	public void showGameOver(String nmgamerst){
		Resources res = BasicAppUtil.get_AppResources(); 
	  	if(res!=null){
	   	queryDlg.set_ShowTitle( BasicAppUtil.get_StringFromAppRes(res, R.string.MSG_GAMEOVER )); 
	   	queryDlg.set_ShowNtMsg(nmgamerst+BasicAppUtil.get_StringFromAppRes(res, R.string.GAME_MSG_GMOVERRSTQRY) );
		
       queryDlg.set_BtnCapStr( BasicAppUtil.get_StringFromAppRes(res, R.string.cap_agree),BasicAppUtil.get_StringFromAppRes(res, R.string.cap_drgt) );
	   queryDlg.set_DefaultSelAgree(true);
	   queryDlg.set_Visible(true);
		
	   do_ShowFrame();
	 }
		
		
	}
	
}
