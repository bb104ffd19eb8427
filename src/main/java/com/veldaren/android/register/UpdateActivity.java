/*
 * An Android screen that lets a user with an incomplete profile set an alias, gender, country and
 * play level, and then sends these choices to the server as an update request. onResume calls
 * initialize when needInit is true. initialize reads the local user's initialization bit mask to
 * decide which sections to show. The country and level fields open picker activities, and each
 * picker returns an index into resource arrays through onActivityResult. onClick checks the alias,
 * builds the request and writes it on a background thread. The reply arrives in onUpdate, which
 * either reports a duplicate alias or marks the user initialized and closes the screen.
 */
package com.veldaren.android.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.UpdateUserListener;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.login.UpdateRequest;

public class UpdateActivity extends Activity implements
		View.OnTouchListener, RadioGroup.OnCheckedChangeListener,
		UpdateUserListener {
	/**
	 * Index into both the countries name array and the countryIds array, so those two arrays must
	 * line up entry for entry.
	 */
	private int countryIndex;
	/**
	 * Index into the level name and level id arrays of the current chess type; the same value
	 * serves whichever game is configured.
	 */
	private int levelIndex;
	/**
	 * 1 when the male button is checked, 0 for any other button; initialize sets it to 1 along
	 * with checking that button.
	 */
	private int gender;
	/**
	 * Bit mask copied from the local user: bit 0x20 means gender and country are already set, and
	 * bit (1 << chess type ordinal) means the level for that game is set.
	 */
	private int initialization;
	/**
	 * True until initialize runs; it is set back to true on back, on finish after a server reply,
	 * and when the app is not initialized, so the next resume sets the screen up again.
	 */
	private boolean needInit = true;

	private void initialize() {
		needInit = false;
		
		LocalUser localUser = BasicApplication.getInstance().getLocalUser();
		String alias = localUser.getAlias();
		initialization = localUser.getInitialization();

		// initialize EditText box
		EditText editAlias = (EditText) this.findViewById(R.id.edit_reg_alias);
		// Only an alias starting with "*" can be edited; any other alias is shown disabled, with
		// its icons and hint removed.
		if (alias.startsWith("*")) {
			editAlias.setEnabled(true);
			setTipAlias();
			editAlias.setOnTouchListener(this);
			editAlias.addTextChangedListener(new AliasWatcher());
		}
		else {
			editAlias.setEnabled(false);
			editAlias.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
			TextView txv = (TextView)this.findViewById(R.id.text_reg_alias);
			txv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
			txv.setText("");
		}
		
		// The text is set after the watcher is attached, so afterTextChanged runs at once and
		// shows the delete icon for a non-empty editable alias.
		editAlias.setText(alias);
		
		LinearLayout genderLayout = (LinearLayout)this.findViewById(R.id.layoutGender);
		LinearLayout countryLayout = (LinearLayout)this.findViewById(R.id.layoutCountry);
		// bit 0x20 marks gender and country as already set
		if ((initialization & 0x20) == 0) {
			genderLayout.setVisibility(View.VISIBLE);
			countryLayout.setVisibility(View.VISIBLE);
			
			// Defaults are the first country and male, which matches the radio button checked just
			// below.
			countryIndex = 0;
			setCountryText();
			
			gender = 1;
			RadioButton rdBtn = (RadioButton)this.findViewById(R.id.btn_male);
			rdBtn.setChecked(true);
		}
		else {
			genderLayout.setVisibility(View.GONE);
			countryLayout.setVisibility(View.GONE);
		}
		
		LinearLayout levelLayout = (LinearLayout)this.findViewById(R.id.layoutLevel);
		// For example, a chess type with ordinal 2 gives activeChess 0x4, and the level section
		// appears only while that bit is clear in initialization.
		int activeChess = 0x1 << ServerConfig.CHESS_TYPE.ordinal();
		if ((initialization & activeChess) == 0) {
			levelLayout.setVisibility(View.VISIBLE);
			
			switch (ServerConfig.CHESS_TYPE) {
				case go:
					setGoLevelText();
					break;
				case cchess:
					setCchessLevelText();
					break;
				case ichess:
					setIchessLevelText();
					break;
				case draughts:
					setDraughtsLevelText();
					break;
				case gobang:
					setGobangLevelText();
					break;
				default:
					break;
			}
		}
		else {
			levelLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns true when every ASCII character is allowed: the first and last must be letters or
	 * digits, and inner ones may also be '_', '-' or '.'. Characters above 127 pass anywhere.
	 * "a_b" passes, while "_ab" and "ab." fail. An empty string returns true, but onClick rejects
	 * it before calling this.
	 */
	private boolean checkAlias(String alias) {
		boolean madeUp = true;
		
		int lastIndex = alias.length() - 1;
		for (int i = 0; i <= lastIndex; i++) {
			char ch = alias.charAt(i);
			if (ch > 127) {
				// non-ASCII characters are accepted
				continue;
			}
			else if (i == 0 || i == lastIndex){
				if ((ch >= '0' && ch <= '9') || (ch >='A' && ch <='Z') || (ch >= 'a' && ch <='z')) {
					continue;
				}
				else {
					madeUp = false;
					break;
				}
			}
			else {
				if ((ch >= '0' && ch <= '9') || (ch >='A' && ch <='Z') || (ch >= 'a' && ch <='z') ||
						ch == '_' || ch == '-' || ch == '.') {
					continue;
				}
				else {
					madeUp = false;
					break;
				}
			}
		}
		return madeUp;
	}
	
	/**
	 * countryIndex must be below the length of the countries array, or the lookup throws.
	 */
	private void setCountryText() {
		String[] countries = this.getResources().getStringArray(R.array.countries);
		TextView txt = (TextView)this.findViewById(R.id.edit_reg_country);
		txt.setText(countries[countryIndex]);
	}
	
	/**
	 * Each level setter reads its own game's name array with the shared levelIndex.
	 */
	private void setGoLevelText() {
		String[] levels = this.getResources().getStringArray(R.array.goLevels);
		TextView txt = (TextView)this.findViewById(R.id.edit_reg_level);
		txt.setText(levels[levelIndex]);
	}
	
	private void setCchessLevelText() {
		String[] levels = this.getResources().getStringArray(R.array.cchessLevels);
		TextView txt = (TextView)this.findViewById(R.id.edit_reg_level);
		txt.setText(levels[levelIndex]);
	}
	
	private void setIchessLevelText() {
		String[] levels = this.getResources().getStringArray(R.array.ichessLevels);
		TextView txt = (TextView)this.findViewById(R.id.edit_reg_level);
		txt.setText(levels[levelIndex]);
	}
	
	private void setDraughtsLevelText() {
		String[] levels = this.getResources().getStringArray(R.array.draughtsLevels);
		TextView txt = (TextView)this.findViewById(R.id.edit_reg_level);
		txt.setText(levels[levelIndex]);
	}
	
	private void setGobangLevelText() {
		String[] levels = this.getResources().getStringArray(R.array.gobangLevels);
		TextView txt = (TextView)this.findViewById(R.id.edit_reg_level);
		txt.setText(levels[levelIndex]);
		
	}
	
	private void setTipAlias() {
		TextView txt = (TextView)this.findViewById(R.id.text_reg_alias);
		txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
		txt.setText(R.string.tipRegAlias);
	}
	
	/**
	 * Shown by onUpdate when the server reports the alias as taken.
	 */
	private void setDuplicatedAlias() {
		TextView txt = (TextView)this.findViewById(R.id.text_reg_alias);
		txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
		txt.setText(R.string.errRegDuplicatedAlias);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.register_adv);
		
		TextView header = (TextView)this.findViewById(R.id.dlg_title);
		header.setText(ServerConfig.APP_LABEL);
		
		// These fields open picker activities on touch rather than taking typed input.
		View view = this.findViewById(R.id.edit_reg_country);
		view.setOnTouchListener(this);
		view = this.findViewById(R.id.edit_reg_level);
		view.setOnTouchListener(this);
		
		RadioGroup listOfGenders = (RadioGroup)this.findViewById(R.id.rGrp_gender);
		listOfGenders.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Finishing here leaves needInit true, so a later showing starts fresh.
		if (!BasicApplication.getInstance().isInitialized()) {
			needInit = true;
			this.finish();
			return;
		}

		BasicActivity parent = BasicApplication.getInstance().getMainActivity();
		if (parent != null) {
			// A first resume registers this screen for update replies and builds the form. A later
			// resume, such as a return from a picker, only restarts background media.
			if (needInit) {
				parent.setDialogOn(true);
				parent.setUpdateUserListener(this);
				initialize();
			}
			else
			{
				parent.startBackgroundMedia(false);
			}
		}
	}

	@Override
	protected void onPause() {
		BasicActivity parent = BasicApplication.getInstance().getMainActivity();
		// Media is paused only while the form is set up; after back or a server reply, needInit is
		// already true.
		if (parent != null && !needInit) {
			parent.pauseBackgroundMedia();
		}
		
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both pickers use request code 1, so the "item" extra tells which field the result
		// belongs to. Missing extras default to 0.
		if (resultCode == Activity.RESULT_OK) {
			int index = data.getIntExtra("index", 0);
			int item = data.getIntExtra("item", 0);
			
			switch (item) {
				case Constant.COUNTRY:
					this.countryIndex = index;
					setCountryText();
					break;
				case Constant.GO_LEVEL:
					this.levelIndex = index;
					setGoLevelText();
					break;
				case Constant.CCHESS_LEVEL:
					this.levelIndex = index;
					setCchessLevelText();
					break;
				case Constant.ICHESS_LEVEL:
					this.levelIndex = index;
					setIchessLevelText();
					break;
				case Constant.DRAUGHTS_LEVEL:
					this.levelIndex = index;
					setDraughtsLevelText();
					break;
				case Constant.GOBANG_LEVEL:
					this.levelIndex = index;
					setGobangLevelText();
					break;
				default:
					break;
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  
		// Resetting here makes the next opening of this screen run initialize again.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			needInit = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.edit_reg_country && event.getAction() == MotionEvent.ACTION_DOWN) {
			String packageName = BasicApplication.getInstance().getPackageName();
			// The picker receives the current selection as the "index" extra.
			Intent intent = new Intent(packageName + ".CountryActivity");		
			intent.putExtra("index", countryIndex);
			startActivityForResult(intent, 1);
		}
		else if (v.getId() == R.id.edit_reg_level && event.getAction() == MotionEvent.ACTION_DOWN) {
			// The action is the package name plus the picker name for the configured chess type.
			String action = BasicApplication.getInstance().getPackageName();
			switch (ServerConfig.CHESS_TYPE) {
				case go:
					action += ".GoLevelActivity";
					break;
				case cchess:
					action += ".CchessLevelActivity";
					break;
				case ichess:
					action += ".IchessLevelActivity";
					break;
				case draughts:
					action += ".DraughtsLevelActivity";
					break;
				case gobang:
					action += ".GobangLevelActivity";
					break;
				default:
					break;
			}
			Intent intent = new Intent(action);		
			intent.putExtra("index", levelIndex);
			startActivityForResult(intent, 1);
		}
		else if (v.getId() == R.id.edit_reg_alias) {
			// a touch on the delete icon at the right edge clears the text
			int viewWidth = v.getWidth();
			int eventPositionX = (int)event.getX();
			// pace is the distance from the right edge. For example, a width of 300 with a touch
			// at x 270 gives 30, which is within 48, so the text is cleared. Unlike the picker
			// checks, this one runs for every motion action.
			int pace = viewWidth - eventPositionX;
			if (pace >= 0 && pace <= 48) {
				((EditText)v).setText("");
			}
		}
		
		// Returning false lets each view keep its normal touch handling, such as focus and the
		// cursor.
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group.getId() == R.id.rGrp_gender) {
			if (checkedId == R.id.btn_male) {
				gender = 1;
			}
			else
			{
				gender = 0;
			}
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btn_register_final) {
			String alias = "";
			EditText editText = (EditText)findViewById(R.id.edit_reg_alias);
			// When the alias field is disabled, the request goes out with an empty alias.
			if (editText.isEnabled()) {
				alias = editText.getText().toString().trim();
				if ("".equals(alias)) {
					TextView txt = (TextView)this.findViewById(R.id.text_reg_alias);
					txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					txt.setText(R.string.errRegNoAlias);
					return ;
				}
				else {
					/* check illegal chars */
					boolean madeUp = checkAlias(alias);
					if (!madeUp)
					{
						TextView txt = (TextView)this.findViewById(R.id.text_reg_alias);
						txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
						txt.setText(R.string.errRegInvalidAlias);
						return ;
					}
				}
			}
			
			final UpdateRequest updateReq = new UpdateRequest();
			updateReq.setAlias(alias);
			// Gender and country are added only under the same condition that showed their
			// sections in initialize.
			if ((this.initialization & 0x20) == 0)
			{
				updateReq.setGender(this.gender);
				int[] countryIds = this.getResources().getIntArray(R.array.countryIds);
				updateReq.setCountryId(countryIds[this.countryIndex]);
			}
			
			int activeChess = 0x1 << ServerConfig.CHESS_TYPE.ordinal();
			if ((this.initialization & activeChess) == 0) {
				int[] levelIds = null;
				switch (ServerConfig.CHESS_TYPE) {
					case go:
						levelIds = this.getResources().getIntArray(R.array.goLevelIds);
						break;
					case cchess:
						levelIds = this.getResources().getIntArray(R.array.cchessLevelIds);
						break;
					case ichess:
						levelIds = this.getResources().getIntArray(R.array.ichessLevelIds);
						break;
					case draughts:
						levelIds = this.getResources().getIntArray(R.array.draughtsLevelIds);
						break;
					case gobang:
						levelIds = this.getResources().getIntArray(R.array.gobangLevelIds);
						break;
					default:
						break;
				}
				updateReq.setLevel(levelIds[this.levelIndex]);
			}
			
			// The network write runs off the UI thread, and the reply comes back later through
			// onUpdate.
			ThreadUtil.execute(new Runnable() {
				
				@Override
				public void run() {
					Message message = TransformUtil.createMessage(Operation.R_UPDATE_USER, 0, updateReq);
					ChannelHandler.getPlatform().write(message);
				}
			});
		}		
	}
	
	/**
	 * Result 3008 keeps the screen open with the duplicate-alias error. Any other result passes
	 * 127 to setUserInitialized, resets needInit and closes the screen.
	 */
	@Override
	public void onUpdate(int opRst) {
		switch (opRst) {
			case 3008:
				setDuplicatedAlias();
				break;
			default:
			{
				BasicActivity parent = BasicApplication.getInstance().getMainActivity();
				if (parent != null) {
					parent.setUserInitialized(127);
				}
				needInit = true;
				this.finish();
				break;
			}
		}
	}

	/**
	 * Shows the delete icon at the right end of the alias field while it holds non-blank text.
	 * Otherwise it removes the icon and restores the tip. onTouch tests that same right-edge area
	 * to clear the field.
	 */
	private final class AliasWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			EditText editText = (EditText)findViewById(R.id.edit_reg_alias);
			if (editText.isEnabled()) {
				String alias = editText.getText().toString().trim();
				if ("".equals(alias)) {
					editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					setTipAlias();
				}
				else {
					editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edt_del, 0);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// do nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// do nothing
		}
		
	}
}
