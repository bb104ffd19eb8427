/*
 * Listens on GmRulePanel's ranziSpinner and keeps roadSpinner in step with it. A nonzero ranzi
 * position resets the road spinner to position 0, disables it and grays its shown text. Position 0
 * re-enables it with bold text, except when the panel's gameType is 1, where it stays as
 * applyGameType left it.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.veldaren.android.gmgo.R;

class GmRoadSpinnerListener implements AdapterView.OnItemSelectedListener{
	 final GmRulePanel owner;
	 
	 GmRoadSpinnerListener(GmRulePanel owner){
		 this.owner = owner;
	 }
	 
	 @Override
	 public void onItemSelected(AdapterView parent, View view, int position, long id) {
		 // any handicap locks the board size to the first entry
		 if(owner.ranziSpinner.getSelectedItemPosition()> 0){
			 owner.roadSpinner.setSelection(0);
			 owner.roadSpinner.setEnabled(false);
			 try{
				  // getChildAt(0) is the spinner's shown item view and can be null before layout.
				  // Any cast or styling failure is ignored.
				  TextView ttTxt = (TextView)owner.roadSpinner.getChildAt(0);
				  if(ttTxt != null)
				      ttTxt.setTextAppearance(owner.root.getContext(), R.style.TxtSPinGRAY1);
				   
			}catch( Exception  e){}
		 }else{
		    if(owner.gameType != 1){
			     owner.roadSpinner.setEnabled(true);
				 try{
					 TextView ttTxt = (TextView)owner.roadSpinner.getChildAt(0);
					  if(ttTxt != null)
					      ttTxt.setTextAppearance(owner.root.getContext(), R.style.TxtNMBOLD);
					 }catch( Exception  e){}
		    }
		 }
		 
	 }
	 @Override
	 public void onNothingSelected(AdapterView parent) { 
		 
	 }
	 
}
