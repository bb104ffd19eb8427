/*
 * Login screen that loads saved accounts from local files, fetches the server configuration, and
 * signs the user in through a ChannelHandler connection opened on a worker thread. On first entry,
 * onResume disables the three buttons and requests server info. onServerInfo then records the
 * servers, compares the app version with the server's, may open the start walkthrough, and enables
 * the buttons again. A login or guest click disables the buttons and connects, and onLogin either
 * saves the identity or closes the channel and enables the buttons again. userList, userPos and
 * hasUser are shared by resetLogin, the text watchers, the touch handler and saveIdentity.
 */
package com.veldaren.android.appgo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.veldaren.android.action.GuestLoginAction;
import com.veldaren.android.action.PlatformLoginAction;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.FileUtil;
import com.veldaren.android.baseapp.HttpManager;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.data.UserPwd;
import com.veldaren.android.def.LoginType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.ServerInfo;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.handler.ChannelHandler;

import java.util.ArrayList;
import java.util.List;

public class GameGOActivity extends Activity implements View.OnTouchListener,
		LoginListener, HttpManager.HttpListener {
	/**
	 * Request codes that onActivityResult matches on: REQ_USER_LIST for the saved-account picker,
	 * REQ_START for the start walkthrough.
	 */
	private static final int REQ_USER_LIST = 1;
	private static final int REQ_START = 2;

	/**
	 * Starts true. onResume clears it once setup begins, and it is set again by Back or by a full
	 * quit. onPause closes the channel only while it is true, so moving to another screen of this
	 * app keeps the connection open.
	 */
	private boolean close = true;
	/**
	 * Whether any saved account exists. It picks the highlighted or grey identity icon and lets a
	 * tap on that icon open the account list.
	 */
	private boolean hasUser;
	/**
	 * Set once onServerInfo has run. Only after that does onResume enable buttons that register or
	 * login clicks left disabled.
	 */
	private boolean canLogin;
	/**
	 * Set by saveIdentity when the first account is stored, so that the next onResume switches the
	 * identity icon to the highlighted one.
	 */
	private boolean redraw = false;
	/**
	 * Installed versionCode. If the package lookup fails it stays 0, so any server version above 0
	 * counts as newer.
	 */
	private int version = 0;
	private List<UserPwd> userList;
	/**
	 * Index of the account used to prefill the form. It is read from the position file and reset
	 * to 0 by resetLogin when out of range.
	 */
	private int userPos;
	/**
	 * Created on the main thread in onCreate. saveIdentity and onServerInfo post work through it
	 * so views and userList are touched there.
	 */
	private Handler handler;

	/**
	 * Fills both fields from the account at userPos, or blanks them when none is stored. hasUser
	 * is set before setText because setText fires IdWatcher, which reads hasUser to choose the
	 * icon. The save box is left unchecked only when a user is shown with an empty stored
	 * password; in every other case, including an empty list, it is checked.
	 */
	private void resetLogin() {
		String user = "";
		String pwd = "";
		EditText identityEdit = (EditText) findViewById(R.id.edit_identity);
        identityEdit.setInputType(InputType.TYPE_CLASS_TEXT|
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

		int size = userList.size();
		if (size > 0) {
			// A stale position falls back to the first account, e.g. position 3 after the list
			// shrank to 2 entries.
			if (userPos >= size) {
				userPos = 0;
			}
			UserPwd userPwd = userList.get(userPos);
			user = userPwd.getUser();
			pwd = userPwd.getPwd();
			hasUser = true;
		} else {
			hasUser = false;
		}
		identityEdit.setText(user);
		identityEdit.requestFocusFromTouch();

		EditText passwordEdit = (EditText) findViewById(R.id.edit_password);
		passwordEdit.setText(pwd);

		CheckBox saveCheck = (CheckBox) findViewById(R.id.cb_save);
		if (!"".equals(user)) {
			if ("".equals(pwd)) {
				saveCheck.setChecked(false);
			} else {
				saveCheck.setChecked(true);
			}
		} else {
			saveCheck.setChecked(true);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// versionCode is read once here and is used by onServerInfo and by the REQ_START result.
		try {
			PackageManager pm = this.getPackageManager();
			PackageInfo info = pm.getPackageInfo(this.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			version = info.versionCode;
		} catch (Exception e) {
			Log.e("GameGoActivity", e.getMessage(), e);
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenHeight = dm.heightPixels;
		// Sizes scale with the screen height. On a 1280 px tall screen the edit boxes are
		// 1280*7/80 = 112 px high, and the identity box gets a top margin of 1280*19/128 = 190 px.
		int editHeight = (int) (screenHeight * 7 / 80f);

		EditText identityEdit = (EditText) findViewById(R.id.edit_identity);
		LinearLayout.LayoutParams identityParams = (LinearLayout.LayoutParams) identityEdit
				.getLayoutParams();
		identityParams.topMargin = (int) (screenHeight * 19 / 128f);
		identityParams.bottomMargin = 2;
		identityParams.height = editHeight;

		identityEdit.addTextChangedListener(new IdWatcher());
		identityEdit.setOnTouchListener(this);

		EditText passwordEdit = (EditText) findViewById(R.id.edit_password);
		LinearLayout.LayoutParams passwordParams = (LinearLayout.LayoutParams) passwordEdit
				.getLayoutParams();
		passwordParams.height = editHeight;

		passwordEdit.addTextChangedListener(new PwdWatcher());
		passwordEdit.setOnTouchListener(this);

		// On the same 1280 px screen each button is 1280*5/64 = 100 px high with a 1280*11/320 =
		// 44 px top margin.
		int btnHeight = (int) (screenHeight * 5 / 64f);
		int btnMargin = (int) (screenHeight * 11 / 320f);

		Button button = (Button) findViewById(R.id.btn_login);
		LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) button
				.getLayoutParams();
		btnParams.height = btnHeight;
		btnParams.topMargin = btnMargin;

		Button registerButton = (Button) findViewById(R.id.btn_register);
		LinearLayout.LayoutParams registerParams = (LinearLayout.LayoutParams) registerButton
				.getLayoutParams();
		registerParams.height = btnHeight;
		registerParams.topMargin = btnMargin;

		Button guestButton = (Button) findViewById(R.id.btn_guest);
		LinearLayout.LayoutParams guestParams = (LinearLayout.LayoutParams) guestButton
				.getLayoutParams();
		guestParams.height = btnHeight;
		guestParams.topMargin = btnMargin;

		CheckBox saveCheck = (CheckBox) findViewById(R.id.cb_save);
		BasicAppUtil.setupCheckBox(saveCheck, 6f);

		// The list must be loaded before resetLogin, which indexes userList with userPos.
		readUserList();
		resetLogin();

        // Copies the app label into a shared static field on ServerConfig.
        ServerConfig.APP_LABEL = this.getResources().getString(R.string.app_label);
		handler = new Handler();
	}

	/**
	 * Rebuilds userList from the users file, one UserPwd per line, skipping entries with an empty
	 * user name. userPos is then taken from the first line of the position file, and keeps its
	 * current value when that file is empty.
	 */
	private void readUserList() {
		userList = new ArrayList<UserPwd>();
		List<String> users = FileUtil.read("com_veldaren_users.dat");
		for (String user : users) {
			UserPwd u = UserPwd.fromString(user);
			if (!"".equals(u.getUser())) {
				userList.add(u);
			}
		}
		List<String> posList = FileUtil.read("com_veldaren_pos.dat");
		if (posList.size() > 0) {
			userPos = Integer.parseInt(posList.get(0));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        BasicApplication.getInstance().setPopActivity(this);
        // Another screen can ask for a reload through a flag on the application. The flag is
        // cleared first so the reload happens once.
        if (BasicApplication.getInstance().isReloadLoginList()) {
            BasicApplication.getInstance().setReloadLoginList(false);
            readUserList();
            resetLogin();
        }

		// First entry, or coming back after Back. The buttons stay disabled until onServerInfo
		// runs. The config is loaded from the raw server resource, and the channel id and server
		// URL come from the manifest meta-data.
		if (close) {
			canLogin = false;
			close = false;
			Button loginButton = (Button) findViewById(R.id.btn_login);
			loginButton.setEnabled(false);
			Button registerButton = (Button) findViewById(R.id.btn_register);
			registerButton.setEnabled(false);
			Button guestButton = (Button) findViewById(R.id.btn_guest);
			guestButton.setEnabled(false);

			BasicApplication.getInstance().initConfig(this, R.raw.server);
            BasicApplication.getInstance().setFullQuit(false);
			try {
				ApplicationInfo appInfo = getPackageManager()
						.getApplicationInfo(getPackageName(),
								PackageManager.GET_META_DATA);
				String channelId = appInfo.metaData.getString("UMENG_CHANNEL");
				ServerConfig.CHANNEL_ID = channelId;

				String url = appInfo.metaData.getString("SERVER_URL");
				// Passes this activity as the HttpListener, so the result comes back through
				// onServerInfo.
				HttpManager.getServerInfo(url, this);
			} catch (Exception e) {
				Log.e("GameGoActivity", e.getMessage(), e);
			}
		} else {
            // A full quit was requested elsewhere, so the activity marks itself for setup on the
            // next start and finishes instead of showing the form.
            if (BasicApplication.getInstance().isFullQuit()) {
                close = true;
                finish();
                return;
            }

			// Buttons disabled by a register or login click come back only once server info has
			// been handled.
			if (canLogin) {
				Button loginButton = (Button) findViewById(R.id.btn_login);
				loginButton.setEnabled(true);
				loginButton.requestFocusFromTouch();

				Button guestButton = (Button) findViewById(R.id.btn_guest);
				guestButton.setEnabled(true);
				Button registerButton = (Button) findViewById(R.id.btn_register);
				registerButton.setEnabled(true);
			}
		}
		// Set by saveIdentity when the first account was stored.
		if (redraw) {
			redraw = false;
			EditText identityEdit = (EditText) findViewById(R.id.edit_identity);
			identityEdit.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.edt_user_h, 0, R.drawable.edt_del, 0);
		}
	}

	@Override
	protected void onPause() {
		// close is true only after Back or a full quit. In that case the channel is closed and the
		// activity stops being the application's pop activity.
		if (close) {
			ChannelHandler.close();
            BasicApplication.getInstance().setPopActivity(null);
		}
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// The picker returns the names the user deleted under "users". Every matching entry is
		// removed from userList, and the remaining list is written back on a worker thread.
		if (requestCode == REQ_USER_LIST) {
			String[] users = intent.getExtras().getStringArray("users");
			if (users.length > 0) {
				for (String user : users) {
					// i advances only when nothing was removed at that index, so adjacent
					// duplicates of a name are all removed.
					for (int i = 0; i < userList.size();) {
						UserPwd u = userList.get(i);
						if (u.getUser().equals(user)) {
							userList.remove(i);
						} else {
							++i;
						}
					}
				}
				// With no accounts left the identity icon turns grey, and tapping it no longer
				// opens the list because hasUser is false.
				if (userList.size() <= 0) {
					hasUser = false;
					EditText identityEdit = (EditText) findViewById(R.id.edit_identity);
					String text = identityEdit.getText().toString().trim();
					identityEdit.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.edt_user_g, 0, "".equals(text) ? 0
									: R.drawable.edt_del, 0);
				}

                // The list is turned into strings on the main thread; the worker thread only
                // writes that result.
                final List<String> stringList = UserPwd.getStringList(userList);
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.write("com_veldaren_users.dat", stringList);
                    }
                });
			}
		} else if (requestCode == REQ_START) {
			// Whatever the result code, the walkthrough is recorded as seen for this versionCode,
			// so onServerInfo skips it until the version rises. The early return skips the picker
			// handling below.
			FileUtil.write("com_veldaren_start.dat", Integer.valueOf(version));
			return;
		}
		// Only a RESULT_OK from the picker selects an account. Its "index" extra, default 0,
		// becomes userPos and the form is refilled.
		if (resultCode == Activity.RESULT_OK && requestCode == REQ_USER_LIST) {
			userPos = intent.getIntExtra("index", 0);
			resetLogin();
		}
	}

	/** Handle the messages about the window */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back marks the activity for teardown, so onPause closes the channel.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close = true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Routes the login, register and guest buttons by view id.
	 */
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_login) {
			onLoginClick(view);
		} else if (id == R.id.btn_register) {
			onRegisterClick(view);
		} else if (id == R.id.btn_guest) {
			onGuestLoginClick(view);
		}
	}

	/**
	 * Opens registration through an action string built from the package name. Login and guest
	 * stay disabled until onResume finds canLogin set and enables them; the register button itself
	 * stays enabled.
	 */
	private void onRegisterClick(View view) {
        String packageName = BasicApplication.getInstance().getPackageName();
        Intent intent = new Intent(packageName + ".RegisterActivity");
		startActivity(intent);

		Button loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setEnabled(false);
		Button guestButton = (Button) findViewById(R.id.btn_guest);
		guestButton.setEnabled(false);
	}

	/**
	 * Requires a non-empty trimmed identity and a non-empty untrimmed password, focusing the empty
	 * field and showing a toast otherwise. Login and guest are then disabled so another tap cannot
	 * start a second connection while this one runs.
	 */
	private void onLoginClick(View view) {
		EditText identityEdit = (EditText) findViewById(R.id.edit_identity);
		final String identity = identityEdit.getText().toString().trim();
		if ("".equals(identity)) {
			identityEdit.requestFocusFromTouch();
			Toast.makeText(this, R.string.errNoId, Toast.LENGTH_SHORT).show();
			return;
		}
		EditText passwordEdit = (EditText) findViewById(R.id.edit_password);
		String password = passwordEdit.getText().toString();
		if ("".equals(password)) {
			passwordEdit.requestFocusFromTouch();
			Toast.makeText(this, R.string.errNoPassword, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		Button loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setEnabled(false);
		Button guestButton = (Button) findViewById(R.id.btn_guest);
		guestButton.setEnabled(false);

		final LoginType loginType = identity.contains("@") ? LoginType.qipai
				: LoginType.alias;
		doLogin(loginType.name(), identity, password);
	}

	/**
	 * Uses the same connect path as doLogin, but with a GuestLoginAction. The register button is
	 * left enabled.
	 */
	private void onGuestLoginClick(View view) {
		Button loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setEnabled(false);
		Button guestButton = (Button) findViewById(R.id.btn_guest);
		guestButton.setEnabled(false);

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GuestLoginAction action = new GuestLoginAction();
                try {
                    // Host and port come from ServerConfig's platform entry 1.
                    String host = ServerConfig.getPlatformServer(1);
                    int port = ServerConfig.getPlatformPort(1);
                    ChannelHandler.connect(host, port, action);
                } catch (Exception e) {
                    Log.e("GameGoActivity", "Login Failed", e);
                    BasicActivity act = BasicApplication.getInstance()
                            .getMainActivity();
                    if (act != null) {
                        act.doExit();
                    }
                    BasicApplication.getInstance().alert(
                            R.string.errConnection);
                }
            }
        });
	}

    /**
     * Runs the platform login on a ThreadUtil worker. loginType is the LoginType name chosen in
     * onLoginClick, and key is the raw password.
     */
    private void doLogin(final String loginType, final String userId, final String key) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PlatformLoginAction action = new PlatformLoginAction(loginType,userId,key);
                try {
                    String host = ServerConfig.getPlatformServer(1);
                    int port = ServerConfig.getPlatformPort(1);
                    ChannelHandler.connect(host, port, action);
                } catch (Exception e) {
                    Log.e("GameGoActivity", "Login Failed", e);
                    BasicActivity act = BasicApplication.getInstance()
                            .getMainActivity();
                    if (act != null) {
                        act.doExit();
                    }
                    BasicApplication.getInstance().alert(
                            R.string.errConnection);
                }
            }
        });
    }

	/**
	 * Called after a successful login. The form is read where onLogin runs; the list update is
	 * then posted to the main thread. The position and, if changed, the list are written on a
	 * worker thread.
	 */
	private void saveIdentity() {
		CheckBox saveCheck = (CheckBox) findViewById(R.id.cb_save);
		final boolean savePwd = saveCheck.isChecked();
		EditText identityEdit = (EditText) findViewById(R.id.edit_identity);
		final String identity = identityEdit.getText().toString().trim();
		EditText passwordEdit = (EditText) findViewById(R.id.edit_password);
		final String password = passwordEdit.getText().toString();

		handler.post(new Runnable() {
			@Override
			public void run() {
				// Names match ignoring case, so "Bob" updates a stored "bob". With the save box
				// checked the password is replaced only if it differs; unchecked, a stored
				// password is blanked.
				int pos = -1;
				boolean needSave = false;
				for (int i = 0; i < userList.size(); i++) {
					UserPwd user = userList.get(i);
					if (identity.equalsIgnoreCase(user.getUser())) {
						pos = i;
						String pwd = user.getPwd();
						if (savePwd) {
							if (!pwd.equals(password)) {
								user.setPwd(password);
								needSave = true;
							}
						} else {
							if (!"".equals(pwd)) {
								user.setPwd("");
								needSave = true;
							}
						}
					}
				}
				// A new identity is appended, so its position is the size before the add, e.g. 2
				// for a list of two.
				if (pos == -1) {
					needSave = true;
					pos = userList.size();
					UserPwd user = new UserPwd();
					user.setUser(identity);
					user.setPwd(savePwd ? password : "");
					userList.add(user);
				}
				userPos = pos;
				final int savePos = userPos;
				// The position is always written. The list is written only when an entry was added
				// or a password changed; otherwise it is null.
				final List<String> stringList = needSave ? UserPwd
						.getStringList(userList) : null;
				ThreadUtil.execute(new Runnable() {
					@Override
					public void run() {
						FileUtil.write("com_veldaren_pos.dat", Integer.valueOf(savePos));
						if (stringList != null) {
							FileUtil.write("com_veldaren_users.dat", stringList);
						}
					}
				});
				// The first stored account makes the picker available. The identity icon is
				// refreshed in the next onResume.
				if (!hasUser) {
					hasUser = true;
					redraw = true;
				}
			}
		});

	}

	/**
	 * On failure the channel is closed and login and guest are enabled again for a retry.
	 */
	@Override
	public void onLogin(boolean succeed) {
		if (succeed) {
			saveIdentity();
		} else {
			ChannelHandler.close();

			Button loginButton = (Button) findViewById(R.id.btn_login);
			loginButton.setEnabled(true);

			Button guestButton = (Button) findViewById(R.id.btn_guest);
			guestButton.setEnabled(true);
		}
	}

	/**
	 * On finger lift, a tap in the leftmost 48 px of the identity box opens the account picker if
	 * accounts exist. Otherwise a tap in the rightmost 48 px of either box clears it. For a 400 px
	 * wide box, x = 370 gives an interval of 30 and clears the text. Returning false lets the
	 * EditText handle the touch as usual.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();

			if (hasUser && (x > 0 && x < 48) && v.getId() == R.id.edit_identity) {
				int len = userList.size();
				// Names are passed to the picker in userList order.
				String[] users = new String[len];
				for (int i = 0; i < len; i++) {
					UserPwd user = userList.get(i);
					users[i] = user.getUser();
				}

                String packageName = BasicApplication.getInstance().getPackageName();
                Intent intent = new Intent(packageName + ".LoginListActivity");
				Bundle bundle = new Bundle();
				bundle.putStringArray("users", users);
				intent.putExtras(bundle);
				startActivityForResult(intent, REQ_USER_LIST);
			} else {
				int width = v.getWidth();
				int interval = width - x;

				if (interval >= 0 && interval <= 48) {
					if (v.getId() == R.id.edit_identity) {
						((EditText) v).setText("");
					} else if (v.getId() == R.id.edit_password) {
						((EditText) v).setText("");
					}
				}
			}
		}
		return false;
	}

	/**
	 * A null result skips the server and version setup, but the buttons are still enabled below.
	 */
	@Override
	public void onServerInfo(ServerInfo servInfo) {
		if (servInfo != null) {
			ServerConfig.setServer(servInfo.getGate(), servInfo.getPlatforms());

			boolean ignoreUpdate = false;
			try {
				ApplicationInfo appInfo = getPackageManager()
						.getApplicationInfo(getPackageName(),
								PackageManager.GET_META_DATA);
				ignoreUpdate = appInfo.metaData.getBoolean("IGNORE_UPDATE",
						false);
			} catch (Exception e) {
				Log.e("GameGoActivity", e.getMessage(), e);
			}
			// An update is flagged when the server version exceeds versionCode and IGNORE_UPDATE
			// is not set, e.g. installed 5 against server 6. A forced update opens the upgrade
			// dialog and returns, leaving the buttons disabled and canLogin false.
			if (!ignoreUpdate && version < servInfo.getVersion()) {
                BasicApplication.getInstance().setNeedUpdate(true);
                BasicApplication.getInstance().setServerInfo(servInfo);
                if (servInfo.isForce()) {
                    String packageName = BasicApplication.getInstance()
                            .getPackageName();
                    Intent intent = new Intent(packageName + ".UpgradeDialog");
                    startActivity(intent);
                    return;
                }
			} else {
                BasicApplication.getInstance().setNeedUpdate(false);
            }
		}

		// Runs on the main thread. The walkthrough is shown unless the stored start version is at
		// least versionCode: stored 5 with installed 5 skips it, stored 4 with installed 5 shows
		// it.
		handler.post(new Runnable() {
			@Override
			public void run() {
				boolean showStart = true;
				List<String> l = FileUtil.read("com_veldaren_start.dat");
				if (l.size() > 0) {
					int startVersion = Integer.parseInt(l.get(0));
					if (startVersion >= version) {
						showStart = false;
					}
				}
				if (showStart) {
                    String packageName = BasicApplication.getInstance().getPackageName();
                    Intent intent = new Intent(
                            packageName + ".StartGoActivity");
					startActivityForResult(intent, REQ_START);
				}
				// The buttons are enabled even while the walkthrough is opening.
				canLogin = true;
				Button loginButton = (Button) findViewById(R.id.btn_login);
				loginButton.setEnabled(true);
				loginButton.requestFocusFromTouch();

				Button registerButton = (Button) findViewById(R.id.btn_register);
				registerButton.setEnabled(true);

				Button guestButton = (Button) findViewById(R.id.btn_guest);
				guestButton.setEnabled(true);
			}
		});
	}

	/**
	 * Shows the clear icon on the right of the password box only while it holds text, matching the
	 * right-edge clear zone in onTouch.
	 */
	private final class PwdWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			EditText passwordEdit = (EditText) findViewById(R.id.edit_password);
			String password = passwordEdit.getText().toString();
			if ("".equals(password)) {
				passwordEdit.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.edt_pwd, 0, 0, 0);
			} else {
				passwordEdit.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.edt_pwd, 0, R.drawable.edt_del, 0);
			}
		}
	}

	/**
	 * The left icon follows hasUser, and the clear icon shows only while the trimmed identity is
	 * non-empty. A blank identity, whitespace included, also empties the password.
	 */
	private final class IdWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			EditText identityEdit = (EditText) findViewById(R.id.edit_identity);
			int drawableRes = hasUser ? R.drawable.edt_user_h
					: R.drawable.edt_user_g;
			String identity = identityEdit.getText().toString().trim();
			if ("".equals(identity)) {
				identityEdit.setCompoundDrawablesWithIntrinsicBounds(
						drawableRes, 0, 0, 0);
				EditText passwordEdit = (EditText) findViewById(R.id.edit_password);
				passwordEdit.setText("");
			} else {
				identityEdit.setCompoundDrawablesWithIntrinsicBounds(
						drawableRes, 0, R.drawable.edt_del, 0);
			}
		}
	}
}
