/*
 * Stand-in game server (not the real one, which is not rebuilt): a small loopback server for trying and
 * testing the app. It serves the server-info JSON and the upgrade file over HTTP, and speaks the app's own
 * framed messages (4-byte length + Transformer.encode(Message)) on a gate port and a platform port, with
 * accounts, online users, rooms and matches kept in memory. Settings: stubs/standin/standin.properties.
 * Run alone: mvn -B -q compile && java -cp target/classes standin.GameServer (console commands on stdin).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.login.PlatformLoginRequest;
import com.veldaren.android.message.login.PlatformLoginResponse;
import com.veldaren.android.message.login.RegisterRequest;
import com.veldaren.android.message.login.UpdateRequest;
import com.veldaren.android.message.match.MatchCreationMessage;
import com.veldaren.android.message.room.RoomSummary;
import com.veldaren.android.message.user.CurrencyInfo;
import com.veldaren.android.message.user.UserInfo;
import com.veldaren.android.message.user.UserPropertyInfo;
import com.veldaren.android.message.user.UserPropertyMessage;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

public class GameServer {

	public final Properties settings = new Properties();
	private HttpServer http;
	private ServerSocket gate, platform;
	/** Closing a socket only signals its blocked accept; the port is free once the acceptor has returned. */
	private final List<Thread> acceptors = new ArrayList<>();

	public GameServer(String settingsFile) throws IOException {
		try (FileInputStream in = new FileInputStream(settingsFile)) {
			settings.load(in);
		}
		seedAccounts();
	}

	int port(String key) {
		return Integer.parseInt(settings.getProperty(key));
	}

	public void start() throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		http = HttpServer.create(new InetSocketAddress(loopback, port("http.port")), 0);
		http.createContext("/serverinfo", this::serverInfo);
		http.createContext("/dl/", this::download);
		http.start();
		gate = listen(loopback, port("gate.port"), true);
		platform = listen(loopback, port("platform.port"), false);
	}

	public void stop() throws IOException {
		http.stop(0);
		gate.close();
		platform.close();
		for (Thread acceptor : acceptors) {
			try {
				acceptor.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private ServerSocket listen(InetAddress address, int port, boolean isGate) throws IOException {
		ServerSocket server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(address, port));
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Session session = new Session(server.accept(), isGate);
					new Thread(session::run).start();
				} catch (IOException e) {
					// closed
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
		acceptors.add(acceptor);
		return server;
	}

	private void serverInfo(HttpExchange ex) throws IOException {
		String host = "127.0.0.1";
		String json = "{\"version\":" + settings.getProperty("version") + ",\"file\":\"" + settings.getProperty("file")
				+ "\",\"url\":\"http://" + host + ":" + port("http.port") + "/dl\",\"force\":" + settings.getProperty("force")
				+ ",\"gate\":{\"host\":\"" + host + "\",\"port\":" + port("gate.port") + "},\"platforms\":[{\"id\":1,\"host\":\""
				+ host + "\",\"port\":" + port("platform.port") + "}]}";
		reply(ex, json.getBytes(StandardCharsets.UTF_8));
	}

	/** The upgrade file: a placeholder package of upgrade.size bytes under the name the server info gives. */
	private void download(HttpExchange ex) throws IOException {
		if (!ex.getRequestURI().getPath().equals("/dl/" + settings.getProperty("file"))) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] data = new byte[port("upgrade.size")];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		reply(ex, data);
	}

	private static void reply(HttpExchange ex, byte[] body) throws IOException {
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** One client connection on the gate or the platform port. */
	class Session {
		final Socket socket;
		final boolean onGate;
		String userId;

		Session(Socket socket, boolean onGate) {
			this.socket = socket;
			this.onGate = onGate;
		}

		void run() {
			try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
				while (true) {
					byte[] frame = new byte[in.readInt()];
					in.readFully(frame);
					Message msg = (Message) Transformer.decode(frame, Message.class);
					synchronized (GameServer.this) {
						handle(this, msg.getHeader().getOperation(), msg.getBody());
					}
				}
			} catch (IOException e) {
				synchronized (GameServer.this) {
					closed(this);
				}
			}
		}

		void send(int op, Object body) {
			write(TransformUtil.createMessage(op, 0, body));
		}

		<T> void send(int op, List<T> body, Class<T> type) {
			write(TransformUtil.createMessage(op, 0, body, type));
		}

		synchronized void write(Message msg) {
			byte[] bytes = Transformer.encode(msg);
			try {
				OutputStream out = socket.getOutputStream();
				out.write(ByteBuffer.allocate(4).putInt(bytes.length).array());
				out.write(bytes);
				out.flush();
			} catch (IOException e) {
				// the reader sees the close
			}
		}
	}

	/** A registered account. */
	static class Account {
		String userId, alias, password;
		int initialization, gender, countryId, level;
		boolean playable = true;
		long kickedUntil;
	}

	final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	final Map<String, Session> online = new LinkedHashMap<String, Session>();
	private int guests, beats;
	final Rooms rooms = new Rooms(this);
	final Matches matches = new Matches(this);

	void seedAccounts() {
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith("account.")) {
				String[] v = settings.getProperty(key).split(",");
				addAccount(key.substring(8), v[0], v[1]).initialization = Integer.parseInt(v[2]);
			}
		}
	}

	Account addAccount(String userId, String alias, String password) {
		Account a = new Account();
		a.userId = userId;
		a.alias = alias;
		a.password = password;
		accounts.put(userId, a);
		return a;
	}

	Account byAlias(String alias) {
		for (Account a : accounts.values()) {
			if (a.alias.equals(alias)) {
				return a;
			}
		}
		return null;
	}

	/** A String body: an octet string in utf-8, as TransformUtil sends it. */
	static String str(SEREncodable body) {
		return new String((byte[]) Transformer.decode(body), StandardCharsets.UTF_8);
	}

	static <T> T decode(SEREncodable body, Class<T> cls) {
		return cls.cast(Transformer.decode(body, cls));
	}

	void handle(Session s, int op, SEREncodable body) {
		switch (op) {
		case Operation.R_PLATFORM_LOGIN:
			login(s, decode(body, PlatformLoginRequest.class));
			break;
		case Operation.R_GUEST_LOGIN:
			PlatformLoginResponse res = new PlatformLoginResponse();
			res.setUserId("guest" + (++guests));
			s.send(Operation.S_GUEST_LOGIN, res);
			break;
		case Operation.R_PLATFORM_LOGIN_FINAL:
		case Operation.R_GUEST_LOGIN_FINAL:
			enterHall(s, str(body), op == Operation.R_GUEST_LOGIN_FINAL);
			break;
		case Operation.R_HEART_BEAT_1:
			s.send(Operation.R_HEART_BEAT_2, body);
			break;
		case Operation.R_HEART_BEAT_2: // the answer to a beat of the console's
			System.out.println(s.userId + " answered heartbeat " + Transformer.decode(body));
			break;
		case Operation.R_USER_SETTING:
			accounts.get(s.userId).playable = (Boolean) Transformer.decode(body);
			break;
		case Operation.R_LOGOUT:
			closed(s);
			break;
		case Operation.R_UPDATE_USER:
			int updated = updateUser(accounts.get(s.userId), decode(body, UpdateRequest.class));
			s.send(Operation.S_UPDATE_USER, updated);
			if (updated == 0) {
				Rooms.toOthers(online.values(), s, Operation.S_USER_PROP, userProps(s.userId));
			}
			break;
		case Operation.R_GATE_CKECK_ID:
			s.send(Operation.S_GATE_CKECK_ID, accounts.containsKey(str(body)) ? 1 : 0);
			break;
		case Operation.R_GATE_CKECK_ALIAS:
			s.send(Operation.S_GATE_CKECK_ALIAS, byAlias(str(body)) != null ? 1 : 0);
			break;
		case Operation.R_GATE_REGISTER:
			RegisterRequest reg = decode(body, RegisterRequest.class);
			int taken = (accounts.containsKey(reg.getUserId()) ? 1 : 0) | (byAlias(reg.getAlias()) != null ? 2 : 0);
			if (taken == 0) {
				addAccount(reg.getUserId(), reg.getAlias(), reg.getPassword());
			}
			s.send(Operation.S_GATE_REGISTER, taken);
			break;
		default:
			if (!rooms.handle(s, op, body)) {
				matches.handle(s, op, body);
			}
			break;
		}
	}

	private void login(Session s, PlatformLoginRequest req) {
		Account a = "qipai".equals(req.getType()) ? accounts.get(req.getIdentity()) : byAlias(req.getIdentity());
		PlatformLoginResponse res = new PlatformLoginResponse();
		long now = System.currentTimeMillis();
		if (a == null || !a.password.equals(req.getPassword())) {
			res.setResult(3002);
		} else if (a.kickedUntil > now) {
			res.setResult(3007);
			res.setLimitTime((int) ((a.kickedUntil - now) / 1000));
		} else {
			res.setUserId(a.userId);
		}
		s.send(Operation.S_PLATFORM_LOGIN, res);
	}

	private void enterHall(Session s, String userId, boolean guest) {
		s.userId = userId;
		List<UserInfo> users = new ArrayList<UserInfo>();
		if (!guest) {
			users.add(userInfo(userId));
		}
		UserInfo self = userInfo(userId);
		for (Session other : online.values()) {
			other.send(Operation.S_USER_INFO, self);
		}
		online.put(userId, s);
		// then every online user, the user among them: the rooms look the players up among these tips
		for (String other : online.keySet()) {
			users.add(userInfo(other));
		}
		s.send(Operation.S_USER_LIST, users, UserInfo.class);
		s.send(Operation.S_ROOM_LIST, rooms.summaries(), RoomSummary.class);
		s.send(Operation.S_MATCH_LIST, matches.list(), MatchCreationMessage.class);
		Account a = accounts.get(userId);
		if (a != null) {
			CurrencyInfo money = new CurrencyInfo();
			money.setGold("100");
			money.setCopper("1000");
			money.setDiamond("0");
			s.send(Operation.S_CURRENCY_INFO, money);
		}
		s.send(Operation.S_LOGIN_FINISHED, a == null ? 127 : a.initialization);
		rooms.entered(s);
	}

	UserInfo userInfo(String userId) {
		UserInfo info = new UserInfo();
		info.setUserId(userId);
		Account a = accounts.get(userId);
		info.setAlias(a == null ? userId : a.alias);
		if (a != null) {
			info.setGoLevel(a.level);
			info.setCountryId(a.countryId);
			info.setGoPlayable(a.playable);
		}
		return info;
	}

	/** A user's alias and go level as the others' tips take them (118: ids 30 and 14). */
	private SEREncodable userProps(String userId) {
		UserInfo info = userInfo(userId);
		UserPropertyMessage msg = new UserPropertyMessage();
		msg.setUserId(userId);
		msg.setProps(Arrays.asList(userProp(30, info.getAlias()), userProp(14, "" + info.getGoLevel())));
		return Transformer.getEncodable(Arrays.asList(msg), UserPropertyMessage.class);
	}

	private static UserPropertyInfo userProp(int id, String value) {
		UserPropertyInfo p = new UserPropertyInfo();
		p.setId(id);
		p.setValue(value);
		return p;
	}

	private int updateUser(Account a, UpdateRequest req) {
		Account other = byAlias(req.getAlias());
		if (other != null && other != a) {
			return 3008;
		}
		// the client sends only what its initialization bits leave unset: an alias only while it may be changed
		if (!req.getAlias().isEmpty()) {
			a.alias = req.getAlias();
		}
		if ((a.initialization & 0x20) == 0) {
			a.gender = req.getGender();
			a.countryId = req.getCountryId();
		}
		if ((a.initialization & 0x1) == 0) { // go's level bit
			a.level = req.getLevel();
		}
		a.initialization = 127;
		return 0;
	}

	void closed(Session s) {
		rooms.left(s);
		matches.left(s);
		if (s.userId != null && online.get(s.userId) == s) {
			online.remove(s.userId);
			for (Session other : online.values()) {
				other.send(Operation.S_USER_LOGOUT, s.userId);
			}
		}
	}

	/** Console: what only a server starts (tests type them here too). */
	public synchronized void command(String line) {
		String[] w = line.split("\\s+");
		if (w[0].equals("kick") && w.length == 3) {
			accounts.get(w[1]).kickedUntil = System.currentTimeMillis() + Long.parseLong(w[2]) * 1000;
		} else if (w[0].equals("version") && w.length == 2) {
			settings.setProperty("version", w[1]);
		} else if (w[0].equals("beat") && w.length == 2 && online.containsKey(w[1])) {
			online.get(w[1]).send(Operation.R_HEART_BEAT_1, ++beats);
		} else if (!line.isEmpty() && !rooms.command(w) && !matches.command(w)) {
			System.out.println("commands: kick <userId> <seconds> | version <n> | beat <userId> (rooms and matches: see Rooms and Matches)");
		}
	}

	public static void main(String[] args) throws IOException {
		GameServer server = new GameServer(args.length > 0 ? args[0] : "stubs/standin/standin.properties");
		server.start();
		System.out.println("stand-in game server: http " + server.port("http.port") + ", gate " + server.port("gate.port")
				+ ", platform " + server.port("platform.port"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			server.command(line.trim());
		}
		try {
			Thread.currentThread().join(); // no console: serve until killed
		} catch (InterruptedException e) {
			server.stop();
		}
	}
}
