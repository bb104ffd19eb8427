/*
 * Holds one board mark as byte coordinates, a mark char and an image index; unset means -1, 0 and
 * -1, and the copy constructor keeps those on null.
 */
package com.veldaren.android.gmgo.logic;

public class GoStnMark
{
	public byte p_x;
	public byte p_y;
	public char p_mk;
	public short p_imgidx;
	//-----------------------------------------------------------------//
	public GoStnMark()
	{
		p_x = -1;
		p_y = -1;
		p_mk = 0;
		p_imgidx = -1;
	}
	//-----------------------------------------------------------------//
	public GoStnMark(GoStnMark gostnMark)
	{
		p_x = -1;
		p_y = -1;
		p_mk = 0;
		p_imgidx = -1;
		if(gostnMark != null)
		{
			this.p_x = gostnMark.p_x;
			this.p_y = gostnMark.p_y;
			this.p_mk = gostnMark.p_mk;
			this.p_imgidx = gostnMark.p_imgidx;
		}
	}
}
