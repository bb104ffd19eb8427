/*
 * Checks LoginListActivity, which lists the user ids given in the users extra: a touch outside
 * keeps it open, an up-touch near a row's right edge deletes that row, and a click returns the
 * row's index together with the deleted ids.
 */
package com.veldaren.android.baseapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginListActivityTest {

	@Test
	public void returnsPickedIndexAndDeletedUsers() {
		Intent intent = new Intent().putExtra("users", new String[] { "a@go.test", "b@go.test", "c@go.test" });
		LoginListActivity act = Robolectric.buildActivity(LoginListActivity.class, intent).setup().visible().get();
		ListView list = (ListView) act.findViewById(R.id.list_view);
		View row = list.getChildAt(1);
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		act.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
		assertFalse(act.isFinishing()); // the launcher waits for the result: a touch outside keeps the list
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, list.getWidth() - 10, y, 0));
		list.performItemClick(row, 1, 1); // the click of that touch is ignored
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(1), 1, 1);
		ShadowActivity shadow = shadowOf(act);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals(1, shadow.getResultIntent().getIntExtra("index", -1));
		assertArrayEquals(new String[] { "b@go.test" }, shadow.getResultIntent().getStringArrayExtra("users"));
	}
}
