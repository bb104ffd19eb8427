package com.veldaren.android;

import static org.junit.Assert.assertTrue;

import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.login.PlatformLoginRequest;
import com.veldaren.android.message.login.PlatformLoginResponse;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

/**
 * A second user for the tests: a plain socket client on the stand-in's platform port that logs in as a member
 * and speaks the app's own messages (4-byte length + Transformer.encode(Message)). Everything it receives is
 * kept until a test takes it by operation code.
 */
public final class WireClient implements AutoCloseable {

	private final Socket socket;
	private final List<Message> inbox = new ArrayList<Message>();
	public String userId;

	private WireClient() throws Exception {
		StandIn.server();
		socket = new Socket(InetAddress.getLoopbackAddress(),
				Integer.parseInt(StandIn.server().settings.getProperty("platform.port")));
		Thread reader = new Thread(this::read);
		reader.setDaemon(true);
		reader.start();
	}

	/** Logs in (7, 8) and waits until the hall's entry is over (115). */
	public static WireClient login(String identity, String password) throws Exception {
		WireClient c = new WireClient();
		PlatformLoginRequest req = new PlatformLoginRequest();
		req.setType("qipai");
		req.setIdentity(identity);
		req.setPassword(password);
		c.send(7, req);
		c.userId = ((PlatformLoginResponse) c.receive(1, PlatformLoginResponse.class)).getUserId();
		c.send(8, c.userId);
		c.receive(115, Integer.class);
		return c;
	}

	private void read() {
		try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				Message msg = (Message) Transformer.decode(frame, Message.class);
				synchronized (inbox) {
					inbox.add(msg);
					inbox.notifyAll();
				}
			}
		} catch (IOException e) {
			// closed
		}
	}

	public void send(int op, Object body) throws IOException {
		byte[] bytes = Transformer.encode(TransformUtil.createMessage(op, 0, body));
		OutputStream out = socket.getOutputStream();
		out.write(ByteBuffer.allocate(4).putInt(bytes.length).array());
		out.write(bytes);
		out.flush();
	}

	/** Plays a stone of the colour as this user, reporting his clock: 701 in a room, 5101 in a contest room. */
	public void playStone(int op, int roomId, int x, int y, int col, int time, int counts) throws IOException {
		DtGoStnPosition pos = new DtGoStnPosition();
		pos.setPx(x);
		pos.setPy(y);
		pos.setCol(col);
		DtGoGmGStone stone = new DtGoGmGStone();
		stone.setRoomid(roomId);
		stone.setUserid(userId);
		stone.setRmtm(time);
		stone.setRmsct(counts);
		stone.setPosition(pos);
		send(op, stone);
	}

	/** Takes the first message received with op (waiting up to 10 s), or fails. */
	public SEREncodable take(int op) throws InterruptedException {
		Message msg = poll(op, 10000);
		assertTrue(userId + " timed out waiting for " + op, msg != null);
		return msg.getBody();
	}

	/** Takes the first message received with op within ms milliseconds, null when none came. */
	public Message poll(int op, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		synchronized (inbox) {
			while (true) {
				for (Message m : inbox) {
					if (m.getHeader().getOperation() == op) {
						inbox.remove(m);
						return m;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				inbox.wait(left);
			}
		}
	}

	/** Takes the first message received with op while the app's main looper runs, decoded as the type. */
	public Object gets(int op, Class<?> type) throws Exception {
		Message[] got = new Message[1];
		StandIn.waitFor(userId + " to get " + op, () -> {
			try {
				return (got[0] = poll(op, 0)) != null;
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
		return Transformer.decode(got[0].getBody(), type);
	}

	/** A room's id with a yes or no, as a ready (82) or an answer to an undo (703) or a draw (709) carries it. */
	public static CmDtIntBoolean intBool(int roomId, boolean b) {
		CmDtIntBoolean msg = new CmDtIntBoolean();
		msg.setVal_int(roomId);
		msg.setVal_bool(b);
		return msg;
	}

	/** Takes the first message with op and decodes its body as the app's commands do (a String is utf-8). */
	public Object receive(int op, Class<?>... types) throws InterruptedException {
		SEREncodable body = take(op);
		if (types[0] == String.class) {
			return new String((byte[]) Transformer.decode(body), StandardCharsets.UTF_8);
		}
		return Transformer.decode(body, types);
	}

	/** Forgets what was received so far. */
	public void clear() {
		synchronized (inbox) {
			inbox.clear();
		}
	}

	/** Logs out (2), waits until the server has done so (a heartbeat answered after it) and closes the socket. */
	@Override
	public void close() throws Exception {
		send(2, 1);
		send(2102, 1);
		take(2103);
		socket.close();
	}
}
