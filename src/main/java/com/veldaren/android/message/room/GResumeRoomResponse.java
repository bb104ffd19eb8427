/*
 * Holds the state needed to resume a room in eleven fields: the room id, a TimeInfo for each
 * colour, the user whose turn it is, a boolean and a target string, two counters, a nested
 * PlayConsultion, a move list and a user list. Each field's ANN annotation gives an id from 1 to
 * 11, and the accessors copy values with no checks. No field is initialized, so objects and lists
 * start null and numbers start at 0.
 */
package com.veldaren.android.message.room;

import com.veldaren.android.message.gmgo.DtGoStnPosition;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 重入赛果围棋房间响应消息
 */
@ANNType(GResumeRoomResponse.class)
public class GResumeRoomResponse {
	
	/**
	 * 房间ID
	 */
	@ANNInteger(id = 1)
	private int roomId;
	
	/**
	 * 黑方剩余时间信息
	 */
	@ANNSequence(id = 2)
	private TimeInfo blackTime;
	
	/**
	 * 白方剩余时间信息
	 */
	@ANNSequence(id = 3)
	private TimeInfo whiteTime;
	
	/**
	 * 当前轮到的用户
	 */
	@ANNString(id = 4)
	private String activeUser;
	
	/**
	 * 托管的是否为自己
	 */
	@ANNBoolean(id = 5)
	private boolean owner;
	
	/**
	 * 托管的对象
	 */
	@ANNString(id = 6)
	private String target;
	
	/**
	 * 和棋次数
	 */
	@ANNInteger(id = 7)
	private int drawCount;
	
	/**
	 * 悔棋次数
	 */
	@ANNInteger(id = 8)
	private int withdrawCount;
	
	/**
	 * 对局信息
	 */
	@ANNSequence(id = 9) 
	private PlayConsultion playConsultion;
	
	/**
	 * 棋谱
	 */
	@ANNSequenceOf(id = 10, type = DtGoStnPosition.class)
	private List<DtGoStnPosition> stoneRecord;
	
	/**
	 * 用户列表
	 */
	@ANNSequenceOf(id = 11, type = String.class)
	private List<String> users;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	/**
	 * Black and white times are separate TimeInfo objects at ids 2 and 3, and either one is null
	 * if never set, so a reader checks each on its own.
	 */
	public TimeInfo getBlackTime() {
		return blackTime;
	}

	public void setBlackTime(TimeInfo blackTime) {
		this.blackTime = blackTime;
	}

	public TimeInfo getWhiteTime() {
		return whiteTime;
	}

	public void setWhiteTime(TimeInfo whiteTime) {
		this.whiteTime = whiteTime;
	}

	public String getActiveUser() {
		return activeUser;
	}

	public void setActiveUser(String activeUser) {
		this.activeUser = activeUser;
	}

	public boolean isOwner() {
		return owner;
	}

	public void setOwner(boolean owner) {
		this.owner = owner;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int getDrawCount() {
		return drawCount;
	}

	public void setDrawCount(int drawCount) {
		this.drawCount = drawCount;
	}

	public PlayConsultion getPlayConsultion() {
		return playConsultion;
	}

	public void setPlayConsultion(PlayConsultion playConsultion) {
		this.playConsultion = playConsultion;
	}

	/**
	 * Returns the same list that was set, not a copy, or null before any set.
	 */
	public List<DtGoStnPosition> getStoneRecord() {
		return stoneRecord;
	}

	public void setStoneRecord(List<DtGoStnPosition> stoneRecord) {
		this.stoneRecord = stoneRecord;
	}

	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	/**
	 * withdrawCount has id 8, right after drawCount, even though its accessors sit last in the
	 * class.
	 */
	public int getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(int withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

}
