/*
 * Wraps a result view that holds three text fields and a return button, all looked up by id in the
 * constructor. ready becomes true only when the view and all four children are found. The other
 * methods assume those lookups succeeded.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.gmgo.GoTextUtils;
import com.veldaren.android.gmgo.R;

public class GmResultPanel  {
	
	public View view;
	public TextView  titleText;
	public TextView  messageText;
	public TextView  detailText;
	
	public Button    returnButton;
	public boolean ready = false;
	/**
	 * Holds the inverse of the last setConfirmMode argument, so it is true after
	 * setConfirmMode(false).
	 */
	public boolean returnMode;
 
	public GmResultPanel(View _view){
		if(_view != null){
			view = _view;
			titleText = (TextView)view.findViewById(R.id.textView1);
			messageText = (TextView)view.findViewById(R.id.textView2);
			detailText = (TextView)view.findViewById(R.id.textView3);
			returnButton = (Button)view.findViewById(R.id.jdreturnbtn);
			if(titleText != null &&  
			   messageText != null &&  
			   detailText != null  &&
			   returnButton != null   ){
				ready = true;
			}
		}
	} 
	public void hide(){
		// INVISIBLE keeps the panel's layout space.
		view.setVisibility(View.INVISIBLE);
	}	
	public void showTexts(String title,String message,String detail){
		titleText.setText(title); 
		messageText.setText(message);
		detailText.setText(detail);
		
		view.setVisibility(View.VISIBLE);
	}
	/**
	 * The caption is CAP_SUREGMRST when confirmed and CAP_SURERTN otherwise; returnMode records
	 * the second case.
	 */
	public void setConfirmMode(boolean _confirmded){
		returnMode  = ! _confirmded;
		Resources res = GoTextUtils.getMainResources();
		 if(_confirmded){
			 returnButton.setText(GoTextUtils.getSafeString(res, R.string.CAP_SUREGMRST));
		 }else{
			 returnButton.setText(GoTextUtils.getSafeString(res, R.string.CAP_SURERTN));
		 }
	}
	 
	public boolean isVisible(){
		// isShown also needs every ancestor to be visible, so a visible panel inside a hidden
		// parent reports false. A null view gives false.
		return (view==null) ? false:view.isShown();
	}


}
