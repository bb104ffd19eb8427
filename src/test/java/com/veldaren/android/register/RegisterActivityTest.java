/*
 * Drives the registration form with Robolectric. Each test reaches it from the launcher's Register
 * button, fills the four fields with type(), and checks the tips that appear under the fields as
 * focus moves or the register button is clicked. waitForTip() polls a tip's text, so the tests
 * keep working when answers arrive on another thread. The first test follows a successful
 * registration into the hall. The second checks that refused entries leave the form open and store
 * nothing.
 */
package com.veldaren.android.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldaren.android.StandIn;
import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.appgo.GameGOActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.handler.ChannelHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@After
	public void tearDown() {
		ChannelHandler.close();
	}

	/** The launcher's Register button opens the form. */
	private RegisterActivity open() throws Exception {
		StandIn.server();
		GameGOActivity launcher = Robolectric.buildActivity(GameGOActivity.class).setup().get();
		View register = launcher.findViewById(com.veldaren.android.appgo.R.id.btn_register);
		StandIn.waitFor("register enabled", register::isEnabled);
		register.performClick();
		// Under Robolectric the click only records the start request, so the form is built by hand
		// from the Intent that StandIn.started returns for that name.
		return Robolectric.buildActivity(RegisterActivity.class, StandIn.started("RegisterActivity")).setup().visible().get();
	}

	/**
	 * setText moves no focus, so callers move focus or click themselves to bring up the tips.
	 */
	private static void type(RegisterActivity reg, String id, String alias, String pwd, String pwd2) {
		((EditText) reg.findViewById(R.id.edit_reg_id)).setText(id);
		((EditText) reg.findViewById(R.id.edit_reg_alias)).setText(alias);
		((EditText) reg.findViewById(R.id.edit_reg_pwd)).setText(pwd);
		((EditText) reg.findViewById(R.id.edit_reg_pwd2)).setText(pwd2);
	}

	/**
	 * The text is read on every poll, and contentEquals compares characters, so a styled
	 * CharSequence from getText still matches the plain resource string.
	 */
	private static void waitForTip(RegisterActivity reg, int tipView, int text) throws InterruptedException {
		String want = reg.getString(text);
		TextView tip = (TextView) reg.findViewById(tipView);
		StandIn.waitFor(want, () -> want.contentEquals(tip.getText()));
	}

	@Test
	public void registrationWithFreeIdAndAliasReachesTheHallLoggedIn() throws Exception {
		RegisterActivity reg = open();
		type(reg, "carl@go.test", "carl", "secret5", "secret5");
		// Focusing the alias field takes focus off the id field, and the id's tip is expected only
		// after that.
		reg.findViewById(R.id.edit_reg_alias).requestFocus();
		waitForTip(reg, R.id.text_reg_id, R.string.errRegValidId);
		// Same pattern for the alias field: its tip is awaited once focus has left it for the
		// password field.
		reg.findViewById(R.id.edit_reg_pwd).requestFocus();
		waitForTip(reg, R.id.text_reg_alias, R.string.errRegValidAlias);
		reg.findViewById(R.id.btn_register_do).performClick();

		// The hall is built from the request recorded under "BoardActivity", which is not the
		// class's simple name.
		BoardGOActivity hall = Robolectric.buildActivity(BoardGOActivity.class, StandIn.started("BoardActivity")).setup().visible().get();
		StandIn.waitFor("login finished", () -> BasicApplication.getInstance().isInitialized());
		assertEquals("carl", BasicApplication.getInstance().getLocalUser().getAlias());
		// A successful registration finishes the form as well as opening the hall.
		assertTrue(reg.isFinishing());
		assertEquals(View.VISIBLE, hall.findViewById(R.id.btn_board_set_info).getVisibility());
	}

	@Test
	public void wrongEntriesAreTippedAndRegisterNothing() throws Exception {
		RegisterActivity reg = open();
		type(reg, "alice@go.test", "newbie", "secret5", "secret6");
		reg.findViewById(R.id.edit_reg_alias).requestFocus();
		waitForTip(reg, R.id.text_reg_id, R.string.errRegDuplicatedId);
		reg.findViewById(R.id.btn_register_do).performClick();
		// With the id tip already showing an error, the click still reports the mismatched second
		// password.
		waitForTip(reg, R.id.text_reg_pwd2, R.string.errRegInvalidPwd2);

		((EditText) reg.findViewById(R.id.edit_reg_pwd2)).setText("secret5");
		reg.findViewById(R.id.edit_reg_id).requestFocus();
		// Focusing the id field again replaces its error tip with the plain hint.
		waitForTip(reg, R.id.text_reg_id, R.string.tipRegId);
		reg.findViewById(R.id.btn_register_do).performClick();
		// Now that the passwords match, the click is refused on the duplicated id.
		waitForTip(reg, R.id.text_reg_id, R.string.errRegDuplicatedId);
		reg.findViewById(R.id.edit_reg_alias).requestFocus();
		reg.findViewById(R.id.edit_reg_pwd).requestFocus();
		waitForTip(reg, R.id.text_reg_alias, R.string.errRegValidAlias); // "newbie" was not stored

		// A second launcher and form are built, and reg is rebound to the new form.
		reg = open();
		type(reg, "erin@go.test", "bob", "secret5", "secret5");
		reg.findViewById(R.id.btn_register_do).performClick();
		waitForTip(reg, R.id.text_reg_alias, R.string.errRegDuplicatedAlias);
		View send = reg.findViewById(R.id.btn_register_do);
		assertTrue(send.isEnabled()); // to be sent again once corrected
		reg.findViewById(R.id.edit_reg_alias).requestFocus();
		waitForTip(reg, R.id.text_reg_id, R.string.errRegValidId); // "erin@go.test" was not stored
		assertFalse(reg.isFinishing());

		StandIn.stop(); // the gate cannot be reached
		send.performClick();
		StandIn.waitFor("register enabled again", send::isEnabled);
	}
}
