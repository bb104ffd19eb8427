package org.ralreren.common.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.gmgo.DtGoGmCalcRsp;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.room.GResumeRoomResponse;
import com.veldaren.android.message.room.TimeInfo;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.ralreren.common.transform.exception.EncodingException;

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
	public void nestedMessageSurvivesEncodeAndDecode() {
		// a negative multi-byte int, a boolean, a String, a null field, a nested sequence, lists of both kinds with a null entry
		GResumeRoomResponse resume = new GResumeRoomResponse();
		resume.setRoomId(-300);
		TimeInfo black = new TimeInfo();
		black.setLeftTime(1800);
		resume.setBlackTime(black);
		resume.setActiveUser("黑棋手");
		resume.setOwner(true);
		resume.setStoneRecord(Arrays.asList(stone(3, 3, 1), null, stone(15, 16, 2)));
		resume.setUsers(Arrays.asList("甲", null, "bob"));

		GResumeRoomResponse r = (GResumeRoomResponse) roundTrip(1201, resume, GResumeRoomResponse.class);
		assertEquals(-300, r.getRoomId());
		assertEquals(1800, r.getBlackTime().getLeftTime());
		assertNull(r.getWhiteTime());
		assertEquals("黑棋手", r.getActiveUser());
		assertTrue(r.isOwner());
		assertEquals(3, r.getStoneRecord().size());
		assertNull(r.getStoneRecord().get(1));
		assertEquals(16, r.getStoneRecord().get(2).getPy());
		assertEquals(Arrays.asList("甲", null, "bob"), r.getUsers());
	}

	@Test
	public void boardBytesAndTheSmallestIntSurvive() {
		// a 19x19 board needs the long length form; an empty array stays empty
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

	/** Each way the bytes a channel receives can be malformed, decoded as ChannelHandler decodes a frame. */
	@Test
	public void malformedFramesAreRejected() {
		byte[][] malformed = {
				bytes(0x06, 0x00),                         // unknown tag
				bytes(0x30, 0x03, 0x02, 0x01),             // content shorter than its length
				bytes(0x04, 0x82, 0x01),                   // input ends inside a length
				bytes(0x05, 0x00, 0x00),                   // trailing bytes
				bytes(0x02, 0x05, 0x01, 0x02, 0x03, 0x04, 0x05), // integer beyond int
				bytes(0x30, 0x80, 0x00, 0x00),             // indefinite length
		};
		for (byte[] input : malformed) {
			EncodingException e = assertThrows(Arrays.toString(input), EncodingException.class,
					() -> Transformer.decode(input, Message.class));
			assertTrue(e.getCause() instanceof IOException);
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
