/*
 * Runs the registration screen: four fields (an email-like id, an alias, a password and its
 * confirmation) are checked locally when they lose focus and again on submit. The id and alias are
 * also sent to the gate server for an availability check, and answers come back through onCheckId,
 * onCheckAlias and onRegister. A register answer of 0 saves the credentials to the local user list
 * and starts a platform login, and onLogin then finishes the activity. The close flag links
 * onResume and onPause, so the form is reset and registered as the pop activity only when the
 * screen is opened afresh. The del flags, kept by the text watchers and read by onTouch, record
 * which fields currently show a clear icon.
 */
package com.veldaren.android.register;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldaren.android.action.GateCheckAliasAction;
import com.veldaren.android.action.GateCheckIdAction;
import com.veldaren.android.action.GateRegisterAction;
import com.veldaren.android.action.PlatformLoginAction;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.FileUtil;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.baseapp.listener.RegistryListener;
import com.veldaren.android.data.UserPwd;
import com.veldaren.android.def.LoginType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.handler.ChannelHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends Activity implements View.OnFocusChangeListener,
		View.OnTouchListener, RegistryListener, LoginListener {
	
	/**
	 * True while the id field shows its clear icon; IdWatcher sets it, and onTouch clears the
	 * field only while it is true.
	 */
	private boolean delId;
	
	/**
	 * Same role as delId for the alias field, kept by AliasWatcher.
	 */
	private boolean delAlias;
	
	/**
	 * Same role for the password field, kept by PwdWatcher.
	 */
	private boolean delPwd;
	
	/**
	 * Same role for the confirmation field, kept by Pwd2Watcher.
	 */
	private boolean delPwd2;
	
	/**
	 * When true, the next onResume resets the form and onPause unregisters the pop activity. It
	 * starts true so the first resume initializes, onResume clears it so a plain pause and resume
	 * keeps typed text, and the back key or onLogin set it again.
	 */
	private boolean close = true;

	/**
	 * 初始化对象
	 */
	private void initialize() {
		// Clearing the flags together with the drawables keeps onTouch from wiping a field whose
		// icon is already gone.
		delPwd2 = false;
		delPwd = false;
		delAlias = false;
		delId = false;
		EditText eid = (EditText) this.findViewById(R.id.edit_reg_id);
		eid.setText("");
		eid.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// Focusing the id field fires onFocusChange with hasFocus true, which restores its blue
		// tip.
		eid.requestFocusFromTouch();
		TextView tid = (TextView) this.findViewById(R.id.text_reg_id);
		tid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
		tid.setText(R.string.tipRegId);
		EditText ealias = (EditText) this.findViewById(R.id.edit_reg_alias);
		ealias.setText("");
		ealias.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		TextView talias = (TextView) this.findViewById(R.id.text_reg_alias);
		talias.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
		talias.setText(R.string.tipRegAlias);
		EditText epwd = (EditText) this.findViewById(R.id.edit_reg_pwd);
		epwd.setText("");
		epwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		TextView tpwd = (TextView) this.findViewById(R.id.text_reg_pwd);
		tpwd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
		tpwd.setText(R.string.tipRegPwd);
		EditText epwd2 = (EditText) this.findViewById(R.id.edit_reg_pwd2);
		epwd2.setText("");
		epwd2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		TextView tpwd2 = (TextView) this.findViewById(R.id.text_reg_pwd2);
		tpwd2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
		tpwd2.setText(R.string.tipRegPwd2);
		// 注册按钮
		Button rd = (Button) this.findViewById(R.id.btn_register_do);
		// onClick disables the button while a register request is pending, so a reset form must
		// enable it again.
		rd.setEnabled(true);
	}
	
	/**
	 * 检查名称（非ASCII字符不做检查）
	 * 
	 * @param str 用户输入内容
	 * @return true:匹配 false:不匹配
	 */
	private boolean checkAlias(String str) {
		// Only ASCII characters are tested; any char above 127 is skipped, so "张三" passes. ASCII
		// chars must be letters, digits, '_', '-' or '.', and those three symbols may not be first
		// or last, so "a.b" passes while ".ab" and "a b" fail. An empty string passes, but every
		// caller rejects empty input first.
		boolean success = false;
		int n = str.length() - 1;
		for (int i = 0; i <= n; i++) {
			char c = str.charAt(i);
			if (c > 127) {
				continue;
			}
			if ((i == 0 || i == n) && (c == '_' || c == '-' || c == '.')) {
				return success;
			}
			if ((c < '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z') &&
					(c != '_' && c != '-' && c != '.')) {
				return success;
			}
		}
		success = true;
		return success;
	}
	
	/**
	 * 检查ID（邮箱格式）
	 * 
	 * @param str 用户输入内容
	 * @return true:匹配 false:不匹配
	 */
	private boolean checkId(String str) {
		// Accepts letters and digits plus exactly one '@' and at least one '.'; '_' and '-' are
		// rejected anywhere by the character test below. The first or last char may not be '_',
		// '-', '@' or '.', and an empty string fails because pos stays -1.
		boolean success = false;
		int n = str.length() - 1;
		int pos = -1;
		int point = -1;
		for (int i = 0; i <= n; i++) {
			char c = str.charAt(i);
			if ((i == 0 || i == n) && (c == '_' || c == '-' || c ==
					'@' || c == '.')) {
				return success;
			}
			if (c == '@') {
				if (pos != -1) {
					return success;
				}
				pos = i;
			} else if (c  == '.') {
				// point keeps the last '.', so the test below concerns the final dot only.
				point = i;
			} else if ((c < '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
				return success;
			}
		}
		success = pos >= 0 && point >= 0 && point > pos + 1;
		if (success) {
			success = str.charAt(pos - 1) != '.' && str.charAt(pos + 1) != '.';
		}
		return success;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.register_main);
		
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// Sizes scale with screen height: on a 1280 px screen each field is 7/80 of it, 112 px,
		// and the id field's top margin is 19/128, 190 px. The casts need the fields to sit in a
		// LinearLayout.
		int hr = (int) (7.0f * dm.heightPixels / 80.0f);
		EditText eid = (EditText) this.findViewById(R.id.edit_reg_id);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) eid.getLayoutParams();
		lp.topMargin = (int) (19.0f * dm.heightPixels / 128.0f);
		lp.height = hr;
		eid.setOnFocusChangeListener(this);
		eid.setOnTouchListener(this);
		eid.addTextChangedListener(new IdWatcher());
		EditText ealias = (EditText) this.findViewById(R.id.edit_reg_alias);
		lp = (LinearLayout.LayoutParams) ealias.getLayoutParams();
		lp.height = hr;
		ealias.setOnFocusChangeListener(this);
		ealias.setOnTouchListener(this);
		ealias.addTextChangedListener(new AliasWatcher());
		EditText epwd = (EditText) this.findViewById(R.id.edit_reg_pwd);
		lp = (LinearLayout.LayoutParams) epwd.getLayoutParams();
		lp.height = hr;
		epwd.setOnFocusChangeListener(this);
		epwd.setOnTouchListener(this);
		epwd.addTextChangedListener(new PwdWatcher());
		EditText epwd2 = (EditText) this.findViewById(R.id.edit_reg_pwd2);
		lp = (LinearLayout.LayoutParams) epwd2.getLayoutParams();
		lp.height = hr;
		// The confirmation field gets no focus listener, so it is only checked on submit.
		epwd2.setOnTouchListener(this);
		epwd2.addTextChangedListener(new Pwd2Watcher());
		// 注册按钮
		hr = (int) (5.0f * dm.heightPixels / 64.0f);
		int hrb = (int) (11.0f * dm.heightPixels / 320.0f);
		Button rd = (Button) this.findViewById(R.id.btn_register_do);
		lp = (LinearLayout.LayoutParams) rd.getLayoutParams();
		lp.height = hr;
		lp.topMargin = hrb;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a fresh opening resets the form, and clearing close makes later resumes keep what
		// the user typed.
		if (close) {
			close = false;
			
			this.initialize();
			
			BasicApplication app = BasicApplication.getInstance();
			app.setPopActivity(this);
		}
	}

	@Override
	protected void onPause() {
		// Only a closing pause (back key or finished login) drops this activity as the pop
		// activity.
		if (close) {
			BasicApplication app = BasicApplication.getInstance();
			app.setPopActivity(null);
		}
		super.onPause();
	}
	
	/**
	 * 保存注册之后的用户信息
	 * 
	 * @param id ID
	 * @param pwd 密码
	 */
	private void saveRegistry(String id, String pwd) {
		// 写入登录信息
		List<UserPwd> lu = new ArrayList<UserPwd>();
		// Stored entries whose user is empty are dropped before the new entry is appended.
		List<String> list = FileUtil.read("com_veldaren_users.dat");
		for (String s : list) {
			UserPwd u = UserPwd.fromString(s);
			if (!"".equals(u.getUser())) {
				lu.add(u);
			}
		}
		// The new entry's index is written as the saved position; with two valid stored users, pos
		// is 2 and the user list grows to three.
		int pos = lu.size();
		UserPwd u = new UserPwd();
		u.setUser(id);
		u.setPwd(pwd);
		lu.add(u);
		FileUtil.write("com_veldaren_pos.dat", Integer.valueOf(pos));
		List<String> sl = UserPwd.getStringList(lu);
		FileUtil.write("com_veldaren_users.dat", sl);
		BasicApplication app = BasicApplication.getInstance();
		// Flags the login list to be read again so it picks up the file just written.
		app.setReloadLoginList(true);
	}
	
	/**
	 * 开始登录
	 */
	private void startLogin() {
		EditText et = (EditText) this.findViewById(R.id.edit_reg_id);
		// The id is trimmed and the password is not, matching the checks in onClick.
		final String id = et.getText().toString().trim();
		et = (EditText) this.findViewById(R.id.edit_reg_pwd);
		final String pwd = et.getText().toString();
		// 保存信息
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				saveRegistry(id, pwd);
			}
		});
		// 登录
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				BasicActivity act = BasicApplication.getInstance()
					.getMainActivity();
				// Before the platform login, a running main activity is exited; with none, the
				// channel is closed directly.
				if (act != null) {
					act.doExit();
				} else {
					ChannelHandler.close();
				}
				PlatformLoginAction action = new PlatformLoginAction(
						LoginType.qipai.name(), id, pwd);
				try {
					// Both address and port are taken at index 1 of the platform server settings.
					String addr = ServerConfig.getPlatformServer(1);
					int port = ServerConfig.getPlatformPort(1);
					ChannelHandler.connect(addr, port, action);
				} catch (Exception e) {
					Log.e("GameGoActivity", "Login Failed", e);
					// On a failed connect, a main activity present at that point is exited too
					// before the error alert.
					BasicActivity act2 = BasicApplication.getInstance()
						.getMainActivity();
					if (act2 != null) {
						act2.doExit();
					}
					BasicApplication app = BasicApplication.getInstance();
					app.alert(R.string.errConnection);
				}
			}
		});
	}

	public void onClick(View v) {
		// Checks run in the order id, alias, password, confirmation; the first failure marks its
		// label red and returns, so only one error shows at a time.
		if (v.getId() == R.id.btn_register_do) {
			EditText et = (EditText) this.findViewById(R.id.edit_reg_id);
			String id = et.getText().toString().trim();
			if ("".equals(id)) {
				TextView tv = (TextView) this.findViewById(R.id.text_reg_id);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
				tv.setText(R.string.errRegNoId);
				return;
			}
			if (!this.checkId(id)) {
				TextView tv = (TextView) this.findViewById(R.id.text_reg_id);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
				tv.setText(R.string.errRegInvalidId);
				return;
			}
			et = (EditText) this.findViewById(R.id.edit_reg_alias);
			String alias = et.getText().toString().trim();
			if ("".equals(alias)) {
				TextView tv = (TextView) this.findViewById(R.id.text_reg_alias);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
				tv.setText(R.string.errRegNoAlias);
				return;
			}
			if (!this.checkAlias(alias)) {
				TextView tv = (TextView) this.findViewById(R.id.text_reg_alias);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
				tv.setText(R.string.errRegInvalidAlias);
				return;
			}
			et = (EditText) this.findViewById(R.id.edit_reg_pwd);
			String pwd = et.getText().toString();
			if ("".equals(pwd)) {
				TextView tv = (TextView) this.findViewById(R.id.text_reg_pwd);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
				tv.setText(R.string.errRegNoPwd);
				return;
			}
			int n = pwd.length();
			// Length is counted in UTF-16 chars and must be 6 to 16, the same range onFocusChange
			// uses.
			if (n < 6 || n > 16) {
				TextView tv = (TextView) this.findViewById(R.id.text_reg_pwd);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
				tv.setText(R.string.errRegInvalidPwd);
				return;
			}
			et = (EditText) this.findViewById(R.id.edit_reg_pwd2);
			String pwd2 = et.getText().toString();
			if (!pwd.equals(pwd2)) {
				TextView tv = (TextView) this.findViewById(R.id.text_reg_pwd2);
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
				tv.setText(R.string.errRegInvalidPwd2);
				return;
			}
			final Button btn = (Button) this.findViewById(R.id.btn_register_do);
			// Blocks repeat submits until onRegister or a failed connect enables the button again.
			btn.setEnabled(false);
			final String fid = id;
			final String falias = alias;
			final String fpwd = pwd;
			ThreadUtil.execute(new Runnable() {
				@Override
				public void run() {
					GateRegisterAction action = new GateRegisterAction(fid,
							falias, fpwd);
					try {
						// Sends id, alias and password through the gate server; the answer arrives
						// through onRegister.
						ChannelHandler.connect(ServerConfig.GATE_SERVER, ServerConfig.GATE_PORT, action);
					} catch (Exception e) {
						Log.e("RegisterActivity", "Check Id Failed", e);
						BasicApplication app = BasicApplication
							.getInstance();
						app.alert(R.string.errConnection);
						// This code runs inside a task passed to ThreadUtil, so the button change
						// is posted to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								btn.setEnabled(true);
							}
						});
					}
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back marks the screen as closing so onPause drops the pop activity and the next opening
		// resets the form; super still handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus restores the blue tip. Losing it validates locally and, only if valid,
		// asks the gate server whether the id is free, with the answer going to onCheckId.
		if (v.getId() == R.id.edit_reg_id) {
			TextView tv = (TextView) this.findViewById(R.id.text_reg_id);
			if (hasFocus) {
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
				tv.setText(R.string.tipRegId);
			} else {
				EditText et = (EditText) this.findViewById(R.id.edit_reg_id);
				String str = et.getText().toString().trim();
				if ("".equals(str)) {
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegNoId);
					return;
				}
				if (!this.checkId(str)) {
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegInvalidId);
					return;
				}
				final String id = str;
				ThreadUtil.execute(new Runnable() {
					@Override
					public void run() {
						GateCheckIdAction action = new GateCheckIdAction(id);
						try {
							ChannelHandler.connect(ServerConfig.GATE_SERVER, ServerConfig.GATE_PORT, action);
						} catch (Exception e) {
							Log.e("RegisterActivity", "Check Id Failed", e);
							BasicApplication app = BasicApplication
								.getInstance();
							app.alert(R.string.errConnection);
						}
					}
				});
			}
		} else if (v.getId() == R.id.edit_reg_alias) {
			// Same flow as the id branch, with the availability answer going to onCheckAlias.
			TextView tv = (TextView) this.findViewById(R.id.text_reg_alias);
			if (hasFocus) {
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
				tv.setText(R.string.tipRegAlias);
			} else {
				EditText et = (EditText) this.findViewById(R.id.edit_reg_alias);
				String str = et.getText().toString().trim();
				if ("".equals(str)) {
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegNoAlias);
					return;
				}
				if (!this.checkAlias(str)) {
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegInvalidAlias);
					return;
				}
				final String alias = str;
				ThreadUtil.execute(new Runnable() {
					@Override
					public void run() {
						GateCheckAliasAction action = new GateCheckAliasAction(
								alias);
						try {
							ChannelHandler.connect(ServerConfig.GATE_SERVER, ServerConfig.GATE_PORT, action);
						} catch (Exception e) {
							Log.e("RegisterActivity", "Check Alias Failed", e);
							BasicApplication app = BasicApplication
								.getInstance();
							app.alert(R.string.errConnection);
						}
					}
				});
			}
		} else if (v.getId() == R.id.edit_reg_pwd) {
			TextView tv = (TextView) this.findViewById(R.id.text_reg_pwd);
			if (hasFocus) {
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
				tv.setText(R.string.tipRegPwd);
				// Focusing the password also resets the confirmation label, which has no focus
				// listener of its own.
				TextView tv2 = (TextView) this.findViewById(R.id.text_reg_pwd2);
				tv2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
				tv2.setText(R.string.tipRegPwd2);
			} else {
				EditText et = (EditText) this.findViewById(R.id.edit_reg_pwd);
				String str = et.getText().toString();
				if ("".equals(str)) {
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegNoPwd);
					return;
				}
				int n = str.length();
				if (n < 6 || n > 16) {
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegInvalidPwd);
					return;
				}
				// A valid password only turns the icon green; the tip text stays and no server
				// check is made.
				tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_green, 0, 0, 0);
			}
		}
	}
	
	public void onCheckId(int result) {
		// 0 means the id is free; any other value marks it duplicated.
		if (result == 0) {
			TextView tv = (TextView) this.findViewById(R.id.text_reg_id);
			tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_green, 0, 0, 0);
			tv.setText(R.string.errRegValidId);
		} else {
			this.setDuplicatedId();
		}
	}
	
	private void setDuplicatedId() {
		TextView tv = (TextView) this.findViewById(R.id.text_reg_id);
		tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
		tv.setText(R.string.errRegDuplicatedId);
	}
	
	public void onCheckAlias(int result) {
		// 0 means the alias is free; any other value marks it duplicated.
		if (result == 0) {
			TextView tv = (TextView) this.findViewById(R.id.text_reg_alias);
			tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_green, 0, 0, 0);
			tv.setText(R.string.errRegValidAlias);
		} else {
			this.setDuplicatedAlias();
		}
	}
	
	private void setDuplicatedAlias() {
		TextView tv = (TextView) this.findViewById(R.id.text_reg_alias);
		tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
		tv.setText(R.string.errRegDuplicatedAlias);
	}
	
	public void onRegister(int result) {
		// every answer but 0 leaves the form to be corrected and sent again
		this.findViewById(R.id.btn_register_do).setEnabled(result != 0);
		// Codes: 0 starts the login, 1 and 4 mark the id, 2 the alias, 3 both; any other value
		// only re-enables the button.
		switch (result) {
		case 0:
			{
				this.startLogin();
			}
			break;
		case 1:
		case 4:
			{
				this.setDuplicatedId();
			}
			break;
		case 2:
			{
				this.setDuplicatedAlias();
			}
			break;
		case 3:
			{
				this.setDuplicatedId();
				this.setDuplicatedAlias();
			}
			break;
		}
	}

	@Override
	public void onLogin(boolean login) {
		// Runs whatever the login outcome, setting close so the following onPause unregisters the
		// pop activity.
		close = true;
		this.finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int width = v.getWidth();
			// px is the distance from the right edge in raw pixels; with width 600 and x 570, px
			// is 30, inside the 48 px clear zone.
			int px = width - (int) event.getX();
			// 点击右侧删除图标区域
			if (px <= 48 && px >= 0) {
				if (v.getId() == R.id.edit_reg_id) {
					if (delId) {
						EditText et = (EditText) v;
						et.setText("");
						et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
				} else if (v.getId() == R.id.edit_reg_alias) {
					if (delAlias) {
						EditText et = (EditText) v;
						et.setText("");
						et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
				} else if (v.getId() == R.id.edit_reg_pwd) {
					if (delPwd) {
						EditText et = (EditText) v;
						et.setText("");
						et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
				} else if (v.getId() == R.id.edit_reg_pwd2) {
					if (delPwd2) {
						EditText et = (EditText) v;
						et.setText("");
						et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
				}
			}
		}
		// Returning false lets the EditText still handle the touch, such as placing the cursor.
		return false;
	}

	/**
	 * ID文本修改事件
	 */
	private final class IdWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			EditText et = (EditText) RegisterActivity.this.findViewById(R.id.edit_reg_id);
			String text = et.getText().toString().trim();
			// Trimmed, so spaces alone count as empty. The icon is set only when the flag changes,
			// not on every keystroke.
			if ("".equals(text)) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				delId = false;
			} else if (!delId) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edt_del, 0);
				delId = true;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s,
				int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s,
				int start, int before, int count) {

		}

	}

	/**
	 * 名称文本修改事件
	 */
	private final class AliasWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			EditText et = (EditText) RegisterActivity.this.findViewById(R.id.edit_reg_alias);
			// Trimmed as for the id, so an alias of only spaces hides the clear icon.
			String text = et.getText().toString().trim();
			if ("".equals(text)) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				delAlias = false;
			} else if (!delAlias) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edt_del, 0);
				delAlias = true;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s,
				int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s,
				int start, int before, int count) {

		}

	}

	/**
	 * 密码文本修改事件
	 */
	private final class PwdWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			EditText et = (EditText) RegisterActivity.this.findViewById(R.id.edit_reg_pwd);
			// Not trimmed, so a password of spaces still shows the clear icon.
			String text = et.getText().toString();
			if ("".equals(text)) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				delPwd = false;
			} else if (!delPwd) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edt_del, 0);
				delPwd = true;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s,
				int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s,
				int start, int before, int count) {

		}

	}

	/**
	 * 确认密码文本修改事件
	 */
	private final class Pwd2Watcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			EditText et = (EditText) RegisterActivity.this.findViewById(R.id.edit_reg_pwd2);
			// Not trimmed, matching the password field and the equality check in onClick.
			String text = et.getText().toString();
			if ("".equals(text)) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				delPwd2 = false;
			} else if (!delPwd2) {
				et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edt_del, 0);
				delPwd2 = true;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s,
				int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s,
				int start, int before, int count) {

		}

	}
}
