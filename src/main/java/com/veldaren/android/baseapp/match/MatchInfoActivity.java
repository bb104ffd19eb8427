/*
 * Shows one match's name and description with a registration or queue button set chosen by match
 * type, and sends the chosen request when a button is clicked. onResume reads the match index from
 * the intent, fetches the match from BasicApplication and calls one of the set*Button methods,
 * which pick the layout, labels and enabled state. onClick sends guests to askRegister; for other
 * users it calls the matching on*Button method, which checks the same stage rules again before
 * sending through the main activity. The close field ties resume, pause and the back key together,
 * so the view is built once and background media is paused or restarted only while the activity
 * stays open.
 */
package com.veldaren.android.baseapp.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.MatchStage;
import com.veldaren.android.def.MatchType;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.match.EnterQueueRequest;
import com.veldaren.android.message.match.RegisterRequest;

public class MatchInfoActivity extends Activity
{
  /**
   * Intent extra key for the int match index that onResume passes to getMatchInfo; whoever starts
   * this activity must put this extra.
   */
  public static final String INDEX = "INDEX"; //$NON-NLS-1$

  /**
   * Set in onResume on first show and read by every button handler, so onClick relies on onResume
   * having run first.
   */
  private LocalMatchInfo matchInfo;

  /**
   * True before first display and whenever the activity is about to close; onResume builds the
   * view only while it is true, and onPause pauses background media only while it is false.
   */
  private boolean close = true;

  /**
   * Fallback click rule for match types that have no handler of their own. In the registration
   * stage the match must be active; in later stages it must be registable; in both cases the user
   * must not be registered yet. Button 1 registers group 1, button 2 registers group 2, and any
   * other id sends nothing.
   */
  private void onOtherMatchButton (int buttonId)
  {
    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registable = this.matchInfo.isRegistable ();
    boolean registered = this.matchInfo.isRegistered ();
    boolean enabled;
    if (stage <= MatchStage.REGISTER) {
      enabled = (actived && !registered);
    } else if (stage >= MatchStage.END) {
      BasicApplication.getInstance ().alert (R.string.errMatchRegOff);
      return;
    } else {
      enabled = (registable && !registered);
    }

    if (enabled) {
      View v = findViewById (R.id.btn_match_info1);
      if (v.getId () == buttonId) {
        this.sendRegistration (1);
      } else {
        v = findViewById (R.id.btn_match_info2);
        if (v.getId () == buttonId) {
          this.sendRegistration (2);
        }
      }
    } else {
      BasicApplication.getInstance ().alert (R.string.errMatchRegOff);
    }
  }

  /**
   * Uses the two-button layout for other match types and enables both buttons under the same stage
   * rule that onOtherMatchButton applies at click time, so the UI and the click check stay in
   * step.
   */
  private void setOtherMatchButton ()
  {
    setContentView (R.layout.match_info2);

    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registable = this.matchInfo.isRegistable ();
    boolean registered = this.matchInfo.isRegistered ();
    boolean enabled;
    Button button1 = (Button) findViewById (R.id.btn_match_info1);
    Button button2 = (Button) findViewById (R.id.btn_match_info2);
    if (stage <= MatchStage.REGISTER) { // 报名阶段
      enabled = (actived && !registered);
      button1.setEnabled (enabled);
      enabled = (actived && !registered);
      button2.setEnabled (enabled);
    } else if (stage < MatchStage.END) {
      enabled = (registable && !registered);
      button1.setEnabled (enabled);
      enabled = (registable && !registered);
      button2.setEnabled (enabled);
    } else {
      button1.setEnabled (false);
      button2.setEnabled (false);
    }
  }

  /**
   * Arena matches accept registration only in the registration stage. Group ids 1 to 4 follow
   * button order, and buttons 3 and 4 are looked up only when teamCount exceeds 2, matching the
   * layout choice in setArenaMatchButton.
   */
  private void onArenaMatchButton (int buttonId)
  {
    int teamCount = this.matchInfo.getTeamCount ();

    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registered = this.matchInfo.isRegistered ();
    boolean enabled = false;
    if (stage <= MatchStage.REGISTER) { // 报名阶段
      enabled = (actived && !registered);
    }

    if (enabled) {
      View v = findViewById (R.id.btn_match_info1);
      if (v.getId () == buttonId) {
        this.sendRegistration (1);
      } else {
        v = findViewById (R.id.btn_match_info2);
        if (v.getId () == buttonId) {
          this.sendRegistration (2);
        } else if (teamCount > 2) {
          v = findViewById (R.id.btn_match_info3);
          if (v.getId () == buttonId) {
            this.sendRegistration (3);
          } else {
            v = findViewById (R.id.btn_match_info4);
            if (v.getId () == buttonId) {
              this.sendRegistration (4);
            }
          }
        }
      }
    } else {
      BasicApplication.getInstance ().alert (R.string.errMatchRegOff);
    }
  }

  /**
   * Picks a two- or four-button layout by teamCount and collects only the buttons that map to a
   * real group. Example: teamCount 3 gives match_info4 and an array of length 3, with button 4
   * disabled outright; teamCount 6 gives min(6, 4) = 4 entries. All collected buttons share one
   * enabled flag, which is true only in the registration stage for an active match the user has
   * not joined.
   */
  private void setArenaMatchButton ()
  {
    int teamCount = this.matchInfo.getTeamCount ();

    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registered = this.matchInfo.isRegistered ();

    Button [] buttons;
    if (teamCount <= 2) {
      setContentView (R.layout.match_info2);
      buttons = new Button [2];
      buttons [0] = (Button) findViewById (R.id.btn_match_info1);
      buttons [1] = (Button) findViewById (R.id.btn_match_info2);
      buttons [0].setText (R.string.labelMatchRegister1);
      buttons [1].setText (R.string.labelMatchRegister2);
    } else {
      setContentView (R.layout.match_info4);
      buttons = new Button [Math.min (teamCount, 4)];
      buttons [0] = (Button) findViewById (R.id.btn_match_info1);
      buttons [1] = (Button) findViewById (R.id.btn_match_info2);
      buttons [2] = (Button) findViewById (R.id.btn_match_info3);
      if (teamCount >= 4) {
        buttons [3] = (Button) findViewById (R.id.btn_match_info4);
      } else {
        Button button = (Button) findViewById (R.id.btn_match_info4);
        // This button is not in the array, so the loop below never re-enables it.
        button.setEnabled (false);
      }
    }

    boolean enabled = false;
    if (stage <= MatchStage.REGISTER) {
      enabled = (actived && !registered);
    }
    for (Button button : buttons) {
      button.setEnabled (enabled);
    }
  }

  /**
   * Swiss matches register as group 0 through a single button. During registration the match must
   * be active; afterwards it must be registable. An ended match gets errMatchOver rather than
   * errMatchRegOff.
   */
  private void onSwissMatchButton ()
  {
    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registable = this.matchInfo.isRegistable ();
    boolean registered = this.matchInfo.isRegistered ();
    if (stage <= MatchStage.REGISTER) {
      if (actived && !registered) {
        this.sendRegistration (0);
      } else {
        BasicApplication.getInstance ().alert (R.string.errMatchRegOff);
      }
    } else if (stage < MatchStage.END) {
      if (registable && !registered) {
        this.sendRegistration (0);
      } else {
        BasicApplication.getInstance ().alert (R.string.errMatchRegOff);
      }
    } else {
      BasicApplication.getInstance ().alert (R.string.errMatchOver);
    }
  }

  /**
   * Labels the single button as register and enables it under the same stage rules that
   * onSwissMatchButton checks on click.
   */
  private void setSwissMatchButton ()
  {
    setContentView (R.layout.match_info1);

    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registable = this.matchInfo.isRegistable ();
    boolean registered = this.matchInfo.isRegistered ();
    Button button = (Button) findViewById (R.id.btn_match_info1);
    button.setText (R.string.labelMatchRegister);

    boolean enabled;
    if (stage <= MatchStage.REGISTER) { // 报名阶段
      enabled = (actived && !registered);
      button.setEnabled (enabled);
    } else if (stage < MatchStage.END) {
      enabled = (registable && !registered);
      button.setEnabled (enabled);
    } else {
      button.setEnabled (false);
    }
  }

  /**
   * Builds a RegisterRequest from this match's item action and the given group and sends it
   * through the main activity. With no main activity nothing is sent and no alert is shown, yet
   * onClick still finishes.
   */
  private void sendRegistration (int groupId)
  {
    BasicActivity act = BasicApplication.getInstance ().getMainActivity ();
    if (act != null) {
      RegisterRequest req = new RegisterRequest ();
      req.setItemAction (this.matchInfo.getItemAction ());
      req.setGroupId (groupId);
      Message msg = TransformUtil.createMessage (Operation.R_MATCH_REGISTER, 0, req);
      act.sendMessage (msg);
    }
  }

  /**
   * Toggles queue membership: ready is the opposite of isQueued, so a queued user sends false and
   * an unqueued user sends true, pairing with the queue and queue-cancel labels set in
   * setEnterMatchButton.
   */
  private void sendQueue ()
  {
    BasicActivity act = BasicApplication.getInstance ().getMainActivity ();
    if (act != null) {
      EnterQueueRequest req = new EnterQueueRequest ();
      req.setItemAction (this.matchInfo.getItemAction ());
      req.setReady (!this.matchInfo.isQueued ());
      Message msg = TransformUtil.createMessage (Operation.R_MATCH_ENTER_QUEUE, 0, req);
      act.sendMessage (msg);
    }
  }

  /**
   * Enter-type matches use one button for both steps. Up to the registration stage it registers
   * group 0. Past that stage, a registered user toggles the queue if the match is active, and an
   * unregistered user can still register if the match is registable. Ended matches alert
   * errMatchOver.
   */
  private void onEnterMatchButton ()
  {
    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registable = this.matchInfo.isRegistable ();
    boolean registered = this.matchInfo.isRegistered ();
    if (stage <= MatchStage.REGISTER) {
      if (actived && !registered) {
        this.sendRegistration (0);
      } else {
        BasicApplication.getInstance ().alert (R.string.errMatchRegOff);
      }
    } else if (stage < MatchStage.END) {
      if (registered) {
        if (actived) {
          this.sendQueue ();
        } else {
          BasicApplication.getInstance ().alert (R.string.errMatchDeactived);
        }
      } else if (registable) {
        this.sendRegistration (0);
      } else {
        BasicApplication.getInstance ().alert (R.string.errMatchRegOff);
      }
    } else {
      BasicApplication.getInstance ().alert (R.string.errMatchOver);
    }
  }

  /**
   * Mirrors the branches of onEnterMatchButton in label and enabled state, so the button text
   * names the action a click would send. For an ended match the button stays disabled but still
   * reads queue or register, depending on whether the user registered.
   */
  private void setEnterMatchButton ()
  {
    setContentView (R.layout.match_info1);

    int stage = this.matchInfo.getStage ();
    boolean actived = this.matchInfo.isActived ();
    boolean registable = this.matchInfo.isRegistable ();
    boolean registered = this.matchInfo.isRegistered ();

    boolean enabled;
    Button button = (Button) findViewById (R.id.btn_match_info1);
    if (stage <= MatchStage.REGISTER) { // 报名阶段
      button.setText (R.string.labelMatchRegister);
      enabled = (actived && !registered);
      button.setEnabled (enabled);
    } else if (stage < MatchStage.END) {
      if (registered) {
        if (this.matchInfo.isQueued ()) {
          button.setText (R.string.labelMatchQueueCancel);
        } else {
          button.setText (R.string.labelMatchQueue);
        }
        button.setEnabled (actived);
      } else {
        button.setText (R.string.labelMatchRegister);
        button.setEnabled (registable);
      }
    } else {
      button.setEnabled (false);
      if (registered) {
        button.setText (R.string.labelMatchQueue);
      } else {
        button.setText (R.string.labelMatchRegister);
      }
    }
  }

  @Override
  protected void onResume ()
  {
    super.onResume ();
    // When BasicApplication is not initialized, the activity closes before reading any match data.
    if (!BasicApplication.getInstance ().isInitialized ()) {
      this.close = true;
      finish ();
      return;
    }

    BasicActivity act = BasicApplication.getInstance ().getMainActivity ();
    if (act != null) {
      act.setDialogOn (true);
    }

    // Builds the view only on the first resume after creation. Clearing close here makes later
    // resumes skip the rebuild and restart background media instead.
    if (this.close) {
      this.close = false;
      Intent intent = getIntent ();
      Bundle b = intent.getExtras ();
      // The extras bundle must be present; if the INDEX key is missing, getInt returns 0, so match
      // 0 is loaded.
      int index = b.getInt (MatchInfoActivity.INDEX);

      this.matchInfo = BasicApplication.getInstance ().getMatchInfo (index);
      int matchType = this.matchInfo.getMatchType ();
      // Types with no case, including any unknown value, fall through to the two-button layout.
      switch (matchType) {
      case MatchType.ARENA_WHOLE:
        this.setArenaMatchButton ();
        break;
      case MatchType.SWISS_SYSTEM:
        this.setSwissMatchButton ();
        break;
      case MatchType.ENTER_MATCH:
        this.setEnterMatchButton ();
        break;
      default:
        this.setOtherMatchButton ();
      }

      TextView v = (TextView) findViewById (R.id.label_match_desc);
      String text1 = getResources ().getString (R.string.labelMatchDesc1, matchInfo.getMatchName ());
      String text2 = getResources ().getString (R.string.labelMatchDesc2, matchInfo.getDescription ());
      // Puts the two formatted resource strings on separate lines of one label.
      v.setText (text1 + "\n" + text2);
    } else if (act != null) {
      act.startBackgroundMedia (false);
    }
  }

  @Override
  protected void onPause ()
  {
    BasicActivity act = BasicApplication.getInstance ().getMainActivity ();
    // Media is paused only while the activity stays open; once back or a click has set close, the
    // activity is finishing and media is left as it is.
    if (act != null && !this.close) {
      act.pauseBackgroundMedia ();
    }
    super.onPause ();
  }

  @Override
  public boolean onKeyDown (int keyCode, KeyEvent event)
  {
    // Only the back key marks closing, so the onPause that follows skips pausing media; every key
    // still goes to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      this.close = true;
    }
    return super.onKeyDown (keyCode, event);
  }

  public void onClick (View view)
  {
    LocalUser user = BasicApplication.getInstance ().getLocalUser ();
    // Guests are asked to register instead of sending any match request, and the activity still
    // finishes below.
    if (user.isGuest ()) {
      BasicActivity act = BasicApplication.getInstance ().getMainActivity ();
      if (act != null) {
        act.askRegister ();
      }
    } else {
      int matchType = this.matchInfo.getMatchType ();
      switch (matchType) {
      case MatchType.ARENA_WHOLE:
        this.onArenaMatchButton (view.getId ());
        break;
      case MatchType.SWISS_SYSTEM:
        this.onSwissMatchButton ();
        break;
      case MatchType.ENTER_MATCH:
        this.onEnterMatchButton ();
        break;
      default:
        this.onOtherMatchButton (view.getId ());
      }
    }

    // Every click closes the activity, whatever the handler did; close is set first so the
    // following onPause does not pause media.
    this.close = true;
    finish ();
  }
}
