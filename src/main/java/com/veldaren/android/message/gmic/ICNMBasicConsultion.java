/*
 * Holds three int values, gameType, withdrawCount and stoneColor, under ids 1 to 3, with plain
 * getters and setters; all start at 0, and no setter checks its value.
 */
package com.veldaren.android.message.gmic;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(ICNMBasicConsultion.class)
public class ICNMBasicConsultion{
	//game type
	@ANNInteger(id = 1)
	private int gameType;
	
	@ANNInteger(id = 2)
	private int withdrawCount;
	
	@ANNInteger(id = 3)
	private int stoneColor;

	public int getGameType() {
		return gameType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public int getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(int withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	public int getStoneColor() {
		return stoneColor;
	}

	public void setStoneColor(int stoneColor) {
		this.stoneColor = stoneColor;
	}
	
}
