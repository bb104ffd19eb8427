package com.veldaren.android.appgo;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.veldaren.android.StandIn;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.handler.ChannelHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HallTest {

	@After
	public void tearDown() {
		ChannelHandler.close();
	}

	@Test
	public void memberLoginReachesTheHall() throws Exception {
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		assertEquals("alice@go.test", BasicApplication.getInstance().getUser_2().getUserId());
		GridView grid = (GridView) hall.findViewById(R.id.grid_list);
		System.out.println("grid rows " + grid.getAdapter().getCount());
	}
}
