/*
 * Shows one player's name, remaining time, second count and icon in a panel view, and restyles the
 * panel when it is selected or the time changes. The panel works only when its three text views
 * are found; otherwise every setter of the text views and setSelected do nothing. setTime stores
 * in compactTime whether the time is shown as bare seconds, and both setSelected and setTime read
 * it to choose the time style.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.gmgo.GoTextUtils;
import com.veldaren.android.gmgo.R;

import java.util.ArrayList;

/**
 * ClockPanel.
 * 玩家信息及计时面板
 */
public class ClockPanel {
	
	/**
	 * Set true only in the constructor, when the name, time and second views all exist; the icon
	 * view is not part of this check.
	 */
	public boolean enabled = false;			  // 是否可用
	/**
	 * Kept by setTime: true for a time under ten seconds or a negative time, false for ten seconds
	 * or more.
	 */
	private boolean compactTime = false;	  // 是否为压缩显示（时间不超过10秒）
	private String statusText = "";			  // 状态说明
	/**
	 * Chosen at construction; refreshIcon reapplies it after showReadyIcon has replaced the icon.
	 */
	private boolean bitmapOnFlag = true;	  // 是否显示高亮图标
	private String valueText = "";			  // 名字
	private Bitmap activeIcon;				  // 高亮图标
	private Bitmap idleIcon;				  // 非高亮图标
	
	public View view;				  // 面板view
	private boolean selected;			  // 是否选中
	
	public TextView nameView;			  // name view
	public TextView timeView;			  // 时间框view
	public TextView secondView;			  // 读秒
	private ImageView iconView;			  // 图标
	
	public ClockPanel(View view) {
		this(view, true);
	}
	
	/**
	 * 初始化
	 * @param view
	 * @param on
	 */
	public ClockPanel(View view, boolean on) {
		//加载图标资源
		ArrayList<?> reslist;
		reslist = (ArrayList<?>)BasicActivity.getBitmapRes();
		// At least five entries are needed so that index 4 exists; with fewer entries, or no list,
		// both icons stay null and applyIcon sets nothing.
		if((reslist != null)&&(reslist.size() >= 5)){
			activeIcon = (Bitmap)reslist.get(3);
			idleIcon = (Bitmap)reslist.get(4);
		}
		if (view != null) {
			this.view = view;
			nameView = (TextView) this.view.findViewById(R.id.utname);
			timeView = (TextView) this.view.findViewById(R.id.ubtm);
			secondView = (TextView) this.view.findViewById(R.id.ubsecct);
			iconView = (ImageView) this.view.findViewById(R.id.imgstn);
			if ((nameView != null) && (timeView != null) && (secondView != null)) {
				enabled = true;
				bitmapOnFlag = on;	//存储是否显示高亮标识
				selected = false;	//设置默认为未选择状态
				setSelected(this.selected);
				//设置高亮图标
				applyIcon(this.bitmapOnFlag);
			}
		}
	}
	
	/**
	 * 设置高亮图标
	 * @param on
	 */
	private void applyIcon(boolean on){
		//加载高亮图标
		Resources r = BasicAppUtil.get_AppResources();
		if (r != null) {
			// The resources are only checked, not used. The plain icon is the fallback when the
			// highlighted one is wanted but missing, and with both icons null the current image is
			// left as it is.
			if(on && (activeIcon != null)){
				iconView.setImageBitmap(activeIcon);
			}else if(idleIcon != null){
				iconView.setImageBitmap(idleIcon);
			}
		}
	}
	
	/**
	 * 获取状态文本
	 * @return
	 */
	public String getStatusText(){
		return statusText;
	}
	
	/**
	 * 设置读秒时间
	 * @param cnt
	 */
	public void setSecondCount(int cnt){
		if(enabled){
			secondView.setText(Integer.toString(cnt));
		}
	}
	
	/**
	 * 重置面板
	 * @param Name
	 */
	public void reset(String Name){
		setName(Name);
		setTimeText("00:00:00");
		setSecondText("0");
		setSelected(false);
		selected = false;
	}
	
	/** 设置选中状态
	 * @param selected
	 */
	public void setSelected(boolean selected) {
		// 执行设置操作
		if(enabled && ((this.selected != selected))){
			this.selected = selected;
			if (selected == true) {
				// 设置高亮参数
				view.setBackgroundResource(R.drawable.pnlbk_rd_dk_1);
				nameView.setTextAppearance(view.getContext(),R.style.UsIfTxtEnb);
				if(compactTime){
					timeView.setTextAppearance(view.getContext(),R.style.TMDisCt10Enb);
				}else{
					timeView.setTextAppearance(view.getContext(),R.style.UsIfTimeEnb);
				}
				secondView.setTextAppearance(view.getContext(),R.style.UsIfSctEnb);
				// Selected text gets a shadow of radius 3 offset 2 down; the unselected branch
				// sets radius 0, which removes it.
				nameView.setShadowLayer(3.0f,0f,2f,0xb0000000); 
				timeView.setShadowLayer(3.0f,0f,2f,0xb0000000);
				secondView.setShadowLayer(3.0f,0f,2f,0xb0000000);
			} else {
				// 取消高亮 参数
				view.setBackgroundResource(R.drawable.pnlbk_rd_lg_1);
				nameView.setTextAppearance(view.getContext(),R.style.UsIfTxtDsb);
				if(compactTime){
					timeView.setTextAppearance(view.getContext(),R.style.TMDisCt10Dsb);
				}else{
					timeView.setTextAppearance(view.getContext(),R.style.UsIfTimeDsb);
				}
				secondView.setTextAppearance(view.getContext(),R.style.UsIfSctDsb);
				nameView.setShadowLayer(0f,0f,0f,0xb0000000);
				timeView.setShadowLayer(0f,0f,0f,0xb0000000);
				secondView.setShadowLayer(0f,0f,0f,0xb0000000);
			}//end if
		}//end if
	}
	
	/** 显示准备图标
	 *  
	 */
	public void showReadyIcon(){
		Resources r = BasicAppUtil.get_AppResources();
		if (r != null) {
			iconView.setImageDrawable(r.getDrawable(R.drawable.gm_ready));
		}
	}
	
	/** 设置剩余时间显示
	 * @param t 时间 （秒）
	 */
	public void setTime(int t){
		String timeValue;
		// A negative time only marks the panel compact; the text and style stay as they were, and
		// this branch runs even when the panel is disabled.
		if(t < 0){
			compactTime = true;
		}else if(enabled){
			// 在时间下置相应的显示方式
			if(t > 9){
				timeValue = GoTextUtils.formatTime(t);
				compactTime = false;
			}else{
				timeValue = Integer.toString(t);
				compactTime = true;
			}
			//显示时间
			setTimeText(timeValue);
			if(!selected){
				if(compactTime){
					timeView.setTextAppearance(view.getContext(),R.style.TMDisCt10Dsb);
				}else{
					timeView.setTextAppearance(view.getContext(),R.style.UsIfTimeDsb);
				}
			}else{
				if(compactTime){
					timeView.setTextAppearance(view.getContext(),R.style.TMDisCt10Enb);
				}else{
					timeView.setTextAppearance(view.getContext(),R.style.UsIfTimeEnb);
				}
			}
		}
	}
	
	/** 设置名字
	 * @param Name
	 */
	public void setName(String Name){
		if(enabled){
			valueText = Name;
			nameView.setText(Name);
		}
	}
	
	//显示高亮图标
	public void refreshIcon(){
		applyIcon(this.bitmapOnFlag);
	}
	
	/**
	 *  设置时间显示框
	 * @param Text
	 */
	public void setTimeText(String Text){
		if(enabled){
			timeView.setText(Text);
		}
	}
	
	/** 
	 *  设置状态说明
	 * @param statusText
	 */	
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}
	
	/** 设置秒数显示
	 * @param Text
	 */
	public void setSecondText(String Text){
		if(enabled){
			secondView.setText(Text);
		}
	}
}
