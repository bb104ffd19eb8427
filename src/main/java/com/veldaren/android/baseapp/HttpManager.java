/*
 * Fetches a JSON description of the server (version, upgrade file, gate address and platform list)
 * and downloads an upgrade file to external storage, both with Apache HttpClient using a 1 s
 * connect and 5 s read timeout. getServerInfo runs doGet through ThreadUtil.execute and gives its
 * result, or null on any failure, to the listener. upgrade streams the body to disk while
 * reporting percent progress to an UpgradeDialog, and stopUpgrade clears the shared download flag
 * so that loop quits early.
 */
package com.veldaren.android.baseapp;

import android.os.Environment;

import com.umeng.common.Log;
import com.veldaren.android.def.ServerAddr;
import com.veldaren.android.def.ServerInfo;
import com.veldaren.android.def.util.ThreadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpManager
{
    public interface HttpListener
    {
        void onServerInfo(ServerInfo servInfo);
    }

    public static void getServerInfo(final String url, final HttpListener listener)
    {
        // The listener is called from inside this Runnable, on whichever thread ThreadUtil.execute
        // runs it.
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                ServerInfo servInfo = doGet(url);

                listener.onServerInfo(servInfo);
            }
        });
    }

    /**
     * Returns a filled ServerInfo only for a 200 response whose body is a JSON object holding
     * every key read below; any other status is logged and gives null. A missing key, a wrong
     * type, a top-level array (failed cast) or an I/O error is also logged and gives null.
     */
    private static ServerInfo doGet(String url)
    {
        HttpClient client = new DefaultHttpClient();

        HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, 1000);
        HttpConnectionParams.setSoTimeout(params, 5000);

        try
        {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = client.execute(httpGet);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK)
            {
                String json = EntityUtils.toString(response.getEntity());

                JSONTokener reader = new JSONTokener(json);
                JSONObject unpacker = (JSONObject)reader.nextValue();

                ServerInfo servInfo = new ServerInfo();
                servInfo.setVersion(unpacker.getInt("version"));
                servInfo.setFile(unpacker.getString("file"));
                servInfo.setUrl(unpacker.getString("url"));
                servInfo.setForce(unpacker.getBoolean("force"));

                JSONObject gate = unpacker.getJSONObject("gate");
                ServerAddr gateAddr = new ServerAddr();
                gateAddr.setHost(gate.getString("host"));
                gateAddr.setPort(gate.getInt("port"));
                servInfo.setGate(gateAddr);

                List<ServerAddr> plats = new ArrayList<ServerAddr>();
                JSONArray array = unpacker.getJSONArray("platforms");
                for (int i = 0, n = array.length(); i < n; ++i)
                {
                    JSONObject plat = array.getJSONObject(i);

                    ServerAddr addr = new ServerAddr();
                    addr.setHost(plat.getString("host"));
                    addr.setPort(plat.getInt("port"));
                    addr.setId(plat.getInt("id"));
                    plats.add(addr);
                }
                servInfo.setPlatforms(plats.toArray(new ServerAddr[0]));

                return servInfo;
            }
            else
            {
                Log.e("HttpManager", "HTTP staus " + statusCode);
            }
        }
        catch (Exception e)
        {
            Log.e("HttpManager", e.getMessage(), e);
        }
        finally
        {
            // Runs on every exit path, including the return above, so the client's connections are
            // always released.
            client.getConnectionManager().shutdown();
        }

        return null;
    }

    /**
     * Written by upgrade (true at start) and by stopUpgrade (false) from another thread, and
     * polled on each chunk; volatile makes the clearing visible to the copy loop.
     */
    private static transient volatile boolean download;

    public static void stopUpgrade()
    {
        download = false;
    }

    public static void upgrade(String url, String fileName, UpgradeDialog dialog)
    {
        download = true;
        boolean succeeded = false;

        HttpClient client = new DefaultHttpClient();

        HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, 1000);
        HttpConnectionParams.setSoTimeout(params, 5000);

        InputStream ins = null;
        FileOutputStream fos = null;

        File file = null;

        try
        {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = client.execute(httpGet);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK)
            {
                HttpEntity entity = response.getEntity();
                long length = entity.getContentLength();
                ins = entity.getContent();

                File dir = Environment.getExternalStorageDirectory();
                file = new File(dir, fileName);
                // Rejects a fileName that resolves, through .. or links, outside the storage
                // directory; the trailing separator also rules out a sibling whose name merely
                // begins with the same text.
                if (!file.getCanonicalPath().startsWith(
                        dir.getCanonicalPath() + File.separator))
                {
                    throw new IOException("Invalid file name: " + fileName);
                }
                fos = new FileOutputStream(file);

                byte[] tmp = new byte[1024];
                long total = 0;
                int n = ins.read(tmp);
                // Ends at end of stream (read returns -1) or once download is cleared; the chunk
                // read just before the flag dropped is not written.
                while (download && n >= 0)
                {
                    fos.write(tmp, 0, n);
                    total += n;

                    // Length is -1 when unknown and 0 for an empty body, so no progress is shown
                    // then and nothing divides by zero; e.g. total 512 of 2048 gives 512*100/2048
                    // = 25, computed in long.
                    if (length > 0)
                    {
                        dialog.setUpgradeProgress((int)(total * 100 / length));
                    }
                    n = ins.read(tmp);
                }

                // download still true means the stream ended normally; false means it was stopped,
                // and abort drops the rest of the request.
                succeeded = download;
                if (!succeeded)
                {
                    httpGet.abort();
                }
            }
            else
            {
                Log.e("HttpManager", "HTTP staus " + statusCode);
                dialog.setUpgradeFailed();
            }
        }
        catch (Exception e)
        {
            Log.e("HttpManager", e.getMessage(), e);
            dialog.setUpgradeFailed();
        }
        finally
        {
            // Close errors are swallowed so the shutdown below still runs.
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
                if (ins != null)
                {
                    ins.close();
                }
            }
            catch (Exception e)
            {
            }

            client.getConnectionManager().shutdown();
        }

        // succeeded is only true once the file was opened, so file is non-null here; a stopped
        // download calls neither setUpgradeFailed nor upgrade.
        if (succeeded)
        {
            dialog.upgrade(file.getAbsolutePath());
        }
    }
}
