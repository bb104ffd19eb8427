/*
 * Tests BasicChannel against a loopback ServerSocket: each test gets a fresh server, a channel
 * connected to it and the accepted peer socket. The listener feeds received payloads and caught
 * errors into queues and releases the connected latch, so tests read messages with next() and
 * write raw frame bytes through peer. The channel must deliver whole frames however the bytes are
 * split and send each message as a length followed by its payload.
 */
package com.veldaren.android.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldaren.android.def.util.ThreadUtil;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * BasicChannel against a loopback server: frames are a 4-byte big-endian length and the payload.
 */
public class BasicChannelTest {

	/**
	 * Filled by the channel's listener and drained by next(), each entry one whole payload.
	 */
	private final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
	private final BlockingQueue<Throwable> errors = new LinkedBlockingQueue<Throwable>();
	private final CountDownLatch connected = new CountDownLatch(1);

	private ServerSocket server;
	private Socket peer;
	private BasicChannel channel;

	private final ChannelListener listener = new ChannelListener() {
		public void connected() {
			connected.countDown();
		}

		public void messageReceived(byte[] b) {
			received.add(b);
		}

		public void exceptionCaught(Throwable cause) {
			errors.add(cause);
		}
	};

	@Before
	public void connect() throws Exception {
		ThreadUtil.initialize();
		// Port 0 takes any free port, with a backlog of 1, bound to the loopback address.
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		channel = new BasicChannel(listener);
		channel.connect(server.getInetAddress().getHostAddress(), server.getLocalPort());
		peer = server.accept();
		peer.setTcpNoDelay(true);
		// Fails the setup if the channel has not reported its connection within 5 seconds.
		assertTrue(connected.await(5, TimeUnit.SECONDS));
	}

	@After
	public void close() throws Exception {
		channel.stop();
		peer.close();
		server.close();
		// Ends the ThreadUtil work started in connect(), so every test starts with its own.
		ThreadUtil.shutdown();
	}

	private static byte[] payload(int length, int seed) {
		byte[] b = new byte[length];
		for (int i = 0; i < length; i++) {
			// Bytes run seed, seed + 1 and on, wrapping as bytes do: payload(3, 250) gives 250,
			// 251 and 252, stored as -6, -5 and -4.
			b[i] = (byte) (seed + i);
		}
		return b;
	}

	private static byte[] frames(byte[]... payloads) {
		int size = 0;
		for (byte[] p : payloads) {
			// Each frame is 4 length bytes plus its payload: payloads of 13 and 40 bytes make 61.
			size += 4 + p.length;
		}
		ByteBuffer buffer = ByteBuffer.allocate(size);
		for (byte[] p : payloads) {
			buffer.putInt(p.length).put(p);
		}
		return buffer.array();
	}

	private byte[] next() throws InterruptedException {
		// Returns null after 5 seconds without a message, and fails if the listener has caught an
		// error.
		byte[] message = received.poll(5, TimeUnit.SECONDS);
		assertNull(errors.peek());
		return message;
	}

	@Test
	public void framesArriveWhole() throws Exception {
		OutputStream out = peer.getOutputStream();

		// two frames in one write
		byte[] first = payload(13, 1);
		byte[] second = payload(40, 7);
		out.write(frames(first, second));
		out.flush();
		assertArrayEquals(first, next());
		assertArrayEquals(second, next());

		// one frame, larger than the initial read buffer, split inside its length
		byte[] large = payload(3000, 3);
		byte[] frame = frames(large);
		// Sends only 2 of the 4 length bytes; no message may come out until the rest arrives.
		out.write(Arrays.copyOfRange(frame, 0, 2));
		out.flush();
		Thread.sleep(200);
		assertNull(received.peek());
		out.write(Arrays.copyOfRange(frame, 2, frame.length));
		out.flush();
		assertArrayEquals(large, next());
		// The 3000 bytes must make exactly one message, with nothing left over.
		assertNull(received.poll(200, TimeUnit.MILLISECONDS));
	}

	@Test
	public void sendWritesLengthThenPayload() throws Exception {
		byte[] message = payload(300, 5);
		channel.send(message);
		assertArrives(peer, message);

		// a message sent before the connection is up goes out once it is
		BasicChannel early = new BasicChannel(listener);
		early.connect(server.getInetAddress().getHostAddress(), server.getLocalPort());
		early.send(message);
		// The early channel's connection is the server's next accept, and its queued message must
		// reach that socket.
		try (Socket second = server.accept()) {
			assertArrives(second, message);
		} finally {
			early.stop();
		}
	}

	private static void assertArrives(Socket socket, byte[] message) throws Exception {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		// Reads one length, then exactly that many bytes, failing after 5 seconds without data.
		socket.setSoTimeout(5000);
		assertEquals(message.length, in.readInt());
		byte[] body = new byte[message.length];
		in.readFully(body);
		assertArrayEquals(message, body);
	}
}
