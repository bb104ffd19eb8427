/*
 * Downloads the server's upgrade file and then opens it with the package installer. On a fresh
 * open, onResume resets the progress bar and init starts HttpManager.upgrade through ThreadUtil,
 * which calls back setUpgradeProgress, setUpgradeFailed or upgrade; each posts its view change to
 * the Handler. Leaving with close set, via back or OK, calls stopUpgrade in onPause so the
 * download loop quits.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.ServerInfo;
import com.veldaren.android.def.util.ThreadUtil;

import java.io.File;

public class UpgradeDialog extends Activity
{
    private boolean close = true;

    /**
     * Created with the activity on its thread, so posted runnables change views there rather than
     * on the download thread.
     */
    private Handler handler = new Handler();

    private void init()
    {
        ServerInfo servInfo = BasicApplication.getInstance().getServerInfo();

        final String fileName = servInfo.getFile();

        final StringBuffer buf = new StringBuffer();

        String url = servInfo.getUrl();
        buf.append(url);
        // Joins base and file with exactly one slash: base a/b or a/b/ with file c.apk both give
        // a/b/c.apk.
        if (!url.endsWith("/"))
        {
            buf.append('/');
        }
        buf.append(fileName);

        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                HttpManager.upgrade(buf.toString(), fileName, UpgradeDialog.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade);

        TextView title = (TextView)findViewById(R.id.dlg_title);
        title.setText(ServerConfig.APP_LABEL);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null)
        {
            act.setDialogOn(true);
        }

        // Only a fresh open starts a download; a resume after a pause keeps the running one and
        // restarts background media.
        if (close)
        {
            close = false;

            ProgressBar bar = (ProgressBar)findViewById(R.id.barUpgrade);
            bar.setProgress(0);

            init();
        }
        else
        {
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
        if (act != null && !close)
        {
            act.pauseBackgroundMedia();
        }

        // A plain pause leaves the download running; only a close stops it.
        if (close)
        {
            HttpManager.stopUpgrade();
        }

        super.onPause();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            close = true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view)
    {
        if (view.getId() == R.id.btn_ok)
        {
            close = true;
            finish();
        }
    }

    public void setUpgradeProgress(final int progress)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // progress is the percentage computed by HttpManager.upgrade, from 0 to 100.
                ProgressBar bar = (ProgressBar)findViewById(R.id.barUpgrade);
                bar.setProgress(progress);
            }
        });
    }

    public void setUpgradeFailed()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                TextView label = (TextView)findViewById(R.id.labelUpgrade);
                label.setText(R.string.labelUpgradeFailed);
            }
        });
    }

    /**
     * Receives the saved file's absolute path, opens the install view for it and closes this
     * screen.
     */
    public void upgrade(final String fileName)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(fileName)),  
                        "application/vnd.android.package-archive");
                startActivity(intent);

                finish();
            }
        });
    }
}
