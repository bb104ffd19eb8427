/*
 * Holds the game settings proposed in a consultation before a game in one room. These are the game
 * type, how many withdrawals and resignations are allowed, the player's stone colour, the rule
 * type and rule, komi, two permission flags and four timing values. The fourteen fields carry
 * annotation ids 1 through 14 in declaration order. The accessor pairs below follow a different
 * order and put the two boolean flags last. Setters store values without range checks.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 *  对局咨询
 */
@ANNType (CGmConsultion.class)
public class CGmConsultion {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;
	
	/** 游戏类型 **/
	@ANNInteger(id = 2)
	private int gameType;
	
	/**  可悔棋次数 **/
	@ANNInteger(id = 3)
	private int withdrawCount;
	
	/**  己方执棋颜色 **/
	@ANNInteger(id = 4)
	private int stoneColor;
	
	/**  规则类型 **/
	@ANNInteger(id = 5)
	private int ruleType;
	
	/**  规则 **/
	@ANNInteger(id = 6)
	private int gameRoad;
	
	/** 贴目 **/
	@ANNInteger(id = 7)
	private int whiteKomi;
	
	/** 可认输次数 **/
	@ANNInteger(id = 8)
	private int yieldCount;
	
	/** 是否允许系统判断 **/
	@ANNBoolean(id = 9)
	private boolean blPermitSysJudge;
	
	/** 对局中是否可浏览全盘 **/
	@ANNBoolean(id = 10)
	private boolean blFullScreen;
	
	/**  总用时 **/
	@ANNInteger(id = 11)
	private int gameTimeAll;
	
	/**  单步时间 **/
	@ANNInteger(id = 12)
	private int gameTimeStep;
	
	/**  读秒时间 **/
	@ANNInteger(id = 13)
	private int gameTimeSecond;
	
	/**  读秒次数 **/
	@ANNInteger(id = 14)
	private int gameTimeSecCount;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public int getGameType() {
		return gameType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	// withdrawCount and yieldCount are plain ints with no lower bound, so a negative count is
	// stored as given.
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

	public int getRuleType() {
		return ruleType;
	}

	public void setRuleType(int ruleType) {
		this.ruleType = ruleType;
	}

	public int getGameRoad() {
		return gameRoad;
	}

	public void setGameRoad(int gameRoad) {
		this.gameRoad = gameRoad;
	}

	public int getWhiteKomi() {
		return whiteKomi;
	}

	public void setWhiteKomi(int whiteKomi) {
		this.whiteKomi = whiteKomi;
	}

	public int getYieldCount() {
		return yieldCount;
	}

	public void setYieldCount(int yieldCount) {
		this.yieldCount = yieldCount;
	}

	public int getGameTimeAll() {
		return gameTimeAll;
	}

	// The total, per-step and countdown times and the countdown count are independent ints.
	// Nothing here checks that they agree with one another or fixes their unit.
	public void setGameTimeAll(int gameTimeAll) {
		this.gameTimeAll = gameTimeAll;
	}

	public int getGameTimeStep() {
		return gameTimeStep;
	}

	public void setGameTimeStep(int gameTimeStep) {
		this.gameTimeStep = gameTimeStep;
	}

	public int getGameTimeSecond() {
		return gameTimeSecond;
	}

	public void setGameTimeSecond(int gameTimeSecond) {
		this.gameTimeSecond = gameTimeSecond;
	}

	public int getGameTimeSecCount() {
		return gameTimeSecCount;
	}

	public void setGameTimeSecCount(int gameTimeSecCount) {
		this.gameTimeSecCount = gameTimeSecCount;
	}

	// Boolean accessors use the is prefix. Both flags read false until set, since that is the Java
	// default for a boolean field.
	public boolean isBlPermitSysJudge() {
		return blPermitSysJudge;
	}

	public void setBlPermitSysJudge(boolean blPermitSysJudge) {
		this.blPermitSysJudge = blPermitSysJudge;
	}

	public boolean isBlFullScreen() {
		return blFullScreen;
	}

	public void setBlFullScreen(boolean blFullScreen) {
		this.blFullScreen = blFullScreen;
	}
}
