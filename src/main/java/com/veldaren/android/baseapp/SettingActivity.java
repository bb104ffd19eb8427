/*
 * Settings screen with four checkboxes backed by the application's LocalUser: play media, second
 * media, background media and, for non-guests, playable. Clicks write straight to LocalUser; the
 * background box also starts or pauses the main activity's background media, and the playable box
 * sends an R_USER_SETTING message. Each onPause writes the three media flags to SETTING_FILE as
 * key=value lines, and logout finishes with RESULT_OK. The close flag separates a fresh open,
 * which reloads the boxes from LocalUser, from a resume after a pause, which restarts background
 * media instead.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;

public class SettingActivity extends Activity
{
    /**
     * File name and line keys used in onPause; e.g. play media on gives the line play=true.
     */
    public static final String SETTING_FILE = "userSetting.dat";
    public static final String KEY_PLAY_MEDIA = "play";
    public static final String KEY_SECOND_MEDIA = "second";
    public static final String KEY_BACKGROUND_MEDIA = "background";

    /**
     * True before the first onResume and again after back, return or logout; false while the
     * screen is open, including when it is only paused.
     */
    private boolean close = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        TextView title = (TextView)findViewById(R.id.dlg_title);
        title.setText(ServerConfig.APP_LABEL);

        BasicAppUtil.setupCheckBox(
                (CheckBox)findViewById(R.id.chk_background_media), 18);
        BasicAppUtil.setupCheckBox(
                (CheckBox)findViewById(R.id.chk_play_media), 18);
        BasicAppUtil
                .setupCheckBox((CheckBox)findViewById(R.id.chk_playable), 18);
        BasicAppUtil.setupCheckBox(
                (CheckBox)findViewById(R.id.chk_second_media), 18);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Without an initialized application there is no user to show, so the screen closes at
        // once.
        if (!BasicApplication.getInstance().isInitialized())
        {
            close = true;
            finish();
            return;
        }

        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null)
        {
            act.setDialogOn(true);
        }

        if (close)
        {
            close = false;

            LocalUser user = BasicApplication.getInstance().getLocalUser();

            // The playable box is filled for every user but hidden for guests.
            boolean playable = user.isPlayable();
            CheckBox chk = (CheckBox)findViewById(R.id.chk_playable);
            chk.setChecked(playable);
            if (user.isGuest())
            {
                chk.setVisibility(View.GONE);
            }
            else
            {
                chk.setVisibility(View.VISIBLE);
            }

            chk = (CheckBox)findViewById(R.id.chk_play_media);
            chk.setChecked(user.isPlayMediaOn());

            chk = (CheckBox)findViewById(R.id.chk_second_media);
            chk.setChecked(user.isSecondMediaOn());

            chk = (CheckBox)findViewById(R.id.chk_background_media);
            chk.setChecked(user.isBackgroundMediaOn());
        }
        else
        {
            // A resume after a pause rather than a fresh open: restart the background media that
            // onPause paused.
            if (act != null)
            {
                act.startBackgroundMedia(false);
            }
        }
    }

    @Override
    protected void onPause()
    {
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        // Media is paused only when the screen goes to the background, not when it is being
        // closed.
        if (act != null && !close)
        {
            act.pauseBackgroundMedia();
        }

        LocalUser user = BasicApplication.getInstance().getLocalUser();
        // Saving happens on each pause, also when closing; a null user skips it.
        if (user != null)
        {
            boolean playMedia = user.isPlayMediaOn();
            boolean secondMedia = user.isSecondMediaOn();
            boolean backMedia = user.isBackgroundMediaOn();

            // String plus char plus boolean gives lines such as background=false.
            String playLine = KEY_PLAY_MEDIA + '=' + playMedia;
            String secondLine = KEY_SECOND_MEDIA + '=' + secondMedia;
            String backLine = KEY_BACKGROUND_MEDIA + '=' + backMedia;
            FileUtil.write(SETTING_FILE, playLine, secondLine, backLine);
        }

        super.onPause();
    }

    private void dealWithPlayable()
    {
        CheckBox chk = (CheckBox)findViewById(R.id.chk_playable);
        // isChecked already reflects the toggle made by this click.
        boolean playable = chk.isChecked();
        LocalUser user = BasicApplication.getInstance().getLocalUser();
        if (user != null)
        {
            user.setPlayable(playable);

            BasicActivity act = BasicApplication.getInstance()
                    .getMainActivity();
            if (act != null)
            {
                Message msg = TransformUtil.createMessage(
                        Operation.R_USER_SETTING, 0, playable);
                act.sendMessage(msg);
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            close = true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches clicks by view id for the two buttons and four checkboxes; any other id does
     * nothing.
     */
    public void onClick(View view)
    {
        if (view.getId() == R.id.btn_return)
        {
            close = true;
            finish();
        }
        else if (view.getId() == R.id.btn_logout)
        {
            close = true;

            Intent intent = getIntent();
            // Returns the intent this screen was started with as the logout result.
            setResult(RESULT_OK, intent);
            finish();
        }
        else if (view.getId() == R.id.chk_playable)
        {
            dealWithPlayable();
        }
        else
        {
            LocalUser user = BasicApplication.getInstance().getLocalUser();
            if (user != null)
            {
                if (view.getId() == R.id.chk_background_media)
                {
                    CheckBox chk = (CheckBox)view;
                    user.setBackgroundMediaOn(chk.isChecked());

                    BasicActivity act = BasicApplication.getInstance()
                            .getMainActivity();
                    if (act != null)
                    {
                        // Background media follows the box at once, not only on the next resume.
                        if (chk.isChecked())
                        {
                            act.startBackgroundMedia(false);
                        }
                        else
                        {
                            act.pauseBackgroundMedia();
                        }
                    }
                }
                else if (view.getId() == R.id.chk_play_media)
                {
                    CheckBox chk = (CheckBox)view;
                    user.setPlayMediaOn(chk.isChecked());
                }
                else if (view.getId() == R.id.chk_second_media)
                {
                    CheckBox chk = (CheckBox)view;
                    user.setSecondMediaOn(chk.isChecked());
                }
            }
        }
    }
}
