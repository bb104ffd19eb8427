/*
 * Fills and reads a form of game-rule settings: spinners for rule, ranzi, road, three time
 * settings, a count and stone color, plus a judge checkbox. bindViews builds every spinner list
 * once. setRuleInfo turns a GOGameRuleInfo into spinner positions, and getRuleInfo turns the
 * positions back into values on a new GOGameRuleInfo. gameType, set by applyGameType, decides
 * which spinners are locked, and GmRoadSpinnerListener reads it to keep roadSpinner in line with
 * ranziSpinner. The two buttons hide the panel and report the outcome to the callback.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicDftTimeSet;
import com.veldaren.android.baseapp.BasicNMSpinnerAdpter;
import com.veldaren.android.baseapp.BasicTimeSetVal;
import com.veldaren.android.baseapp.frame.FmGmOpeMarkDef;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.gmgo.GoTextUtils;
import com.veldaren.android.gmgo.R;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rule settings panel. Agree and disagree are both reported to callback as DLGTP_CONSULT, with "1"
 * for agree and "0" for disagree.
 */
public class GmRulePanel implements View.OnClickListener{
	
	public View root;
	public boolean  isProposing = false;
	/**
	 * Starts at 1 and is replaced only by applyGameType. It is package-private so
	 * GmRoadSpinnerListener can read it.
	 */
	int  gameType;
	public TextView  titleView ;
	public Spinner   ruleSpinner ;
	public Spinner   ranziSpinner ;
	public Spinner   roadSpinner ;
	public Spinner   tmAllSpinner ;
	public Spinner   tmSndSpinner ;
	public Spinner   tmSctSpinner ;
	public Spinner   regCtSpinner ;
	public CheckBox  judgeCheck; 
	public Button	okButton; 
	public Button	cancelButton; 
	public Spinner   stoneColSpinner ;
	
	private FmGmPnlMethod callback;
	/**
	 * gameType is set before bindViews, which attaches the listener that reads it. applyGameType
	 * is not called here, so the title and the spinners' enabled states are not set by the
	 * constructor.
	 */
	public GmRulePanel(View root,FmGmPnlMethod  _callback){
		super();
		this.root = root;
		callback = _callback;
		gameType = 1;
		bindViews();
	}
	/**
	 * Type 1 gets the gm_grdtp title suffix, resets rule, ranzi and road to position 0, and
	 * disables ranzi and road; ruleSpinner is reset but keeps its enabled state and text style.
	 * Any other type gets gm_frdtp and enables all three with bold text. The title is rebuilt from
	 * gm_consult on each call, so suffixes never pile up.
	 */
	private void applyGameType(int type){
		String title = GoTextUtils.getMainString(R.string.gm_consult);
		gameType = type;
		if(type== 1){
			title += " - "+GoTextUtils.getMainString(R.string.gm_grdtp);
			titleView.setText(title);
			ranziSpinner.setEnabled(false);
			roadSpinner.setEnabled(false);
			ruleSpinner.setSelection(0);
			ranziSpinner.setSelection(0);
			roadSpinner.setSelection(0);
			// getChildAt(0) is each spinner's shown item view and may be null before layout. A
			// failed cast or styling call is ignored, and the enabled and selection changes above
			// still stand.
			try{
			 TextView ttTxt = (TextView)ranziSpinner.getChildAt(0);
			 if(ttTxt != null)
			    ttTxt.setTextAppearance(root.getContext(), R.style.TxtSPinGRAY1);
			 ttTxt = (TextView)roadSpinner.getChildAt(0);
			 if(ttTxt != null)
			    ttTxt.setTextAppearance(root.getContext(), R.style.TxtSPinGRAY1);
			}catch(Exception e){}
		}else{
			title += " - "+GoTextUtils.getMainString(R.string.gm_frdtp);
			titleView.setText(title);
			ruleSpinner.setEnabled(true);
			ranziSpinner.setEnabled(true);
			roadSpinner.setEnabled(true);
			try{
			   TextView ttTxt = (TextView)ruleSpinner.getChildAt(0);
			    if(ttTxt != null) 
			    ttTxt.setTextAppearance(root.getContext(), R.style.TxtNMBOLD);
			   ttTxt = (TextView)ranziSpinner.getChildAt(0);
			   if(ttTxt != null)
			     ttTxt.setTextAppearance(root.getContext(), R.style.TxtNMBOLD);
			   ttTxt = (TextView)roadSpinner.getChildAt(0);
			   if(ttTxt != null)
			     ttTxt.setTextAppearance(root.getContext(), R.style.TxtNMBOLD);
			}catch(Exception e){}
		}		
	}
	private void bindViews(){
		// Does nothing when root is null, which leaves every view field null.
		if(root != null){
			titleView	 = (TextView)root.findViewById(R.id.csttitle);
			ruleSpinner	 = (Spinner)root.findViewById(R.id.spinrule);
			ranziSpinner	 = (Spinner)root.findViewById(R.id.spinranzi);
			roadSpinner	 = (Spinner)root.findViewById(R.id.spinroad);
			okButton = (Button)root.findViewById(R.id.btmbtnok);
			cancelButton= (Button)root.findViewById(R.id.btmbtncnl);
			judgeCheck = (CheckBox)root.findViewById(R.id.chkbxjdge);
			BasicAppUtil.setupCheckBox(judgeCheck, 4.0f);
			// The five sub-selectors reuse the same child ids, txtspnnt and spinsel, so each
			// lookup runs inside its own container rather than on root.
			View subSel = root.findViewById(R.id.tmallsel);
			 TextView ttNTxt = (TextView)subSel.findViewById(R.id.txtspnnt);
			 ttNTxt.setText(GoTextUtils.getMainString(R.string.tmcap_tmall));
			 tmAllSpinner = (Spinner)subSel.findViewById(R.id.spinsel);
			 
			 subSel = root.findViewById(R.id.tmsecsel);
			 ttNTxt = (TextView)subSel.findViewById(R.id.txtspnnt);
			 ttNTxt.setText(GoTextUtils.getMainString(R.string.tmcap_tmsnd));
			 tmSndSpinner = (Spinner)subSel.findViewById(R.id.spinsel);
			 
			 subSel = root.findViewById(R.id.tmsctsel);
			 ttNTxt = (TextView)subSel.findViewById(R.id.txtspnnt);
			 ttNTxt.setText(GoTextUtils.getMainString(R.string.tmcap_tmsct));
			 tmSctSpinner = (Spinner)subSel.findViewById(R.id.spinsel);
			 
			 subSel = root.findViewById(R.id.regctsel);
			 ttNTxt = (TextView)subSel.findViewById(R.id.txtspnnt);
			 ttNTxt.setText(GoTextUtils.getMainString(R.string.gm_apreg));
			 regCtSpinner = (Spinner)subSel.findViewById(R.id.spinsel);
			 
			 subSel = root.findViewById(R.id.stncolsel);
			 ttNTxt = (TextView)subSel.findViewById(R.id.txtspnnt);
			 ttNTxt.setText(GoTextUtils.getMainString(R.string.gm_stsel));
			 
			 stoneColSpinner = (Spinner)subSel.findViewById(R.id.spinsel);
			 
			 
			okButton.setText(GoTextUtils.getMainString(R.string.cap_agree));
			cancelButton.setText(GoTextUtils.getMainString(R.string.cap_drgt));
		    okButton.setOnClickListener(this);
		    cancelButton.setOnClickListener(this);
		    
		    // Every adapter is built with the main activity from BasicApplication. Each spinner's
		    // item order fixes the position mapping that setRuleInfo and getRuleInfo use.
		    BasicActivity activity= BasicApplication.getInstance().getMainActivity(); 
		    BasicNMSpinnerAdpter adpter = new BasicNMSpinnerAdpter(activity,ruleItems());
		    ruleSpinner.setAdapter(adpter);
			
		    
	    adpter = new BasicNMSpinnerAdpter(activity,ranziItems());
		ranziSpinner.setAdapter(adpter);
		    
			
		   adpter = new BasicNMSpinnerAdpter(activity,roadItems());
		 roadSpinner.setAdapter(adpter);
					
			
			adpter = new BasicNMSpinnerAdpter(activity,tmAllItems());
		  tmAllSpinner.setAdapter(adpter);
					
			
			 adpter = new BasicNMSpinnerAdpter(activity,tmSndItems());
		 tmSndSpinner.setAdapter(adpter);
					
			
			 adpter = new BasicNMSpinnerAdpter(activity,tmSctItems());
		  tmSctSpinner.setAdapter(adpter);
					
			// setAdapter resets a spinner's selection, so the default time positions are applied
			// only after those adapters are in place. defVal is filled by
			// BasicDftTimeSet.set_DftTmSel_GO.
			BasicTimeSetVal defVal = new BasicTimeSetVal();
			BasicDftTimeSet.set_DftTmSel_GO(defVal);
			tmAllSpinner.setSelection(defVal.tm_all_sel);
			tmSndSpinner.setSelection(defVal.tm_snd_sel);
			tmSctSpinner.setSelection(defVal.tm_sct_sel);
					
			
			 adpter = new BasicNMSpinnerAdpter(activity,regCtItems());
		  regCtSpinner.setAdapter(adpter);
					
					
			 adpter = new BasicNMSpinnerAdpter(activity,stoneColItems());
			stoneColSpinner.setAdapter(adpter);		
			
			// Attached last, once ranziSpinner and roadSpinner both have their adapters.
			ranziSpinner.setOnItemSelectedListener(new GmRoadSpinnerListener(this));
			
     	}
	}
	/**
	 * In getRuleInfo, position 0 stands for game_rule 1 and position 1 for game_rule 2. These
	 * labels, like most lists here, get a leading space.
	 */
	private List ruleItems(){
		List lIs = new ArrayList();
		lIs.add(" "+GoTextUtils.getMainString(R.string.GAME_RULECHN));
		lIs.add(" "+GoTextUtils.getMainString(R.string.GAME_RULEJP));
		return lIs;
	}
	/**
	 * There are ten entries, so a position equals a yield_count from 0 to 9.
	 */
	private List ranziItems(){
		List lIs = new ArrayList();
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD0));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD1));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD2));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD3));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD4));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD5));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD6));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD7));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD8));
		lIs.add(" "+GoTextUtils.getMainString(R.string.FMT_YD9));
		return lIs;
	}
	/**
	 * Positions 0, 1 and 2 map to game_road 19, 13 and 9.
	 */
	private List roadItems(){
		List lIs = new ArrayList();
		lIs.add(" "+GoTextUtils.getMainString(R.string.GAME_ROAD_19));
		lIs.add(" "+GoTextUtils.getMainString(R.string.GAME_ROAD_13));
		lIs.add(" "+GoTextUtils.getMainString(R.string.GAME_ROAD_9));
		return lIs;
	}
	
	
	
	/**
	 * Each label list comes from a BasicDftTimeSet string array. getRuleInfo uses the chosen
	 * position as an index into the matching value array: csmtm_all here, and csmtm_snd, csmtm_sct
	 * and csmtm_regct for the next three. Each pair must therefore have the same length and order.
	 */
	private List tmAllItems(){
		List lIs = new ArrayList();
		for(int i=0;i<BasicDftTimeSet.csmtm_all_str.length;i++){
		 lIs.add(" "+BasicDftTimeSet.csmtm_all_str[i]);
		}
		return lIs;
	}
	private List tmSndItems(){
		List lIs = new ArrayList();
		for(int i=0;i<BasicDftTimeSet.csmtm_snd_str.length;i++){
		 lIs.add(" "+BasicDftTimeSet.csmtm_snd_str[i]);
		}
		return lIs;
	}

	private List tmSctItems(){
		List lIs = new ArrayList();
		for(int i=0;i<BasicDftTimeSet.csmtm_sct_str.length;i++){
		 lIs.add(" "+BasicDftTimeSet.csmtm_sct_str[i]);
		}
		return lIs;
	}
	private List regCtItems(){
		List lIs = new ArrayList();
		for(int i=0;i<BasicDftTimeSet.csmtm_regct_str.length;i++){
		 lIs.add(" "+BasicDftTimeSet.csmtm_regct_str[i]);
		}
		return lIs;
	}	
	/**
	 * This list has no leading space. Positions 0, 1 and 2 are stored directly as stone_col 0, 1
	 * and 2.
	 */
	private List stoneColItems(){
		List lIs = new ArrayList();
		lIs.add(GoTextUtils.getMainString(R.string.stcol_random));
		lIs.add(GoTextUtils.getMainString(R.string.black_alias));
		lIs.add(GoTextUtils.getMainString(R.string.white_alias));
		return lIs;
	}
	
	/**
	 * The panel is hidden before the callback runs, so the callback sees it already hidden. The
	 * parameters carry only the decision, not the chosen settings.
	 */
	public void confirm(){
		setVisible(false);
        if(callback != null){
        	callback.doFmMethod(FmGmOpeMarkDef.DLGTP_CONSULT, new String[]{"1"});
        }			
	}
    
	public void setRuleInfo(GOGameRuleInfo ruleInfo){
		// A null ruleInfo changes nothing. applyGameType runs first because it resets rule, ranzi
		// and road, which the steps below then overwrite. Time and count fields go through
		// BasicDftTimeSet's index lookups.
		if(ruleInfo == null) return;
		applyGameType(ruleInfo.game_type);
		tmAllSpinner.setSelection(BasicDftTimeSet.get_TmAllSelIdx(ruleInfo.time_base));
		tmSndSpinner.setSelection(BasicDftTimeSet.get_SndSelIdx(ruleInfo.time_sec));
		tmSctSpinner.setSelection(BasicDftTimeSet.get_SctSelIdx(ruleInfo.time_count));
		
		regCtSpinner.setSelection(BasicDftTimeSet.get_RetCtSelIdx(ruleInfo.regt_count));
		judgeCheck.setChecked(ruleInfo.orbit_judge);
		// Re-enabled on each call; only type 1 with a positive yield_count locks it again.
		stoneColSpinner.setEnabled(true);
		// In type 1 the road spinner is not set here and stays where applyGameType put it. A
		// yield_count of 1 to 9 selects that position, and any larger value falls back to position
		// 1, so 12 gives 1. Zero or less leaves ranzi at 0. When ranzi changes to a nonzero
		// position, GmRoadSpinnerListener holds road at 0 and disabled.
		if(ruleInfo.game_type  == 1 ){
			 if(ruleInfo.game_rule == 2)
				 ruleSpinner.setSelection(1);
		     else 
		    	 ruleSpinner.setSelection(0);
			 if(ruleInfo.yield_count>0){
              	 stoneColSpinner.setEnabled(false);
            	 if(ruleInfo.yield_count<=9)
             	   ranziSpinner.setSelection(ruleInfo.yield_count);	
            	 else 
                   ranziSpinner.setSelection(1);	
			 }
			 // stone_col 1 and 2 select those positions; any other value selects 0.
			 if(ruleInfo.stone_col == 1){
			    stoneColSpinner.setSelection(1);
			 }else if(ruleInfo.stone_col == 2){
			    stoneColSpinner.setSelection(2);
			 }else{
				stoneColSpinner.setSelection(0);
			 }
		}else{
			// game_road 9 selects position 2 and 13 selects position 1. Every other value, 19
			// included, selects 0.
			if(ruleInfo.game_road == 9)
				roadSpinner.setSelection(2); 
			else if(ruleInfo.game_road == 13)
				roadSpinner.setSelection(1); 
			
			else roadSpinner.setSelection(0);
			
			if(ruleInfo.game_rule == 2)
				ruleSpinner.setSelection(1);
			else 
				ruleSpinner.setSelection(0);
			// Unlike type 1, a yield_count above 9 resets ranzi to 0 here, so 12 gives 0.
			if(ruleInfo.yield_count <= 9 && ruleInfo.yield_count > 0){
			    ranziSpinner.setSelection(ruleInfo.yield_count);
			}else
				ranziSpinner.setSelection(0);
			if(ruleInfo.stone_col == 1){
				 stoneColSpinner.setSelection(1);
			 }else if(ruleInfo.stone_col == 2){
				 stoneColSpinner.setSelection(2);
			 }else{
				  stoneColSpinner.setSelection(0);
			 }
		}
		
	}
	
	
	public void setRuleInfoAndShow(GOGameRuleInfo ruleInfo, boolean _isProposing) {
		
		// The rule is applied before the panel becomes visible. isProposing is only stored here.
		setRuleInfo(ruleInfo);
		isProposing = _isProposing;
		setVisible(true);
	}
	/**
	 * INVISIBLE keeps the panel's layout space. A null root is ignored.
	 */
	public void setVisible(boolean visible) { 
		if(root != null){
			if(visible){
				root.setVisibility(View.VISIBLE);
			}else{
				root.setVisibility(View.INVISIBLE);
			}
			
		}
	}
	/**
	 * Writes the fields below onto new GOGameRuleInfo(dst); game_type is not written here. Rule
	 * position 1 becomes game_rule 2 and anything else becomes 1, so a game_rule of 0 passed
	 * through setRuleInfo comes back as 1. Road positions 2, 1 and 0 become 9, 13 and 19.
	 */
	public GOGameRuleInfo getRuleInfo(GOGameRuleInfo dst ){
		  GOGameRuleInfo ruleInfo = new GOGameRuleInfo(dst);
		  if(ruleSpinner.getSelectedItemPosition()==1){
			  ruleInfo.game_rule = 2;
		  }else{
			  ruleInfo.game_rule = 1;
		  }
		  ruleInfo.yield_count = ranziSpinner.getSelectedItemPosition();
		  if(roadSpinner.getSelectedItemPosition()== 2){
			  ruleInfo.game_road = 9;
		  }else if(roadSpinner.getSelectedItemPosition()== 1){
			  ruleInfo.game_road = 13;
		  }else{
			   ruleInfo.game_road = 19;
		  }
		  
		  
		  // The spinner position indexes the value array directly; for example, tmAllSpinner at
		  // position 3 yields csmtm_all[3].
		  ruleInfo.time_base = BasicDftTimeSet.csmtm_all[tmAllSpinner.getSelectedItemPosition()];
		  ruleInfo.time_sec = BasicDftTimeSet.csmtm_snd[tmSndSpinner.getSelectedItemPosition()];
		  ruleInfo.time_count = BasicDftTimeSet.csmtm_sct[tmSctSpinner.getSelectedItemPosition()];
		  
		  ruleInfo.regt_count = BasicDftTimeSet.csmtm_regct[regCtSpinner.getSelectedItemPosition()];
		  ruleInfo.orbit_judge = judgeCheck.isChecked();
		  if(stoneColSpinner.getSelectedItemPosition()== 2){
			  ruleInfo.stone_col = 2;
		  }else if(stoneColSpinner.getSelectedItemPosition()== 1){
			  ruleInfo.stone_col = 1;
		  }else{
			   ruleInfo.stone_col = 0;
		  }
		return ruleInfo;
	}
	/**
	 * Mirrors confirm: it hides the panel first, then reports the refusal to the callback if one
	 * is set.
	 */
	public void cancel(){
		setVisible(false);
        if(callback != null){
        	callback.doFmMethod(FmGmOpeMarkDef.DLGTP_CONSULT, new String[]{"0"});
        }
	}
	/**
	 * Compares the clicked view by identity with the two buttons; clicks from any other view are
	 * ignored.
	 */
	@Override
	public void onClick(View v){
		if (v == okButton)
		{
			    confirm(); 
		} 
		else if (v == cancelButton)
		{
			    cancel();
		}
		
	}
	
}
