package com.veldaren.android.gmgo.logic;

import java.util.ArrayList;
import java.util.List;

public class MoveHistory
{
	/**
	 * moves holds a GoStone per move or pass; captures holds, at the same index, the GoStoneList
	 * that move removed, or null. points (Point) and handicapStones (GoStone) are the handicap.
	 */
	public List moves = new ArrayList();
	public List captures = new ArrayList();
	public List points = new ArrayList();
	public List handicapStones = new ArrayList();
	//-----------------------------------------------------------------//
	public void clear()
	{
		moves.clear();
		captures.clear();
		points.clear();
		handicapStones.clear();
	}
	//-----------------------------------------------------------------//
}
