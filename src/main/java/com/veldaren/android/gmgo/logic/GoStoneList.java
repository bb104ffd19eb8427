/*
 * Wraps a raw-typed, initially empty ArrayList in a public field that callers fill directly.
 */
package com.veldaren.android.gmgo.logic;

import java.util.ArrayList;
import java.util.List;

public class  GoStoneList
{
	public List stones;
	//-----------------------------------------------------------------//
	public GoStoneList()
	{
		stones = new ArrayList();
	}
	//-----------------------------------------------------------------//
}
