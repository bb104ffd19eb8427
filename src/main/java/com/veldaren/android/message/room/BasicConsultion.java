/*
 * Carries eight game settings, seven ints and one boolean, each tagged by an ANN annotation with
 * ids 1 to 8 in declaration order. Getters and setters copy values in and out with no validation,
 * so every field reads as 0 or false until set.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 基本对局信息
 */
@ANNType(BasicConsultion.class)
public class BasicConsultion {

	/**
	 * 对局类型
	 */
	@ANNInteger(id = 1)
	private int playType;
	
	/**
	 * 规则
	 */
	@ANNInteger(id = 2)
	private int ruleType;
	
	/**
	 * 棋盘
	 */
	@ANNInteger(id = 3)
	private int boardLine;

	/**
	 * 让子
	 */
	@ANNInteger(id = 4)
	private int handicap;

	/**
	 * 悔棋
	 */
	@ANNInteger(id = 5)
	private int withdrawCount;
	
	/**
	 * 算点
	 */
	@ANNBoolean(id = 6)
	private boolean calculatable;
	
	/**
	 * 贴目
	 */
	@ANNInteger(id = 7)
	private int komi;
	
	/**
	 * 贴目方
	 */
	@ANNInteger(id = 8)
	private int stoneColor;

	public int getPlayType() {
		return playType;
	}

	public void setPlayType(int playType) {
		this.playType = playType;
	}

	public int getRuleType() {
		return ruleType;
	}

	public void setRuleType(int ruleType) {
		this.ruleType = ruleType;
	}

	public int getBoardLine() {
		return boardLine;
	}

	public void setBoardLine(int boardLine) {
		this.boardLine = boardLine;
	}

	public int getHandicap() {
		return handicap;
	}

	public void setHandicap(int handicap) {
		this.handicap = handicap;
	}

	public int getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(int withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	/**
	 * The only boolean field, tagged with ANNBoolean id 6 and read through an is-prefixed getter
	 * rather than a get-prefixed one.
	 */
	public boolean isCalculatable() {
		return calculatable;
	}

	public void setCalculatable(boolean calculatable) {
		this.calculatable = calculatable;
	}

	public int getKomi() {
		return komi;
	}

	/**
	 * Komi is held as a whole int at id 7, and no separate field holds a fractional part.
	 */
	public void setKomi(int komi) {
		this.komi = komi;
	}

	public int getStoneColor() {
		return stoneColor;
	}

	/**
	 * Any int is accepted; which values mean anything is left to the code that reads it.
	 */
	public void setStoneColor(int stoneColor) {
		this.stoneColor = stoneColor;
	}
	
}
