/*
 * Shows one player's slot in a game room: nickname, remaining time, a seconds count and a stone
 * image, and switches the slot between an active and an inactive look. setQPView resets everything
 * to a blank name, "00:00:00", "0", the stone bitmap and the inactive state. The time text's style
 * depends on two flags, is_focus and is_tmdsc, so setPnlFocus and setUsNowTmStr(int) each read the
 * flag the other one sets. A null panel view leaves every control null.
 */
package com.veldaren.android.baseapp.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicStrUtil;
import com.veldaren.android.baseapp.R;

public class GmRmUsIfPnlMnger
{
	/**
	 * Starts false, so a first setPnlFocus(false) changes nothing.
	 */
	private boolean is_focus=false;//是否用户使用中
	private String us_id="";//用户id
	
	private TextView tv_usname;//用户昵称
	private TextView tv_tm;//用户剩余时间
	private TextView tv_scetm;//用户秒读
	private ImageView imgvw_stn;//用户棋子颜色
	
	private Bitmap bmp_st=null;//上子的图像
	/**
	 * True when the time is shown as a short countdown; it selects the GMTMDisCt10 styles instead
	 * of the GMUsIfTime styles.
	 */
	private boolean is_tmdsc=false;
	
	//当前的昵称
	private String usnk_show="";
	
	private View sv_pnl;

	public GmRmUsIfPnlMnger(View uspnlview,Bitmap stnimg)
	{
		//只有传进来的view不为空才使用，否则等于不存在是没意义的
		if(uspnlview!=null)
		{
			sv_pnl = uspnlview;
			bmp_st = stnimg;
			
			tv_usname = (TextView)sv_pnl.findViewById(R.id.utname);
			tv_tm = (TextView)sv_pnl.findViewById(R.id.ubtm);
			tv_scetm = (TextView)sv_pnl.findViewById(R.id.ubsecct);
			imgvw_stn = (ImageView)sv_pnl.findViewById(R.id.imgstn);
				
			// setQPView runs only when the three text views were found.
			if(tv_usname!=null&&tv_tm!=null&&tv_scetm!=null)
			{
				//成功
				setQPView("");
			}


		}
		
	}
	
	public void setQPView(String usname)
	{
		setUsNameStr(usname);
		setUsNowTmStr("00:00:00");
		setUsSctCtStr("0");
		set_UsImgStone();

		setPnlFocus(false);
	}

	//设置本面板为激活模式
	public void setPnlFocus(boolean isfcs)
	{
		// Restyling happens only when the state changes, so passing the current state does
		// nothing.
		if(is_focus!=isfcs)
		{
			is_focus=isfcs;
			
			if(is_focus)
			{
				//激活自己
				sv_pnl.setBackgroundResource(R.drawable.pnlbk_rd_dk_1);
				tv_usname.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfTxtEnb);
				tv_usname.setBackgroundResource(R.drawable.txtbk_fc);
				if(is_tmdsc)
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMTMDisCt10Enb);
				else
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfTimeEnb);	
				tv_scetm.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfSctEnb);
				tv_scetm.setBackgroundResource(R.drawable.txtbk_fc);
			}
			else
			{
				//反激活自己
				sv_pnl.setBackgroundResource(R.drawable.pnlbk_rd_lg_1);
				tv_usname.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfTxtDsb);
				tv_usname.setBackgroundResource(R.drawable.txtbk_dsb);
				if(is_tmdsc)
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMTMDisCt10Dsb);
				else
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfTimeDsb);				
				tv_scetm.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfSctDsb);
				tv_scetm.setBackgroundResource(R.drawable.txtbk_dsb);
			}
		}
	}
	
	/**
	 * 设置用户姓名
	 * @param usnm 用户姓名
	 */
	public void setUsNameStr(String usnm)
	{
		// Cached so that getUsNameStr returns the last name set without reading the view.
		usnk_show =	usnm;
		tv_usname.setText(usnm);
	}
	/**
	 * 获取用户显示的名字
	 * @return 用户显示的名字
	 */
	public String getUsNameStr()
	{
		return usnk_show;
	}
	/**
	 * 设置用户时间
	 * @param ntm 用户目前剩余时间
	 */
	public void setUsNowTmStr(String ntm)
	{
		tv_tm.setText(ntm);
	}	
	
	/**
	 * 设置用户id
	 * @param usid 用户id
	 */
	public void setUs_UsId(String usid)
	{
		us_id = usid;
	}	
	/**
	 * 获取用户id
	 * @return 用户id
	 */
	public String getUs_UsId()
	{
		return us_id;
	}

	/**
	 * 设置用户秒读
	 * @param secct 用户秒读
	 */
	public void setUsSctCtStr(String secct)
	{

		tv_scetm.setText(secct);
	}	
	
	/**
	 * 设置用户秒读
	 * @param secct 用户秒读
	 */
	public void setUsSctCtStr(int secct)
	{

		tv_scetm.setText(Integer.toString(secct));
	}		
	
	/**
	 * 设置用户当前时间
	 * @param ntm 用户目前剩余时间
	 */
	public void setUsNowTmStr(int ntm)
	{
		// Above 9 the value is formatted by BasicStrUtil.getStr_TimeShow and uses the normal
		// style; 0 to 9 shows as a bare number in the countdown style, so 7 shows "7". A negative
		// value only sets the countdown flag and leaves the text and style unchanged.
		String tmstr;
		if(ntm<0)
		{
			is_tmdsc=true;
		}
		else 
		{
			if(ntm>9)
			{
				tmstr = BasicStrUtil.getStr_TimeShow(ntm);
				is_tmdsc=false;
			}
			else	
			{
				tmstr = Integer.toString(ntm);
				is_tmdsc=true;
			}
		
			//字符串先设置
			setUsNowTmStr(tmstr);
		
			//显示样式调整
			if(is_focus)
			{
				if(is_tmdsc)
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMTMDisCt10Enb);
				else
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfTimeEnb);	
			}
			else
			{
				if(is_tmdsc)
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMTMDisCt10Dsb);
				else
					tv_tm.setTextAppearance(sv_pnl.getContext(), R.style.GMUsIfTimeDsb);					
			}
			
		}

	}	
	
	/**
	 * 设置用户显示为拿起的样子
	 */
	public void set_UsImgHand()
	{

		// The gm_ready image stays until set_UsImgStone puts the stone bitmap back.
		imgvw_stn.setImageResource(R.drawable.gm_ready);

	}
	
	/**
	 * 设置用户真的是上子
	 */
	public void set_UsImgStone()
	{
		// A null bitmap clears the image instead of leaving the previous one.
		if(bmp_st==null)
		{
			imgvw_stn.setImageDrawable(null);
		}
		else	
			imgvw_stn.setImageBitmap(bmp_st);
	}
	
}
