/*
 * Follows a broadcast that the StandIn server opens and drives by text commands, with alice
 * watching from the hall. The room appears as the grid's last row and opens as an SGoRmBocLkOn
 * tab. Each later command, in the order create, move, start, info and over, is checked on that
 * room's move history, its info text and black's panel, and finally on the hall entry.
 */
package com.veldaren.android.gmgo.room;

import static com.veldaren.android.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ViewFlipper;

import com.veldaren.android.StandIn;
import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.appgo.R;
import com.veldaren.android.gmgo.logic.GoStone;
import com.veldaren.android.handler.ChannelHandler;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

	@After
	public void tearDown() {
		ChannelHandler.close();
	}

	@Test
	public void watchingABroadcastFollowsItsMovesToTheEnd() throws Exception {
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		ViewFlipper flipper = (ViewFlipper) hall.findViewById(R.id.layout_frame);
		GridView grid = (GridView) hall.findViewById(R.id.grid_list);
		StandIn.server().command("live create Kim Lee Final");
		// The wait needs more than the grid's first row, and the last row carrying Kim as player2,
		// before that row is read.
		waitFor("the live room in the hall", () -> grid.getAdapter().getCount() > 1
				&& "Kim".equals(((Map<?, ?>) grid.getAdapter().getItem(grid.getAdapter().getCount() - 1)).get("grid_text_player2")));
		int row = grid.getAdapter().getCount() - 1;
		int roomId = (Integer) ((Map<?, ?>) grid.getAdapter().getItem(row)).get("grid_text_room_id");
		grid.performItemClick(null, row, 0);
		waitFor("the live room tab", () -> hall.getRoom(roomId) instanceof SGoRmBocLkOn);
		SGoRmBocLkOn room = (SGoRmBocLkOn) hall.getRoom(roomId);
		assertEquals(room.getRoomView(), flipper.getCurrentView());
		assertEquals(0, room.mng_obj.history.stones.size());

		// The command's two numbers arrive as p_x and p_y of a black stone.
		StandIn.server().command("live move " + roomId + " 3 15");
		waitFor("the stone on the board", () -> room.mng_obj.history.stones.size() == 1);
		GoStone stone = (GoStone) room.mng_obj.history.stones.get(0);
		assertEquals(3, stone.p_x);
		assertEquals(15, stone.p_y);
		assertTrue(stone.isBlack());

		StandIn.server().command("live start " + roomId);
		// start clears the history the earlier move built up.
		waitFor("the game started afresh", () -> room.mng_obj.history.stones.isEmpty());
		StandIn.server().command("live info " + roomId + " Park 27 Lee 26 Final2 round two");
		waitFor("the info update", () -> "Final2 round two".contentEquals(room.txv_rmif.getText()));
		assertEquals("Park", room.tpnl_usif_bk.getStatusText());

		StandIn.server().command("live over " + roomId + " 1 -1 B+R");
		waitFor("the broadcast over", () -> room.prm_gm_status == 4);
		assertTrue(room.prm_gm_ovshowstr.contains("Park"));
		assertEquals(hall.getString(R.string.MSG_BLACKMIDWIN_CLR), room.txv_rmif.getText().toString());
		// The entry map is read once and then polled, so the wait relies on the adapter updating
		// that same map's status.
		Map<?, ?> entry = (Map<?, ?>) grid.getAdapter().getItem(row);
		waitFor("the hall's entry over", () -> hall.getString(R.string.status_over).equals(entry.get("grid_text_status")));
	}
}
