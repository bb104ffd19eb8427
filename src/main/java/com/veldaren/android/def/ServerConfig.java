/*
 * Loads connection settings from an Android raw properties resource into static fields, then
 * serves platform hosts and ports by numeric index. initialize must run before setServer or the
 * platform getters, since it creates the two index maps, which are null until then. setServer
 * later replaces the gate address and the whole platform table.
 */
package com.veldaren.android.def;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class ServerConfig {

	public static int GATE_PORT;
	public static String GATE_SERVER;
	public static String APP_LABEL;
	public static String CHANNEL_ID;
	public static int SCHEDULED_POOL_SIZE;
	
	private static SparseArray<String> platformServers;
	private static SparseIntArray platformPorts;

	public static ChessType CHESS_TYPE;

	public static final String POS_FILE = "com_veldaren_pos.dat";
	
	public static final String START_FILE = "com_veldaren_start.dat";

	public static final String USER_LIST_FILE = "com_veldaren_users.dat";
	
	public static void initialize(Context context, int resId) {
		InputStream in = null;
		try {
			in = context.getResources().openRawResource(resId);
			Properties p = new Properties();
			p.load(in);			
			GATE_SERVER = p.getProperty("gate.server");
			// An absent or non-numeric gate.port, an unknown chess.type or an absent
			// scheduled.pool throws, and the catch below only logs; fields assigned before the
			// failure keep their new values, so on a first call a bad gate.port leaves the
			// platform maps null.
			GATE_PORT = Integer.parseInt(p.getProperty("gate.port"));
			String chessType = p.getProperty("chess.type");
			CHESS_TYPE = ChessType.valueOf(chessType);
			platformServers = new SparseArray<String>();
			platformPorts = new SparseIntArray();
			String value = p.getProperty("scheduled.pool");
			SCHEDULED_POOL_SIZE = Integer.parseInt(value);
			Enumeration<Object> enumeration = p.keys();
			while(enumeration.hasMoreElements()) {
				String key = (String) enumeration.nextElement();
				// A key such as platform.server.2 or platform.port.2 lands at index 2 via
				// getIndex; one whose last segment is not a number throws and ends the loop.
				if (key.startsWith("platform.server")) {
					String v = p.getProperty(key);
					int index = getIndex(key);
					platformServers.put(index, v);
				} else if (key.startsWith("platform.port")) {
					String v = p.getProperty(key);
					int index = getIndex(key);
					platformPorts.put(index, Integer.parseInt(v));
				}
			}
		} catch (Throwable e) {
			Log.e("ServerConfig", "read config error", e);
		}  finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	private static int getIndex(String key) {
		int index = key.lastIndexOf('.');
		String v = key.substring(index + 1);
		return Integer.parseInt(v);
	}
	
	public static final void setServer(ServerAddr gate, ServerAddr[] platforms) {
		GATE_SERVER = gate.getHost();
		GATE_PORT = gate.getPort();
		// SparseArray.append still keeps keys sorted when ids come out of order, and a repeated id
		// keeps the later host and port.
		platformServers.clear();
		platformPorts.clear();
		for (ServerAddr addr : platforms) {
			platformServers.append(addr.getId(), addr.getHost());
			platformPorts.append(addr.getId(), addr.getPort());
		}
	}
	
	public static final String getPlatformServer(int index) {
		return platformServers.get(index);
	}
	
	public static final int getPlatformPort(int index) {
		// Unknown indexes give 0 here and null from getPlatformServer.
		return platformPorts.get(index);
	}
}
