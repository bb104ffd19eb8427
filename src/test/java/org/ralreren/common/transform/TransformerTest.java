package org.ralreren.common.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.gmgo.DtGoGmCalcRsp;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.match.RegisterResponse;
import com.veldaren.android.message.room.BasicConsultion;
import com.veldaren.android.message.room.GResumeRoomResponse;
import com.veldaren.android.message.room.PlayConsultion;
import com.veldaren.android.message.room.TimeInfo;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.ralreren.common.transform.decode.BerParser;

/**
 * Messages go through Transformer.encode to DER bytes and back through Transformer.decode.
 */
public class TransformerTest {

	/** Encodes a message as the channel sends it, decodes it as ChannelHandler does and returns the decoded body. */
	private static Object roundTrip(int operation, Object body, Class... bodyTypes) {
		byte[] bytes = Transformer.encode(TransformUtil.createMessage(operation, 1, body));
		Message msg = (Message) Transformer.decode(bytes, Message.class);
		assertEquals(operation, msg.getHeader().getOperation());
		assertEquals(1, msg.getType());
		return Transformer.decode(msg.getBody(), bodyTypes);
	}

	private static DtGoStnPosition stone(int px, int py, int col) {
		DtGoStnPosition p = new DtGoStnPosition();
		p.setPx(px);
		p.setPy(py);
		p.setCol(col);
		return p;
	}

	@Test
	public void messagesSurviveEncodeAndDecode() throws Exception {
		// int (multi-byte, negative), boolean, String without charset, null fields, nested sequences, lists
		GResumeRoomResponse resume = new GResumeRoomResponse();
		resume.setRoomId(-300);
		TimeInfo black = new TimeInfo();
		black.setLeftTime(1800);
		black.setSecondCount(3);
		resume.setBlackTime(black);
		resume.setActiveUser("黑棋手");
		resume.setOwner(true);
		resume.setWithdrawCount(2);
		BasicConsultion basic = new BasicConsultion();
		basic.setBoardLine(19);
		basic.setCalculatable(true);
		PlayConsultion play = new PlayConsultion();
		play.setRoomId(7);
		play.setBasicConsultion(basic);
		resume.setPlayConsultion(play);
		resume.setStoneRecord(Arrays.asList(stone(3, 3, 1), stone(15, 16, 2)));
		resume.setUsers(Arrays.asList("甲", "bob"));

		GResumeRoomResponse r = (GResumeRoomResponse) roundTrip(1201, resume, GResumeRoomResponse.class);
		assertEquals(-300, r.getRoomId());
		assertEquals(1800, r.getBlackTime().getLeftTime());
		assertEquals(3, r.getBlackTime().getSecondCount());
		assertNull(r.getWhiteTime());
		assertNull(r.getTarget());
		assertEquals("黑棋手", r.getActiveUser());
		assertTrue(r.isOwner());
		assertEquals(2, r.getWithdrawCount());
		assertEquals(7, r.getPlayConsultion().getRoomId());
		assertNull(r.getPlayConsultion().getTimeConsultion());
		assertEquals(19, r.getPlayConsultion().getBasicConsultion().getBoardLine());
		assertTrue(r.getPlayConsultion().getBasicConsultion().isCalculatable());
		assertEquals(2, r.getStoneRecord().size());
		assertEquals(15, r.getStoneRecord().get(1).getPx());
		assertEquals(16, r.getStoneRecord().get(1).getPy());
		assertEquals(2, r.getStoneRecord().get(1).getCol());
		assertEquals(Arrays.asList("甲", "bob"), r.getUsers());

		// String with charset
		RegisterResponse reg = new RegisterResponse();
		reg.setItemAction("春季赛");
		reg.setUserId("a@b");
		reg.setAlias("棋友");
		reg.setGroupId(70000);
		RegisterResponse g = (RegisterResponse) roundTrip(3816, reg, RegisterResponse.class);
		assertEquals("春季赛", g.getItemAction());
		assertEquals("a@b", g.getUserId());
		assertEquals("棋友", g.getAlias());
		assertEquals(70000, g.getGroupId());

		// byte[]: a 19x19 board needs the long length form; an empty array stays empty
		byte[] board = new byte[361];
		board[0] = 1;
		board[360] = -1;
		DtGoGmCalcRsp calc = new DtGoGmCalcRsp();
		calc.setRoomid(Integer.MIN_VALUE);
		calc.setBoardroad(19);
		calc.setBdval(board);
		calc.setOrbitval(new byte[0]);
		DtGoGmCalcRsp c = (DtGoGmCalcRsp) roundTrip(844, calc, DtGoGmCalcRsp.class);
		assertEquals(Integer.MIN_VALUE, c.getRoomid());
		assertFalse(c.isAgreeAble());
		assertArrayEquals(board, c.getBdval());
		assertArrayEquals(new byte[0], c.getOrbitval());

		// plain bodies as TransformUtil builds them: Integer, Boolean, a utf-8 String
		assertEquals(Integer.valueOf(Integer.MAX_VALUE), roundTrip(702, Integer.MAX_VALUE));
		assertEquals(Boolean.FALSE, roundTrip(204, false));
		assertEquals("中文", new String((byte[]) roundTrip(3, "中文"), "utf-8"));
	}

	@Test
	public void wireBytesAreDer() {
		// fast couple, createMessage(88, 0, 0): header {88}, type 0, body 0
		assertArrayEquals(bytes(0x30, 0x0b, 0x30, 0x03, 0x02, 0x01, 0x58, 0x02, 0x01, 0x00, 0x02, 0x01, 0x00),
				Transformer.encode(TransformUtil.createMessage(88, 0, 0)));
		assertArrayEquals(bytes(0x01, 0x01, 0xff), Transformer.encode(Boolean.TRUE));
		assertArrayEquals(bytes(0x04, 0x02, 0x61, 0x62), Transformer.encode("ab"));
		assertArrayEquals(bytes(0x02, 0x02, 0x00, 0x80), Transformer.encode(128));

		// a received body re-encodes unchanged (the heartbeat echoes it)
		byte[] sent = Transformer.encode(TransformUtil.createMessage(2102, 0, "心跳"));
		Message received = (Message) Transformer.decode(sent, Message.class);
		assertArrayEquals(sent, Transformer.encode(TransformUtil.createMessage(2102, 0, received.getBody())));
	}

	@Test
	public void parserRejectsMalformedInput() {
		byte[][] malformed = {
				bytes(0x06, 0x00),                         // unknown tag
				bytes(0x30, 0x03, 0x02, 0x01),             // truncated content
				bytes(0x04, 0x82, 0x01),                   // truncated length
				bytes(),                                   // nothing at all
				bytes(0x05, 0x00, 0x00),                   // trailing bytes
				bytes(0x02, 0x05, 0x01, 0x02, 0x03, 0x04, 0x05), // integer beyond int
				bytes(0x30, 0x80, 0x00, 0x00),             // indefinite length
		};
		for (byte[] input : malformed) {
			try {
				BerParser.parse(input);
				fail("accepted " + Arrays.toString(input));
			} catch (IOException expected) {
			}
		}
	}

	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}
}
