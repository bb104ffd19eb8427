/*
 * Represents one stone as byte coordinates, a byte color (STN_COL_BK 1, STN_COL_WT 2, -1 for
 * none), a mark char and a short number. The constructors and setters fill different subsets of
 * these fields. The color queries interpret p_col, with isBlack and isWhite handed to BoardUtil.
 */
package com.veldaren.android.gmgo.logic;

public class GoStone
{
	public byte p_x = -1;
    public byte p_y = -1;
    public byte p_col = -1;
    public char p_mk = 0;
    //-----------------------------//
    public short p_num = -1;
    //-----------------------------------------------------------------//
    public GoStone()
    {
    	setEmpty();
    }
    //-----------------------------------------------------------------//
    public GoStone(int x_pos ,int  y_pos)
    {
    	// Coordinates are narrowed to byte, so values above 127 wrap to negatives.
    	this.p_x = (byte)x_pos;
    	this.p_y = (byte)y_pos;
    	p_mk = 0;
    	p_num = -1;
    	p_col = -1;
    }
    //-----------------------------------------------------------------//
    public GoStone(int x_pos,int  y_pos,int col)
    {
    	// The three-argument setStone leaves p_mk and p_num at their initializer values 0 and -1.
    	setStone(x_pos, y_pos, col);
    }
    //-----------------------------------------------------------------//
    public GoStone(int x_pos,int  y_pos, int col, int num)
    {
    	setStone(x_pos, y_pos, col, num);
    }
    //-----------------------------------------------------------------//
    public GoStone(GoStone go_stone)
    {
    	// A null source leaves the initializer values, giving an empty stone.
    	setStone(go_stone);
    }
    //-----------------------------------------------------------------//
    public int getStnRevsCol()
    {
    	// A color other than black or white has no opposite and yields -1.
    	if(p_col == STN_COL_BK)
			return STN_COL_WT;
		if(p_col == STN_COL_WT)
			return STN_COL_BK;		
		return -1;
    }
    //-----------------------------------------------------------------//
    public boolean isBlack()
    {
    	return BoardUtil.isBlack(p_col);
    }
    //-----------------------------------------------------------------//
    public boolean isEmptyCol()
    {
    	// Every value besides 1 and 2 counts as empty, not just -1.
    	return (p_col != STN_COL_BK) && (p_col != STN_COL_WT);
    }
    //-----------------------------------------------------------------//
    public boolean isWhite()
    {
    	return BoardUtil.isWhite(p_col);
    }
    //-----------------------------------------------------------------//
    public void setEmpty()
    {
    	p_x = -1;
    	p_y = -1;
    	p_mk = 0;
    	p_num = -1;
    	p_col = -1;
    }
    //-----------------------------------------------------------------//
    public void setStone(int x_pos,int  y_pos,int col)
    {
    	// p_mk and p_num are left unchanged, so a reused stone keeps its old mark and number.
    	this.p_x = (byte)x_pos;
    	this.p_y = (byte)y_pos;
    	this.p_col = (byte)col;
    }
    //-----------------------------------------------------------------//
    public void setStone(int x_pos,int  y_pos,int col, int num)
    {
    	this.p_x = (byte)x_pos;
    	this.p_y = (byte)y_pos;
    	this.p_col = (byte)col;
    	this.p_num = (short)num;
    }
    //-----------------------------------------------------------------//
    public void setStone(GoStone go_stone)
    {
    	// Null is ignored rather than clearing the stone.
    	if(go_stone != null)
    	{
    		this.p_x = go_stone.p_x;
    		this.p_y = go_stone.p_y;
    		this.p_col = go_stone.p_col;
    		this.p_mk = go_stone.p_mk;
    		this.p_num = go_stone.p_num;
    	}
    }
    //-----------------------------------------------------------------//
  //-----------------------------------------------------------------//
    public static final int STN_COL_BK = 1;
    public static final int STN_COL_WT = 2;
}
