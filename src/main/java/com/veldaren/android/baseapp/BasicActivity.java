/*
 * Runs a game lobby activity that subclasses extend by supplying the network sender, the resource
 * loader and the exit hook. A ViewFlipper holds two fixed boards at children 0 and 1, then one
 * view per open room, in the same order as roomList. Five top tabs show a sliding window over
 * those children, and flings, tab clicks and room events all move the selection and then redraw
 * through setBoard. Lobby buttons send requests through sendMessage. Confirmation dialogs are
 * started as activities that carry a ConfirmCommand class name, which onActivityResult
 * instantiates and runs against the activity registered in BasicApplication. Static screen metrics
 * and the sound URI prefix are filled once in onCreate, and the heavy view setup runs on the first
 * onResume.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.ViewFlipper;

import com.umeng.analytics.game.UMGameAgent;
import com.veldaren.android.baseapp.listener.UpdateUserListener;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.ConfirmCommand;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.common.QueueGradeRequest;
import com.veldaren.android.message.match.ApplyPScoreRequest;
import com.veldaren.android.message.match.CancelPScoreRequest;
import com.veldaren.android.message.room.CreateRoomRequest;
import com.veldaren.android.message.room.JoinRoomRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Base lobby activity; it also receives grid item clicks for both the room list and the match
 * list.
 */
public abstract class BasicActivity extends FragmentActivity implements AdapterView.OnItemClickListener {
	/**
	 * Called by doExit after the logout message is sent and before references are cleared.
	 */
	protected abstract void onExit();

	/**
	 * Called once from iniMnRes, after this activity is registered as the application's main
	 * activity.
	 */
	protected abstract void initResource();

	/**
	 * Number of top tab buttons, which is also the flipper child count at which room creation is
	 * refused.
	 */
	private static final int TAB_COUNT = 5;
	/**
	 * Count of fixed boards ahead of the rooms, so room list position i is flipper child i + 2.
	 */
	private static final int PRIME_BOARD_COUNT = 2;
	public static final String KEY_GUEST = "guest";
	public static final String KEY_USER_ID = "userId";

	public static final int PAGE_ROOM = 0;
	public static final int PAGE_MATCH = 1;

	/**
	 * Resource URI prefix ending in "/", so appending a resource id gives a playable URI.
	 */
	private static String SDVD_URI_PFX;

	/**
	 * Display density, screen size and frame height are static and shared by every instance;
	 * iniMnRes sets them and setTabs later shrinks frameHeight.
	 */
	private static float desty = 1;
	private static int screenWidth;
	private static int screenHeight;
	private static int frameHeight;

	public static float getDestny() {
		return desty;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getFrameHeight() {
		return frameHeight;
	}

	/**
	 * Returns the list of the activity currently registered as main, not necessarily this
	 * instance's list.
	 */
	public static List<Bitmap> getBitmapRes() {
		return BasicApplication.getInstance().getMainActivity().bmpRes;
	}

	private boolean guest;
	private UpdateUserListener updateUserListener;
	private ViewFlipper flipper;
	private List<Bitmap> bmpRes = new ArrayList<Bitmap>();
	private Button[] buttons = new Button[TAB_COUNT];

	/**
	 * Set from outside while a dialog is showing, so the delayed pause in onPause leaves the music
	 * running.
	 */
	private boolean dialogOn;
	/**
	 * True between a first back press and the 200 ms BackCommand that clears it; a second press in
	 * that window takes the logout path.
	 */
	private boolean backPressed;
	/**
	 * Last fixed board (0 or 1) the user viewed; dProcMd_CloseRoom uses it to choose where to land
	 * after a room closes.
	 */
	private int oriIndex;
	/**
	 * True means exit fully; SwitchCommand clears it for an account switch, and ExitCommand
	 * restores it when the dialog is cancelled.
	 */
	private boolean fullQuit;
	private boolean paused;
	private boolean listening;
	private boolean inGradeQueue;
	private boolean inMatchQueue;
	private int hallPage;

	/**
	 * tabOffset is the flipper child shown by buttons[0] and tabIndex is the selected button, so
	 * the displayed child is always tabOffset + tabIndex.
	 */
	private int tabOffset = 0;
	private int tabIndex = 0;
	/**
	 * Open rooms, kept parallel to flipper children from index 2 onward.
	 */
	private List<BasicGameRmSfc> roomList = new ArrayList<BasicGameRmSfc>();
	private AsyncPlayer sdvdPlayer;
	private MediaPlayer mediaPlayer;
	private Future<?> backFuture;
	private Future<?> mediaFuture;
	private GestureDetector boardDetector;

	private TopTabButtonClickListener topListener = new TopTabButtonClickListener();
	private BottomTabButtonClickListener buttomListener = new BottomTabButtonClickListener();
	/**
	 * Guards the first-resume setup; exits reset it to false.
	 */
	private boolean initialized = false;

	/**
	 * True for either the simplified or the traditional check below.
	 */
	public static boolean isLocalChn() {
		return isLocalzhCN() || isLocalzhTW();
	}

	public static boolean isLocalzhCN() {
		Locale locobj = Locale.getDefault();
		String lcstr = locobj.getCountry();
		// CHINA, PRC and SIMPLIFIED_CHINESE all carry the same country code, so the first three
		// tests accept the same countries; the last accepts the country of Locale.CHINESE only
		// when the language is also Chinese.
		return lcstr.equals(Locale.CHINA.getCountry()) || lcstr.equals(Locale.PRC.getCountry())
				|| lcstr.equals(Locale.SIMPLIFIED_CHINESE.getCountry())
				|| (lcstr.equals(Locale.CHINESE.getCountry())
						&& locobj.getLanguage().equals(Locale.CHINESE.getLanguage()));
	}

	public static boolean isLocalzhTW() {
		Locale locobj = Locale.getDefault();
		String lcstr = locobj.getCountry();
		// The second clause compares references, so it holds only when the default locale is the
		// TAIWAN or TRADITIONAL_CHINESE constant object itself.
		return (lcstr.equals(Locale.TAIWAN.getCountry()) || lcstr
				.equals(Locale.TRADITIONAL_CHINESE.getCountry()))
				&& (locobj == Locale.TAIWAN || locobj == Locale.TRADITIONAL_CHINESE);
	}

	/** 根据手机的分辨率从 dp 的单位 转成为 px(像素) */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for non-negative values, e.g. 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Plays a raw resource once on the music stream through the main activity's AsyncPlayer.
	 */
	public static void playSoundAfct(int resid) {
		final String sduri = SDVD_URI_PFX + resid;
		// Any exception is swallowed, including the one raised when no main activity is
		// registered, so playback failures never reach the caller.
		try {
			BasicApplication.getInstance().getMainActivity().sdvdPlayer.play(
					BasicApplication.getInstance(), Uri.parse(sduri),
					false, AudioManager.STREAM_MUSIC);
		} catch (Exception e) {
			// ignored
		}
	}

	public static Uri get_UriWithResid(int resid) {
		return Uri.parse(SDVD_URI_PFX + resid);
	}

	/**
	 * Subclasses deliver every lobby request built in this class through this method.
	 */
	public abstract void sendMessage(Message msg);

	/**
	 * Requests a quick pairing, but only while room slots remain; otherwise shows the room-limit
	 * alert.
	 */
	private void fastCouple() {
		if (checkRoomCreation()) {
			final Message msg = TransformUtil.createMessage(
					Operation.R_FAST_COUPLE, 0, Integer.valueOf(0));
			sendMessage(msg);
		} else {
			BasicApplication.getInstance().alert(R.string.errRoomLimit);
		}
	}

	private void gradeQueue() {
		final QueueGradeRequest req = new QueueGradeRequest();
		req.setChessType(ServerConfig.CHESS_TYPE.ordinal());
		// Op 2 is sent while already queued and op 1 otherwise, so each press toggles membership.
		req.setOp(inGradeQueue ? 2 : 1);

		final Message msg = TransformUtil.createMessage(
				Operation.R_QUEUE_GRADE, 0, req);
		sendMessage(msg);

		// The local flag flips right after sending, without waiting for a reply; the tip is shown
		// only when joining.
		inGradeQueue = !inGradeQueue;
		if (inGradeQueue) {
			BasicApplication.getInstance().alert(R.string.labelGradeQueueTip);
		}
		setGradeQueueText();
	}

	/**
	 * Sends a cancel or a register request based on inMatchQueue but leaves the flag alone;
	 * switchMatchText flips it when the outcome is known.
	 */
	private void matchQueue() {
		if (inMatchQueue) {
			final CancelPScoreRequest req = new CancelPScoreRequest();
			req.setGameType(ServerConfig.CHESS_TYPE.ordinal());
			req.setUserId(BasicApplication.getInstance().getLocalUser().getUserId());

			final Message msg = TransformUtil.createMessage(
					Operation.R_CANCEL_PERSONAL_SCORE, 0, req);
			sendMessage(msg);
		} else {
			final ApplyPScoreRequest req = new ApplyPScoreRequest();
			req.setGameType(ServerConfig.CHESS_TYPE.ordinal());
			req.setUserId(BasicApplication.getInstance().getLocalUser().getUserId());

			final Message msg = TransformUtil.createMessage(
					Operation.R_REGISTER_PERSONAL_SCORE, 0, req);
			sendMessage(msg);
		}
	}

	private void createRoom() {
		if (checkRoomCreation()) {
			final Message msg = TransformUtil.createMessage(
					Operation.R_GO_CREATE_ROOM, 0, new CreateRoomRequest());
			sendMessage(msg);
		} else {
			BasicApplication.getInstance().alert(R.string.errRoomLimit);
		}
	}

	private void doSetting() {
		final String packageName = BasicApplication.getInstance()
				.getPackageName();
		final Intent intent = new Intent(packageName + ".SettingActivity");
		// SwitchCommand runs through onActivityResult when the settings screen returns this extra.
		intent.putExtra("command", SwitchCommand.class.getName());
		startActivityForResult(intent, 1);
	}

	private void doUpdate() {
		final String packageName = BasicApplication.getInstance()
				.getPackageName();
		final Intent intent = new Intent(packageName + ".UpdateActivity");
		startActivity(intent);
	}

	/**
	 * initialized is still false on a fresh instance, so this always runs from onCreate.
	 */
	private void iniMnRes() {
		if (!initialized) {
			final DisplayMetrics dm = getResources().getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = frameHeight = dm.heightPixels;
			desty = dm.density;
			SDVD_URI_PFX = "android.resource://" + getPackageName() + "/";
			sdvdPlayer = new AsyncPlayer(ServerConfig.APP_LABEL);
			final BasicApplication bapp = BasicApplication.getInstance();
			bapp.setMainActivity(this);
			initResource();
		}
	}

	/**
	 * Detaches this instance from the application and frees the background music player.
	 */
	private void clearReferences() {
		final BasicApplication bapp = BasicApplication.getInstance();
		final BasicActivity currActivity = bapp.getMainActivity();
		// Only clears the registration when it still points at this instance, so a newer activity
		// that registered itself stays registered.
		if ((currActivity != null) && currActivity.equals(this)) {
			bapp.setMainActivity(null);
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void setGradeQueueText() {
		final Button button = (Button) findViewById(R.id.btn_board_grade);
		if (inGradeQueue) {
			button.setText(R.string.board_grade_cancel);
		} else {
			button.setText(R.string.board_grade);
		}
	}

	private void setMatchQueueText() {
		final Button button = (Button) findViewById(R.id.btn_board_match);
		if (inMatchQueue) {
			button.setText(R.string.board_match_cancel);
		} else {
			button.setText(R.string.board_match);
		}
	}

	/**
	 * Labels the five tabs for the current window, hides tabs past the last room, shows the
	 * selected child and highlights the selected tab.
	 */
	private void setBoard() {
		int startIndex = 0;
		// With offset 0 the tabs start at the two fixed boards; with offset 1 only board 1 is
		// visible, in buttons[0]; at offset 2 or more every tab is a room.
		if (tabOffset == 0) {
			buttons[0].setText(R.string.board_info);
			buttons[1].setText(R.string.board);
			startIndex = 2;
		} else if (tabOffset == 1) {
			buttons[0].setText(R.string.board);
			startIndex = 1;
		}
		final int roomSize = roomList.size();
		for (int i = startIndex; i < TAB_COUNT; i++) {
			final int pos = tabOffset + i;
			// Tab i shows room pos - 2 when it exists; e.g. offset 0 with one room shows tab 2 and
			// hides tabs 3 and 4.
			if ((pos - PRIME_BOARD_COUNT) < roomSize) {
				final BasicGameRmSfc rm = roomList
						.get(pos - PRIME_BOARD_COUNT);
				final int roomId = rm.getRm_num();
				final String name = roomId
						+ getResources().getString(R.string.labelRoomTitle);
				buttons[i].setText(name);
				buttons[i].setVisibility(View.VISIBLE);
			} else {
				buttons[i].setVisibility(View.INVISIBLE);
			}
		}
		int index = tabIndex + tabOffset;
		flipper.setDisplayedChild(index);
		// Every tab is restyled, so a tab selected earlier loses its highlight.
		for (int i = 0; i < TAB_COUNT; i++) {
			if (i == tabIndex) {
				buttons[i].setBackgroundResource(R.drawable.top_tab_hot);
				ColorStateList csl = getResources().getColorStateList(
						R.color.top_tab_col_hot);
				buttons[i].setTextColor(csl);
			} else {
				buttons[i].setBackgroundResource(R.drawable.top_tab_nm);
				ColorStateList csl = getResources().getColorStateList(
						R.color.top_tab_col_nm);
				buttons[i].setTextColor(csl);
			}
		}
	}

	/**
	 * The room and match grids share grid_list, and each setter acts only on its own hallPage, so
	 * one call pair installs exactly one adapter.
	 */
	private void setRoomGrid() {
		if (hallPage == PAGE_ROOM) {
			final List<Map<String, Object>> items = BasicApplication
					.getInstance().getRoomItems();
			final SimpleAdapter adapter = new SimpleAdapter(this, items,
					R.layout.grid_room_text, new String[] {
							"grid_text_room_id", "grid_text_room_type",
							"grid_text_player1", "grid_text_player2",
							"grid_text_status" }, new int[] {
							R.id.grid_text_room_id, R.id.grid_text_room_type,
							R.id.grid_text_player1, R.id.grid_text_player2,
							R.id.grid_text_status });
			final GridView gv = (GridView) findViewById(R.id.grid_list);
			gv.setAdapter(adapter);
		}
	}

	private void setMatchGrid() {
		if (hallPage == PAGE_MATCH) {
			final List<Map<String, Object>> items = BasicApplication
					.getInstance().getMatchItems();
			final SimpleAdapter adapter = new SimpleAdapter(this, items,
					R.layout.grid_match_text, new String[] {
							"grid_text_match_type", "grid_text_owner",
							"grid_text_match_name", "grid_text_players",
							"grid_text_match_status" }, new int[] {
							R.id.grid_text_match_type,
							R.id.grid_text_owner, 
							R.id.grid_text_match_name, 
							R.id.grid_text_players,
							R.id.grid_text_match_status });
			final GridView gv = (GridView) findViewById(R.id.grid_list);
			gv.setAdapter(adapter);
		}
	}

	/**
	 * Swaps the hot and normal styles on the two bottom tabs, then rebuilds the grid for the
	 * chosen page.
	 */
	private void setGrid() {
		final Button btnRoom = (Button) findViewById(R.id.tab_room_list);
		final Button btnMatch = (Button) findViewById(R.id.tab_match_list);
		if (hallPage == PAGE_ROOM) {
			btnRoom.setBackgroundResource(R.drawable.bottom_tab_hot);
			ColorStateList csl = getResources().getColorStateList(
					R.color.bottom_tab_col_hot);
			btnRoom.setTextColor(csl);
			btnMatch.setBackgroundResource(R.drawable.bottom_tab_nm);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_nm);
			btnMatch.setTextColor(csl);
		} else {
			btnRoom.setBackgroundResource(R.drawable.bottom_tab_nm);
			ColorStateList csl = getResources().getColorStateList(
					R.color.bottom_tab_col_nm);
			btnRoom.setTextColor(csl);
			btnMatch.setBackgroundResource(R.drawable.bottom_tab_hot);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_hot);
			btnMatch.setTextColor(csl);
		}
		setRoomGrid();
		setMatchGrid();
	}

	/**
	 * Runs the ConfirmCommand named in the returned "command" extra, passing along the result code
	 * and intent; a result without that extra does nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (intent != null) {
			final String commandName = intent.getStringExtra("command");
			if (commandName != null) {
				try {
					// Reflection needs a public no-argument constructor, which the nested static
					// command classes have; any failure is logged and dropped.
					final Class<?> cls = Class.forName(commandName);
					final ConfirmCommand cmd = (ConfirmCommand) cls.newInstance();
					cmd.execute(resultCode, intent);
				} catch (Exception e) {
					Log.e("BasicActivity", e.getMessage(), e);
				}
			}
		}
	}

	public int getHallPage() {
		return hallPage;
	}

	/**
	 * Tears down like doExit but sends no logout message, skips onExit and does not pass fullQuit
	 * to the application.
	 */
	public void doExitOnError() {
		initialized = false;
		// Iterates over an array copy, so the loop is unaffected if a release call changes
		// roomList.
		for (BasicGameRmSfc rm : roomList.toArray(new BasicGameRmSfc[0])) {
			rm.exitRm_DoReleaseRes();
		}
		listening = false;
		clearReferences();
		BasicApplication.getInstance().setInitialized(false);
		BasicApplication.getInstance().stopHeartBeat();
		finish();
	}

	/**
	 * Releases every room, stops listening, sends the logout message, then calls onExit, clears
	 * references, hands fullQuit to the application and finishes.
	 */
	public void doExit() {
		initialized = false;
		for (BasicGameRmSfc rm : roomList.toArray(new BasicGameRmSfc[0])) {
			rm.exitRm_DoReleaseRes();
		}
		listening = false;
		final Message msg = TransformUtil.createMessage(Operation.R_LOGOUT, 0,
				Integer.valueOf(1));
		sendMessage(msg);
		// Holds the calling thread for 500 ms between sending the logout message and the teardown
		// steps.
		try {
			Thread.sleep(500L);
		} catch (Exception e) {
		}
		onExit();
		clearReferences();
		BasicApplication.getInstance().setInitialized(false);
		BasicApplication.getInstance().setFullQuit(fullQuit);
		BasicApplication.getInstance().stopHeartBeat();
		finish();
	}

	/**
	 * Offers registration to guests; RegisterCommand opens the register screen on OK.
	 */
	public void askRegister() {
		final String packageName = BasicApplication.getInstance()
				.getPackageName();
		final Intent intent = new Intent(packageName + ".SimpleConfirm");
		intent.putExtra("layout", R.layout.register_confirm);
		intent.putExtra("buttons", new int[] { R.id.btn_ok,
				R.id.btn_cancel });
		intent.putExtra("text", R.string.btnCancel);
		intent.putExtra("command", RegisterCommand.class.getName());
		startActivityForResult(intent, 1);
	}

	/**
	 * With roomFirst and a room tab selected, it handles only that room; otherwise it runs the
	 * logout or switch flow for the whole lobby.
	 */
	private void askExit(boolean roomFirst) {
		if (roomFirst) {
			final int roomId = getCurrentRoomNum();
			// getCurrentRoomNum returns -1 or -2 for the fixed boards, so only a room tab passes
			// this test.
			if (roomId > 0) {
				// current active is room
				final BasicGameRmSfc rm = getRoom(roomId);
				// A game in progress needs confirmation, and QuitRoomCommand reads the room id
				// back from "EXT".
				if (rm.is_InGmPlaying()) {
					final String packageName = BasicApplication.getInstance()
							.getPackageName();
					final Intent intent = new Intent(packageName
							+ ".SimpleConfirm");
					intent.putExtra("layout",
							R.layout.quit_room_confirm);
					intent.putExtra("buttons", new int[] {
							R.id.btn_ok, R.id.btn_cancel });
					intent.putExtra("text", R.string.btnCancel);
					intent.putExtra("command", QuitRoomCommand.class
							.getName());
					intent.putExtra("EXT", roomId);
					startActivityForResult(intent, 1);
					return;
				} else {
					// An idle room is left at once without a dialog.
					rm.exitRm_AllMsg();
					return;
				}
			}
		}
		// Checks whether any open room, not just the selected one, has a game in progress.
		boolean playing = false;
		for (BasicGameRmSfc rm : roomList.toArray(new BasicGameRmSfc[0])) {
			if (rm.is_InGmPlaying()) {
				playing = true;
				break;
			}
		}
		final String packageName = BasicApplication.getInstance()
				.getPackageName();
		final Intent intent = new Intent(packageName + ".SimpleConfirm");
		intent.putExtra("layout", R.layout.logout_confirm);
		intent.putExtra("buttons", new int[] {
				R.id.btn_ok, R.id.btn_cancel });
		intent.putExtra("text", R.string.btnCancel);
		intent.putExtra("command", ExitCommand.class.getName());
		intent.putExtra("label_id", R.id.labelConfirmExit);
		String text;
		// Playing: the dialog text depends on fullQuit. Not playing: a switch (fullQuit false)
		// exits at once, while a full quit still asks for confirmation.
		if (playing) {
			if (fullQuit) {
				text = getResources().getString(R.string.confirmExit4Play);
			} else {
				text = getResources().getString(R.string.confirmSwitch4Play);
			}
			intent.putExtra("label_text", text);
			startActivityForResult(intent, 1);
		} else {
			if (!fullQuit) {
				doExit();
			} else {
				text = getResources().getString(R.string.confirmExit);
				intent.putExtra("label_text", text);
				startActivityForResult(intent, 1);
			}
		}
	}

	/**
	 * Fills the static metrics and registers as main before the analytics agent starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iniMnRes();

		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(this);
	}

	/**
	 * Music is paused 500 ms after the activity pauses, not right away, so a resume within that
	 * time cancels the pause.
	 */
	@Override
	protected void onPause() {
		paused = true;
		// The scheduled task posts to the application handler, so pauseBackgroundMedia runs on
		// that handler's thread rather than on the scheduler's.
		mediaFuture = ThreadUtil.schedule(new Runnable() {
			public void run() {
				final Handler handler = BasicApplication.getInstance().getHandler();
				handler.post(new Runnable() {
					public void run() {
						// Both flags are checked again when the task runs, because a resume or a
						// dialog may have come in during the delay.
						if (paused && !dialogOn) {
							pauseBackgroundMedia();
						}
					}
				});
			}
		}, 500L, TimeUnit.MILLISECONDS);
		UMGameAgent.onPause(this);

		super.onPause();
	}

	/**
	 * Re-registers as main, cancels the pending back and pause tasks and resets the transient
	 * flags; the first resume builds the lobby, and later resumes restart the music.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		final BasicApplication bapp = BasicApplication.getInstance();
		bapp.setMainActivity(this);
		if (backFuture != null) {
			backFuture.cancel(true);
			backFuture = null;
		}
		if (mediaFuture != null) {
			mediaFuture.cancel(true);
			mediaFuture = null;
		}
		dialogOn = false;
		paused = false;
		backPressed = false;
		listening = true;
		// Order matters: setTabs fills buttons before setBoard uses them, and the flipper and grid
		// must be found before setBoard and setGrid.
		if (!initialized) {
			final Intent intent = getIntent();
			guest = intent.getBooleanExtra(KEY_GUEST, false);
			flipper = (ViewFlipper) findViewById(R.id.layout_frame);
			boardDetector = new GestureDetector(this,
					new BoardDetectorListener());
			setTabs();
			final GridView gv = (GridView) findViewById(R.id.grid_list);
			gv.setOnItemClickListener(this);
			tabOffset = 0;
			// Guests start on board 0 and registered users on board 1, and oriIndex records the
			// same choice.
			if (guest) {
				oriIndex = 0;
				tabIndex = 0;
			} else {
				oriIndex = 1;
				tabIndex = 1;
			}
			roomList.clear();
			setBoard();
			inMatchQueue = false;
			inGradeQueue = false;
			setGradeQueueText();
			setMatchQueueText();
			hallPage = PAGE_ROOM;
			setGrid();
			setBtns();
			requestLoginMessage();
			// Each fresh session defaults to a full quit until a settings switch clears it.
			fullQuit = true;
			initialized = true;
		} else {
			startBackgroundMedia(true);
		}

		UMGameAgent.onResume(this);
	}

	private void setBtns() {
		// Buttons take 0.618 of the screen width; 0.618 of the height is split 0.618/0.382 into
		// five heights and four margins. E.g. 720x1280 gives width 444, height 97 and margin 75.
		final float f = getScreenWidth() * 0.618f;
		final int w = (int) f;
		final float total = getScreenHeight() * 0.618f;
		final float h1 = total * 0.618f;
		final float h2 = total - h1;
		final int h = (int) (h1 / 5f);
		final int m = (int) (h2 / 4f);
		Button button = (Button) findViewById(R.id.btn_board_match);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.width = w;
		params.height = h;
		button = (Button) findViewById(R.id.btn_board_fast);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.width = w;
		params.height = h;
		params.topMargin = m;
		button = (Button) findViewById(R.id.btn_board_grade);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.width = w;
		params.height = h;
		params.topMargin = m;
		button = (Button) findViewById(R.id.btn_board_room);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.width = w;
		params.height = h;
		params.topMargin = m;
		button = (Button) findViewById(R.id.btn_board_setting);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.width = w;
		params.height = h;
		params.topMargin = m;
		button = (Button) findViewById(R.id.btn_board_set_info);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.width = w;
		params.height = h;
		params.topMargin = m;
		// The set-info and upgrade buttons start hidden; setUserInitialized decides later whether
		// to show them.
		button.setVisibility(View.GONE);
		button = (Button) findViewById(R.id.btn_board_upgrade);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.width = w;
		params.height = h;
		params.topMargin = m;
		button.setVisibility(View.GONE);
	}

	/**
	 * Sizes the top tab bar from the screen and wires the five tabs, in flipper order, plus the
	 * two bottom tabs.
	 */
	private void setTabs() {
		final int tabHeight = getScreenHeight() / 16;
		final int tabMargin = getScreenWidth() / 120;

		LinearLayout tabs = (LinearLayout) findViewById(R.id.top_tabs);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabs.getLayoutParams();
		// E.g. 720x1280 gives tabHeight 80 and margin 6, a bar 89 px tall, frameHeight 1191 and
		// tabs 74 px tall.
		params.height = tabHeight + 9;
		frameHeight = getScreenHeight() - params.height;

		final int innerHeight = tabHeight - tabMargin;
		Button button = (Button) findViewById(R.id.tab_board);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.height = innerHeight;
		params.leftMargin = tabMargin;
		params.rightMargin = tabMargin;
		params.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[0] = button;

		button = (Button) findViewById(R.id.tab_board_info);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.height = innerHeight;
		params.rightMargin = tabMargin;
		params.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[1] = button;

		button = (Button) findViewById(R.id.tab_room1);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.height = innerHeight;
		params.rightMargin = tabMargin;
		params.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[2] = button;

		button = (Button) findViewById(R.id.tab_room2);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.height = innerHeight;
		params.rightMargin = tabMargin;
		params.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[3] = button;

		button = (Button) findViewById(R.id.tab_room3);
		params = (LinearLayout.LayoutParams) button.getLayoutParams();
		params.height = innerHeight;
		params.rightMargin = tabMargin;
		params.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[4] = button;

		button = (Button) findViewById(R.id.tab_room_list);
		button.setOnClickListener(buttomListener);

		button = (Button) findViewById(R.id.tab_match_list);
		button.setOnClickListener(buttomListener);
	}

	/**
	 * Completes login with the userId extra, as a guest or a platform user; nothing is sent when
	 * the extra is absent.
	 */
	private void requestLoginMessage() {
		final String userId = getIntent().getStringExtra(KEY_USER_ID);
		if (userId != null) {
			if (guest) {
				final Message msg = TransformUtil.createMessage(
						Operation.R_GUEST_LOGIN_FINAL, 0, userId);
				sendMessage(msg);
			} else {
				final Message msg = TransformUtil.createMessage(
						Operation.R_PLATFORM_LOGIN_FINAL, 0, userId);
				sendMessage(msg);
			}
		}
	}

	/**
	 * Follows the user's music setting: resumes or creates a looping player when it is on, and
	 * releases any player when it is off.
	 */
	public void startBackgroundMedia(boolean force) {
		final LocalUser user = BasicApplication.getInstance().getLocalUser();
		if (user.isBackgroundMediaOn()) {
			if (mediaPlayer != null) {
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.start();
				}
			} else {
				mediaPlayer = MediaPlayer.create(this,
						R.raw.snd_bkmusic);
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			}
		} else {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	public void pauseBackgroundMedia() {
		if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	/**
	 * A second press within 200 ms goes straight to the lobby exit; a single press runs
	 * BackCommand after the delay, which leaves the current room first.
	 */
	@Override
	public void onBackPressed() {
		if (backPressed) {
			backPressed = false;
			if (backFuture != null) {
				backFuture.cancel(true);
				backFuture = null;
			}
			askExit(false);
		} else {
			backPressed = true;
			backFuture = ThreadUtil.schedule(new BackCommand(), 200L,
					TimeUnit.MILLISECONDS);
		}
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isListening() {
		return listening;
	}

	/**
	 * Appends the room view as the last flipper child, filling the frame; afterCreateRoom must
	 * follow so roomList stays aligned with the children.
	 */
	public void beforeCreateRoom(View view) {
		flipper.addView(view);
		final ViewGroup.LayoutParams lmp = view.getLayoutParams();
		lmp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		lmp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(lmp);
	}

	/**
	 * Selects the new last child. E.g. 3 children give tabIndex 2; 6 children give tabOffset 1 and
	 * tabIndex 4, so child 5 is shown.
	 */
	public void afterCreateRoom(BasicGameRmSfc room) {
		roomList.add(room);
		final int size = flipper.getChildCount();
		tabIndex = size - 1;
		if (size > TAB_COUNT) {
			tabOffset = size - TAB_COUNT;
			tabIndex = TAB_COUNT - 1;
		}
		setBoard();
	}

	public void cancelGradeQueue() {
		if (inGradeQueue) {
			gradeQueue();
		}
	}

	/**
	 * Two fixed boards plus at most three rooms: a fourth room is refused once the flipper holds
	 * five children.
	 */
	public boolean checkRoomCreation() {
		return flipper.getChildCount() < TAB_COUNT;
	}

	public void switchMatchText() {
		inMatchQueue = !inMatchQueue;
		setMatchQueueText();
	}

	/**
	 * Guests get the register prompt for every button except settings, and no button acts before
	 * the application is initialized.
	 */
	public void onClick(View view) {
		if (BasicApplication.getInstance().isInitialized()) {
			final int id = view.getId();
			if (guest && id != R.id.btn_board_setting) {
				askRegister();
			} else if (id == R.id.btn_board_fast) {
				fastCouple();
			} else if (id == R.id.btn_board_grade) {
				gradeQueue();
			} else if (id == R.id.btn_board_room) {
				createRoom();
			} else if (id == R.id.btn_board_match) {
				matchQueue();
			} else if (id == R.id.btn_board_setting) {
				doSetting();
			} else if (id == R.id.btn_board_set_info) {
				doUpdate();
			} else if (id == R.id.btn_board_upgrade) {
				doUpgrade();
			}
		}
	}

	private void doUpgrade() {
		final String packageName = BasicApplication.getInstance()
				.getPackageName();
		final Intent intent = new Intent(packageName + ".UpgradeDialog");
		startActivity(intent);
	}

	/**
	 * Position 0 is never acted on; match items are indexed from position - 1, while room items
	 * are read at position itself.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position > 0) {
			if (hallPage == PAGE_ROOM) {
				onRoomItemClick(position);
			} else {
				onMatchItemClick(position);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return boardDetector.onTouchEvent(event);
	}

	private void onMatchItemClick(int position) {
		final String packageName = BasicApplication.getInstance()
				.getPackageName();
		final Intent intent = new Intent(packageName
				+ ".MatchInfoActivity");
		intent.putExtra("INDEX", position - 1);
		startActivity(intent);
	}

	/**
	 * Selects the tab of an already open room and returns true; returns false and changes nothing
	 * when the room is not open.
	 */
	public boolean check4RoomExisted(int roomId) {
		boolean result = false;
		final int size = roomList.size();
		for (int i = 0; i < size; i++) {
			final BasicGameRmSfc rm = roomList.get(i);
			if (roomId == rm.getRm_num()) {
				// index is the slot the room occupies under the current tabOffset. If it lies before
				// the first slot the window scrolls so the room lands in slot 0, past the last slot so
				// it lands in slot 4.
				final int index = i + PRIME_BOARD_COUNT - tabOffset;
				// E.g. room 0 with tabOffset 3 gives index -1, so the offset becomes 2 and
				// tabIndex 0; room 5 with offset 0 gives index 7, so tabIndex becomes 4 and the
				// offset 3.
				if (index < 0) {
					tabOffset = tabOffset + index;
					tabIndex = 0;
				} else if (index < TAB_COUNT) {
					tabIndex = index;
				} else {
					tabIndex = TAB_COUNT - 1;
					tabOffset = tabOffset + index - TAB_COUNT + 1;
				}
				setBoard();
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Switches to the room when it is already open; otherwise asks to join, but only while slots
	 * remain.
	 */
	private void onRoomItemClick(int position) {
		final List<Map<String, Object>> items = BasicApplication.getInstance()
				.getRoomItems();
		final Map<String, Object> item = items.get(position);
		final int roomId = (Integer) item.get("grid_text_room_id");

		if (!check4RoomExisted(roomId)) {
			if (checkRoomCreation()) {
				final JoinRoomRequest req = new JoinRoomRequest();
				req.setRoomId(roomId);
				final Message msg = TransformUtil.createMessage(
						Operation.R_JOIN_ROOM, 0, req);
				sendMessage(msg);
			} else {
				BasicApplication.getInstance().alert(R.string.errRoomLimit);
			}
		}
	}

	/**
	 * Frees the room, removes it from roomList and from the flipper, and keeps the selection on
	 * the same child or the one before it.
	 */
	public void dProcMd_CloseRoom(int rmid) {
		final BasicGameRmSfc rmobj = getRoom(rmid);
		if (rmobj != null) {
			rmobj.exitRm_DoReleaseRes();
			int index = 0;
			for (int i = 0; i < roomList.size(); i++) {
				final BasicGameRmSfc room = roomList.get(i);
				if (room.getRm_num() == rmid) {
					index = i;
					roomList.remove(i);
				}
			}
			// Converts the list position into the flipper child index.
			index = index + PRIME_BOARD_COUNT;
			// Closing the selected child or one before it shifts the selection down by one; e.g.
			// children 0,1,2,3 with child 3 selected, closing child 3 selects child 2.
			int selIndex = tabOffset + tabIndex;
			if (index <= selIndex) {
				selIndex--;
			}
			flipper.removeViewAt(index);
			// Re-derives the window from the absolute selection, with the offset at 0 whenever it
			// fits in five tabs.
			if (selIndex < TAB_COUNT) {
				tabOffset = 0;
				tabIndex = selIndex;
			} else {
				tabOffset = selIndex - TAB_COUNT + 1;
				tabIndex = TAB_COUNT - 1;
			}
			index = tabOffset + tabIndex;
			// When the selection falls back onto board 1 but the user last viewed board 0, it
			// jumps to board 0 instead.
			if (index < PRIME_BOARD_COUNT) {
				if ((index != oriIndex) && (oriIndex == 0)) {
					tabIndex = 0;
					tabOffset = 0;
				}
			}
			setBoard();
		}
	}

	public BasicGameRmSfc getRoom(int roomId) {
		for (BasicGameRmSfc roomSfc : roomList) {
			if (roomSfc.getRm_num() == roomId) {
				return roomSfc;
			}
		}
		return null;
	}

	/**
	 * Returns -1 for board 0, -2 for board 1, and otherwise the room number of the selected room.
	 */
	public int getCurrentRoomNum() {
		final int index = tabIndex + tabOffset;
		final int i;
		if (index == 0) {
			i = -1;
		} else if (index == 1) {
			i = -2;
		} else {
			final BasicGameRmSfc rm = roomList.get(index - 2);
			i = rm.getRm_num();
		}
		return i;
	}

	public UpdateUserListener getUpdateUserListener() {
		return updateUserListener;
	}

	public void setUpdateUserListener(UpdateUserListener updateUserListener) {
		this.updateUserListener = updateUserListener;
	}

	public void setDialogOn(boolean dialogOn) {
		this.dialogOn = dialogOn;
	}

	public void setUserInitialized(int initialized) {
		int chessType = ServerConfig.CHESS_TYPE.ordinal();
		// E.g. chess type ordinal 2 gives the mask 4 + 96 = 100; set-info is shown to non-guests
		// unless every bit of the mask is set in initialized.
		int v = (1 << chessType) + 96;
		Button button = (Button) findViewById(R.id.btn_board_set_info);
		if (((initialized & v) != v) && !guest) {
			if (button.getVisibility() != View.VISIBLE) {
				button.setVisibility(View.VISIBLE);
			}
		} else {
			if (button.getVisibility() != View.GONE) {
				button.setVisibility(View.GONE);
			}
		}
		button = (Button) findViewById(R.id.btn_board_upgrade);
		// The upgrade button follows the application's update flag.
		if (BasicApplication.getInstance().isNeedUpdate()) {
			if (button.getVisibility() != View.VISIBLE) {
				button.setVisibility(View.VISIBLE);
			}
		} else {
			if (button.getVisibility() != View.GONE) {
				button.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Settings result: OK turns the exit into an account switch and starts the exit flow.
	 */
	public static final class SwitchCommand implements ConfirmCommand {
		public void execute(int resultCode, Intent intent) {
			if (resultCode == Activity.RESULT_OK) {
				final BasicActivity act = BasicApplication.getInstance()
						.getMainActivity();
				if (act != null) {
					act.fullQuit = false;
					act.askExit(false);
				}
			}
		}
	}

	/**
	 * OK exits; any other result restores fullQuit, undoing a switch started from settings.
	 */
	public static final class ExitCommand implements ConfirmCommand {
		public void execute(int resultCode, Intent intent) {
			final BasicActivity act = BasicApplication.getInstance()
					.getMainActivity();
			if (act != null) {
				if (resultCode == Activity.RESULT_OK) {
					act.doExit();
				} else {
					act.fullQuit = true;
				}
			}
		}
	}

	/**
	 * Leaves the room whose id askExit stored in "EXT", if it is still open.
	 */
	public static final class QuitRoomCommand implements ConfirmCommand {
		public void execute(int resultCode, Intent intent) {
			if (resultCode == Activity.RESULT_OK) {
				final BasicActivity act = BasicApplication.getInstance()
						.getMainActivity();
				if (act != null) {
					final int roomId = intent.getIntExtra("EXT", 0);
					final BasicGameRmSfc rm = act.getRoom(roomId);
					if (rm != null) {
						rm.exitRm_AllMsg();
					}
				}
			}
		}
	}

	public static final class RegisterCommand implements ConfirmCommand {
		public void execute(int resultCode, Intent intent) {
			if (resultCode == Activity.RESULT_OK) {
				final String packageName = BasicApplication.getInstance()
						.getPackageName();
				final Intent i = new Intent(packageName + ".RegisterActivity");
				final BasicActivity act = BasicApplication.getInstance()
						.getMainActivity();
				if (act != null) {
					act.startActivity(i);
				}
			}
		}
	}

	/**
	 * Moves to the previous child and wraps to the last child from child 0. E.g. with 3 children
	 * and child 0 selected, tabIndex becomes 2.
	 */
	void leftFling() {
		final int total = flipper.getChildCount();
		int index = tabIndex - 1;
		if ((tabOffset + index) < 0) {
			if (total > TAB_COUNT) {
				tabOffset = total - TAB_COUNT;
				tabIndex = TAB_COUNT - 1;
			} else {
				tabOffset = 0;
				tabIndex = total - 1;
			}
		} else if (index < 0) {
			// Already on the first tab with children hidden to the left, so the window scrolls
			// while tabIndex stays 0.
			tabOffset--;
		} else {
			tabIndex = index;
		}
		index = tabOffset + tabIndex;
		// Selecting a fixed board records it as the last board viewed.
		if (index < PRIME_BOARD_COUNT) {
			oriIndex = index;
		}
		final Animation rInAnim = AnimationUtils.loadAnimation(this,
				R.anim.push_right_in);
		final Animation rOutAnim = AnimationUtils.loadAnimation(this,
				R.anim.push_right_out);
		// Animations are set before setBoard, which is where setDisplayedChild plays them.
		flipper.setInAnimation(rInAnim);
		flipper.setOutAnimation(rOutAnim);
		setBoard();
	}

	/**
	 * Moves to the next child and wraps to child 0 after the last; at the fifth tab it scrolls the
	 * window instead.
	 */
	void rightFling() {
		final int total = flipper.getChildCount();
		final int index = tabIndex + 1;
		if ((tabOffset + index) >= total) {
			tabIndex = 0;
			tabOffset = 0;
		} else if (index >= TAB_COUNT) {
			tabOffset++;
		} else {
			tabIndex = index;
		}
		int i = tabOffset + tabIndex;
		if (i < PRIME_BOARD_COUNT) {
			oriIndex = i;
		}
		final Animation lInAnim = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		final Animation lOutAnim = AnimationUtils.loadAnimation(this,
				R.anim.push_left_out);
		flipper.setInAnimation(lInAnim);
		flipper.setOutAnimation(lOutAnim);
		setBoard();
	}

	/**
	 * A horizontal move of more than 120 px counts as a fling; a rightward drag shows the previous
	 * child and a leftward drag the next.
	 */
	private class BoardDetectorListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			final float x = e2.getX() - e1.getX();
			if (x > 120) {
				leftFling();
			} else if (x < -120) {
				rightFling();
			}
			return true;
		}
	}

	/**
	 * Selecting the already selected tab returns without redrawing; an id not in buttons leaves
	 * tabIndex as it was but still redraws.
	 */
	private class TopTabButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			int i;
			final int id = v.getId();
			for (i = 0; i < TAB_COUNT; i++) {
				final int buttonId = buttons[i].getId();
				if (id == buttonId) {
					if (tabIndex == i) {
						return;
					} else {
						tabIndex = i;
						break;
					}
				}
			}
			i = tabOffset + tabIndex;
			if (i < PRIME_BOARD_COUNT) {
				oriIndex = i;
			}
			setBoard();
		}
	}

	/**
	 * setGrid installs a new adapter, which is then notified so the grid refreshes.
	 */
	private class BottomTabButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			final int id = v.getId();
			if (id == R.id.tab_room_list) {
				hallPage = PAGE_ROOM;
			} else if (id == R.id.tab_match_list) {
				hallPage = PAGE_MATCH;
			}
			setGrid();
			final GridView gv = (GridView) findViewById(R.id.grid_list);
			final SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Runs on the scheduler after a single back press: clears the flag, then asks on the handler
	 * to leave the current room first.
	 */
	private class BackCommand implements Runnable {
		public void run() {
			backPressed = false;
			final Handler handler = BasicApplication.getInstance().getHandler();
			handler.post(new Runnable() {
				public void run() {
					askExit(true);
				}
			});
		}
	}

}
