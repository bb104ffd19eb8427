/*
 * Shows the user names passed in under Constant.USERS and lets the user pick one or remove entries
 * by tapping near a row's right edge. Every way out returns the removed names under the same key:
 * a pick finishes with RESULT_OK plus the row position under Constant.INDEX, while back or
 * removing the last name gives RESULT_CANCELED. The close flag makes onResume rebuild the list
 * only on the first resume after creation or a close, so removals survive a pause.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veldaren.android.def.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class LoginListActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnTouchListener
{

    /**
     * Extra keys used both for the incoming name array and for the result bundle.
     */
    public interface Constant
    {
        String USERS = "users";
        String INDEX = "index";
    }

    private ArrayAdapter<String> adapter;
    private List<String> users;
    private List<String> delUsers;

    /**
     * Set when a touch removed a row, so the item click raised by that same ACTION_UP is swallowed
     * instead of being taken as a pick.
     */
    private boolean ignore;

    private boolean close = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view);

        TextView title = (TextView)findViewById(R.id.dlg_title);
        title.setText(ServerConfig.APP_LABEL);

        ListView lv = (ListView)findViewById(R.id.list_view);

        lv.setOnTouchListener(this);
        lv.setOnItemClickListener(this);

        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (close)
        {
            ignore = false;
            close = false;

            delUsers = new ArrayList<String>();

            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Expects a String[] under Constant.USERS in the starting intent's extras.
            String[] list = bundle.getStringArray(Constant.USERS);

            users = new ArrayList<String>();
            for (String user : list)
            {
                users.add(user);
            }

            adapter = new ArrayAdapter<String>(this, R.layout.list_text, users);
            ListView lv = (ListView)findViewById(R.id.list_view);
            lv.setAdapter(adapter);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Bundle bundle = new Bundle();
            bundle.putStringArray(Constant.USERS,
                    delUsers.toArray(new String[0]));

            Intent intent = new Intent();
            intent.putExtras(bundle);
            // Only sets the result; the back key itself is still passed on to super.
            setResult(RESULT_CANCELED, intent);

            close = true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> adView, View target, int position, long id)
    {
        if (ignore)
        {
            ignore = false;
        }
        else
        {
            Bundle bundle = new Bundle();
            // position indexes the list as shown, that is after any removals made on this screen.
            bundle.putInt(Constant.INDEX, position);
            bundle.putStringArray(Constant.USERS,
                    delUsers.toArray(new String[0]));

            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);

            close = true;
            finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (v.getId() == R.id.list_view && event.getAction() == MotionEvent.ACTION_UP)
        {
            int x = (int)event.getX();
            int y = (int)event.getY();
            int w = v.getWidth();
            // Distance from the right edge in pixels; e.g. width 480 and x 450 give d 30, inside
            // the 0 to 48 band, so the row is removed, while x 400 gives 80 and a normal click.
            int d = w - x;

            // a touch within 48 pixels of the right edge removes the user
            if (d >= 0 && d <= 48)
            {
                ListView lv = (ListView)v;
                int index = lv.pointToPosition(x, y);

                if (index != ListView.INVALID_POSITION)
                {
                    String user = users.remove(index);
                    adapter.notifyDataSetChanged();

                    ignore = true;
                    delUsers.add(user);

                    // Nothing is left to pick, so the screen closes itself and reports what was
                    // removed.
                    if (users.size() <= 0)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putStringArray(Constant.USERS,
                                delUsers.toArray(new String[0]));

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_CANCELED, intent);

                        close = true;
                        finish();
                    }
                }
            }
        }

        // Passing the event on keeps the list's own click handling, which is what raises
        // onItemClick afterwards.
        return v.onTouchEvent(event);
    }
}
