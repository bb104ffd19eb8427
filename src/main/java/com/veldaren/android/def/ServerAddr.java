package com.veldaren.android.def;

/**
 * One server address from the server-info JSON. id keys a platform server and is unused for the
 * gate.
 */
public class ServerAddr {

	private String host;
	private int port;
	private int id;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
