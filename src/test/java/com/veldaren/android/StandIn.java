package com.veldaren.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.GameServer;

/** The stand-in game server, started once for the tests, and a wait that runs the app's main looper. */
public final class StandIn {

	private static GameServer server;

	public static synchronized GameServer server() throws Exception {
		if (server == null) {
			server = new GameServer("stubs/standin/standin.properties");
			server.start();
		}
		return server;
	}

	public static synchronized void stop() throws Exception {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
