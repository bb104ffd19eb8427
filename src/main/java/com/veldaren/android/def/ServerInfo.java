package com.veldaren.android.def;

/**
 * Server info fetched over HTTP at start: the latest version and where to download it, and the
 * gate and platform addresses.
 */
public class ServerInfo {

	private int version;
	private String file;
	private String url;
	private boolean force;
	private ServerAddr gate;
	private ServerAddr[] platforms;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public ServerAddr getGate() {
		return gate;
	}

	public void setGate(ServerAddr gate) {
		this.gate = gate;
	}

	public ServerAddr[] getPlatforms() {
		return platforms;
	}

	public void setPlatforms(ServerAddr[] platforms) {
		this.platforms = platforms;
	}
}
