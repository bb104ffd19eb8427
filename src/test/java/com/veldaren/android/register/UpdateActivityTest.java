/*
 * Drives the profile-completion form that a logged-in hall offers. open() checks that the hall's
 * "complete info" button is visible before clicking it. pick() touches a field, builds the list
 * activity that touch requested, clicks a row and hands the list's result back to the form. The
 * first test follows a complete update through a fresh login, and the second checks that a taken
 * alias keeps the form open.
 */
package com.veldaren.android.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldaren.android.StandIn;
import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.handler.ChannelHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

	/**
	 * Called after every test, even a failed one.
	 */
	@After
	public void tearDown() {
		ChannelHandler.close();
	}

	/** The hall's "complete info" button, shown for an incomplete profile, opens the form. */
	private static UpdateActivity open(BoardGOActivity hall) throws Exception {
		View setInfo = hall.findViewById(R.id.btn_board_set_info);
		assertEquals(View.VISIBLE, setInfo.getVisibility());
		setInfo.performClick();
		return Robolectric.buildActivity(UpdateActivity.class, StandIn.started("UpdateActivity")).setup().visible().get();
	}

	/** Touches a field of the form, picks a row in the list it opens, and hands the choice back. */
	private static void pick(UpdateActivity update, int field, Class<? extends ListActivity> picker, String name, int row)
			throws Exception {
		// Only an ACTION_DOWN at (1, 1) is sent. The field must start its picker on that touch
		// alone for StandIn.started(name) to return its request.
		update.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Intent request = StandIn.started(name);
		// A copy of the request goes to the list, and the original is kept so receiveResult can
		// match it to the form's request.
		ListActivity list = Robolectric.buildActivity(picker, new Intent(request)).setup().visible().get();
		// Rows are 0-based positions in the list.
		shadowOf(list.getListView()).performItemClick(row);
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		// The form receives the list's result intent as the answer to its own request.
		shadowOf(update).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
	}

	@Test
	public void pickedCountryAndLevelAreStoredAndTheHallHidesCompleteInfo() throws Exception {
		BoardGOActivity hall = StandIn.login("carol@go.test", "secret3");
		UpdateActivity update = open(hall);
		pick(update, R.id.edit_reg_country, CountryActivity.class, "CountryActivity", 2);
		pick(update, R.id.edit_reg_level, GoLevelActivity.class, "GoLevelActivity", 5);
		String[] countries = update.getResources().getStringArray(R.array.countries);
		// The country shown equals countries[2], so row positions follow the order of
		// R.array.countries.
		assertEquals(countries[2], ((TextView) update.findViewById(R.id.edit_reg_country)).getText().toString());
		update.findViewById(R.id.btn_register_final).performClick();
		StandIn.waitFor("the update", update::isFinishing);
		assertEquals(View.GONE, hall.findViewById(R.id.btn_board_set_info).getVisibility());

		// The hall exits before the same account logs in again.
		hall.doExit();
		hall = StandIn.login("carol@go.test", "secret3"); // the next login carries the stored profile
		assertEquals(View.GONE, hall.findViewById(R.id.btn_board_set_info).getVisibility());
		// The stored level is the goLevelIds entry at index 5, the same index as the row picked.
		assertEquals(update.getResources().getIntArray(R.array.goLevelIds)[5], BasicApplication.getInstance().getLocalUser().getLevel());
		assertEquals("carol", BasicApplication.getInstance().getLocalUser().getAlias());
	}

	@Test
	public void takenAliasIsTipped() throws Exception {
		UpdateActivity update = open(StandIn.login("dave@go.test", "secret4"));
		((EditText) update.findViewById(R.id.edit_reg_alias)).setText("alice");
		update.findViewById(R.id.btn_register_final).performClick();
		TextView tip = (TextView) update.findViewById(R.id.text_reg_alias);
		String want = update.getString(R.string.errRegDuplicatedAlias);
		// The tip's text is polled until it reads errRegDuplicatedAlias; the form must still be
		// open afterwards.
		StandIn.waitFor(want, () -> want.contentEquals(tip.getText()));
		assertFalse(update.isFinishing());
	}
}
