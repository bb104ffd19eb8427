/*
 * Binds a consult panel and turns its two buttons into a yes-or-no callback. The constructor fills
 * the title and button captions from the app's string resources. It labels four spinner rows and
 * gives each spinner an adapter built from the BasicDftTimeSet arrays or a stone-colour list. All
 * lookup happens once, at construction, and only if the panel view is non-null. Nothing in this
 * class reads the spinner selections; the callback receives only the button choice.
 */
package com.veldaren.android.baseapp.frame;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicDftTimeSet;
import com.veldaren.android.baseapp.BasicNMSpinnerAdpter;
import com.veldaren.android.baseapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the consult panel: both buttons hide it and report the choice to m_fmprc through
 * DLGTP_CONSULT, with "1" for agree and "0" for disagree.
 */
public class GmConsultPnlMnger implements View.OnClickListener
{

	/**
	 * Receiver of the consult result; when null, a button click only hides the panel.
	 */
	private FmGmPnlMethod m_fmprc;	
	public View sv_pnl;	
	public boolean p_is_fstshow=false;	
	public TextView ctrl_txv_title;
	public Button ctrl_btn_ok;
	public Button ctrl_btn_no;

	public Spinner ctrl_spn_tmall;
	public Spinner ctrl_spn_tmstepsnd;
	public Spinner ctrl_spn_regct;
	public Spinner ctrl_spn_stcol;
	
	/**
	 * Picks the second stone-colour entry: 1 gives the red label, any other value gives the white
	 * label.
	 */
	public int chess_type=1;
	
	public GmConsultPnlMnger(View sview,FmGmPnlMethod fmd,int chesstype)
	{
		sv_pnl = sview;
		m_fmprc = fmd;
		// Assigned before iniAllRes because getData_StCol reads it while the colour spinner is
		// being filled.
		chess_type=chesstype;
		iniAllRes();
	}
	
	/**
	 * The four spinner rows share the same child ids (txtspnnt for the caption, spinsel for the
	 * spinner), so each caption and spinner is looked up inside its own row view rather than in
	 * sv_pnl. With a null sv_pnl nothing runs and every control field stays null.
	 */
	private void iniAllRes()
	{
		if(sv_pnl!=null)
		{
			Resources rs= BasicAppUtil.get_AppResources();
			
			ctrl_txv_title= (TextView)sv_pnl.findViewById(R.id.csttitle);
			ctrl_btn_ok = (Button)sv_pnl.findViewById(R.id.btmbtnok);
			ctrl_btn_no = (Button)sv_pnl.findViewById(R.id.btmbtncnl);
			
			ctrl_txv_title.setText(BasicAppUtil.get_StringFromAppRes(rs,R.string.gm_consult));
			ctrl_btn_ok.setText(BasicAppUtil.get_StringFromAppRes(rs,R.string.cap_agree));
			ctrl_btn_no.setText(BasicAppUtil.get_StringFromAppRes(rs,R.string.cap_drgt));
			
			View tmsv = sv_pnl.findViewById(R.id.tmallsel);
			TextView tcap = (TextView)tmsv.findViewById(R.id.txtspnnt);
			tcap.setText(BasicAppUtil.get_StringFromAppRes(rs,R.string.tmcap_tmall));
			ctrl_spn_tmall = (Spinner)tmsv.findViewById(R.id.spinsel);
			
			tmsv = sv_pnl.findViewById(R.id.tmsecsel);
			tcap = (TextView)tmsv.findViewById(R.id.txtspnnt);
			tcap.setText(BasicAppUtil.get_StringFromAppRes(rs,R.string.tmcap_tmstp));
			ctrl_spn_tmstepsnd = (Spinner)tmsv.findViewById(R.id.spinsel);
			
			tmsv = sv_pnl.findViewById(R.id.regctsel);
			tcap = (TextView)tmsv.findViewById(R.id.txtspnnt);
			tcap.setText(BasicAppUtil.get_StringFromAppRes(rs,R.string.gm_apreg));
			ctrl_spn_regct = (Spinner)tmsv.findViewById(R.id.spinsel);
			
			tmsv = sv_pnl.findViewById(R.id.stncolsel);
			tcap = (TextView)tmsv.findViewById(R.id.txtspnnt);
			tcap.setText(BasicAppUtil.get_StringFromAppRes(rs,R.string.gm_stsel));
			ctrl_spn_stcol = (Spinner)tmsv.findViewById(R.id.spinsel);
			
			ctrl_btn_ok.setOnClickListener(this);
			ctrl_btn_no.setOnClickListener(this);		
			
			// The adapters use the application's main activity as their context, not the panel's
			// own context.
			BasicApplication myapp = BasicApplication.getInstance();
			BasicActivity myatv = myapp.getMainActivity();
		
			BasicNMSpinnerAdpter adtmall = new BasicNMSpinnerAdpter(myatv,getData_TmAll());
			ctrl_spn_tmall.setAdapter(adtmall);
			BasicNMSpinnerAdpter adtmstpsnd = new BasicNMSpinnerAdpter(myatv,getData_TmStepSnd());
			ctrl_spn_tmstepsnd.setAdapter(adtmstpsnd);
			BasicNMSpinnerAdpter adtrgct = new BasicNMSpinnerAdpter(myatv,getData_Regct());
			ctrl_spn_regct.setAdapter(adtrgct);
			BasicNMSpinnerAdpter adtstcol = new BasicNMSpinnerAdpter(myatv,getData_StCol());
			ctrl_spn_stcol.setAdapter(adtstcol);
		}
	}

	/**
	 * 获得总时间限制列表
	 * @return 数据列表
	 */
	private List<String> getData_TmAll()
	{
		// Keeps the order and count of csmtm_all_str, so spinner position i matches array index i;
		// each entry is only prefixed with one space.
		List<String> dataList = new ArrayList<String>();
		
		for(int i=0;i<BasicDftTimeSet.csmtm_all_str.length;i++)
		{
			dataList.add(" "+ BasicDftTimeSet.csmtm_all_str[i]);
		}		
		return dataList;
	}	

	/**
	 * 获得单步时间限制列表
	 * @return 数据列表
	 */
	private List<String> getData_TmStepSnd()
	{
		// Same mapping as the total-time list, built from csmtm_stpsnd_str.
		List<String> dataList = new ArrayList<String>();
		
		for(int i=0;i<BasicDftTimeSet.csmtm_stpsnd_str.length;i++)
		{
			dataList.add(" "+ BasicDftTimeSet.csmtm_stpsnd_str[i]);
		}		
		return dataList;
	}	
	
	/**
	 * 获得注册延时列表
	 * @return 数据列表
	 */
	private List<String> getData_Regct()
	{
		// Same mapping again, built from csmtm_regct_str.
		List<String> dataList = new ArrayList<String>();
		
		for(int i=0;i<BasicDftTimeSet.csmtm_regct_str.length;i++)
		{
			dataList.add(" "+ BasicDftTimeSet.csmtm_regct_str[i]);
		}		
		return dataList;
	}	
	
	/**
	 * 获得棋子颜色选择列表
	 * @return 数据列表
	 */
	private List<String> getData_StCol()
	{
		// Always three entries in a fixed order: random at position 0, red or white at 1, black at
		// 2; for example, chess_type 2 gives random, white, black.
		List<String> dataList = new ArrayList<String>();
		Resources rs= BasicAppUtil.get_AppResources();
		
		dataList.add(BasicAppUtil.get_StringFromAppRes(rs,R.string.stcol_random));
		
		if(chess_type==1)
			dataList.add(BasicAppUtil.get_StringFromAppRes(rs,R.string.red_alias));
		else
			dataList.add(BasicAppUtil.get_StringFromAppRes(rs,R.string.white_alias));
			
		dataList.add(BasicAppUtil.get_StringFromAppRes(rs,R.string.black_alias));	
		
		return dataList;
	}	
	
	public void set_Visible(boolean isvis)
	{
		// INVISIBLE keeps the panel's layout space while hidden; without a panel view the call
		// does nothing.
		if(sv_pnl!=null)
		{
			if(isvis)
			{
				//显示
				sv_pnl.setVisibility(View.VISIBLE);
			}
			else	
				//隐藏
				sv_pnl.setVisibility(View.INVISIBLE);
		}

	}

	private void doSel_Ok()
	{
		
		// The panel is hidden before the callback runs, so a callback that shows it again leaves
		// it visible.
		set_Visible(false);
		if(m_fmprc!=null)
		{
			m_fmprc.doFmMethod(FmGmOpeMarkDef.DLGTP_CONSULT, new String[] {"1"});
		}
	}
	private void doSel_No()
	{
		set_Visible(false);
		if(m_fmprc!=null)
		{
			m_fmprc.doFmMethod(FmGmOpeMarkDef.DLGTP_CONSULT, new String[] {"0"});
		}
	}
	@Override
	public void onClick(View arg0)
	{
		// Compares by identity against the two buttons; clicks from any other view are ignored.
		if(arg0==ctrl_btn_ok)
			doSel_Ok();
		else if(arg0==ctrl_btn_no)
			doSel_No();
	}
}
