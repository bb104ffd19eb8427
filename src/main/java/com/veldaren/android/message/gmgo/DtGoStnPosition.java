package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 棋子位置: the point (px, py) and the stone colour col.
 */
@ANNType(DtGoStnPosition.class)
public class DtGoStnPosition {
	/**
	 * public int px; 横坐标
	 */
    @ANNInteger(id = 1)
	private int px;

	/**
	 * public int py; 纵坐标
	 */
    @ANNInteger(id = 2)
	private int py;

	/**
	 * public int col; 棋子颜色
	 */
    @ANNInteger(id = 3)
	private int col;

	public int getPx() {
		return px;
	}

	public void setPx(int px) {
		this.px = px;
	}

	public int getPy() {
		return py;
	}

	public void setPy(int py) {
		this.py = py;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}
}
