/*
 * Gathers a room's join reply into 25 fields: ids and a status, an advance side and a back side
 * with each player's id, name, level and clock values, a replay position, result strings, a nested
 * PlayConsultion and four lists. Each field's ANN annotation gives a kind and a unique id from 1
 * to 25, and the getters and setters only copy values with no checks. No field has an initializer,
 * so every String, every list and the nested object are null, and every int and boolean reads 0 or
 * false until set.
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

@ANNType(GJoinRoomResponse.class)
public class GJoinRoomResponse {

	@ANNInteger(id = 1)
	private int roomId;

	@ANNInteger(id = 2)
	private int status;

	@ANNString(id = 3)
	private String ownerId;

	@ANNString(id = 4)
	private String rivalId;

	@ANNString(id = 5)
	private String hostId;

	/**
	 * advanceUserId and backUserId have their accessors at the end of the class, away from the
	 * other per-side fields; their ids 6 and 9 come from these annotations, not from where the
	 * accessors sit.
	 */
	@ANNString(id = 6)
	private String advanceUserId;

	@ANNString(id = 7)
	private String advanceAlias;

	@ANNInteger(id = 8)
	private int advanceLevel;

	@ANNString(id = 9)
	private String backUserId;

	@ANNString(id = 10)
	private String backAlias;

	@ANNInteger(id = 11)
	private int backLevel;

	/**
	 * A primitive boolean, so an explicit false cannot be told apart from a value that was never
	 * set.
	 */
	@ANNBoolean(id = 12)
	private boolean ownerAdvance;

	@ANNInteger(id = 13)
	private int advanceTime;
	
	@ANNInteger(id = 14)
	private int backTime;
	
	@ANNInteger(id = 15)
	private int advanceSecTime;
	
	@ANNInteger(id = 16)
	private int backSecTime;
	
	@ANNInteger(id = 17)
	private int replayStatus;
	
	@ANNInteger(id = 18)
	private int replayPos;
	
	/**
	 * Here the winner is a String at id 19 and starts null, whereas GJoinMatchRoomResponse holds
	 * its winner as an int that starts at -1, so code handling both classes must not mix the two.
	 */
	@ANNString(id = 19)
	private String winner;
	
	@ANNString(id = 20)
	private String score;

	/**
	 * ANNSequence marks a single nested PlayConsultion object, while the ANNSequenceOf annotations
	 * below mark lists whose element class is named by type.
	 */
	@ANNSequence(id = 21)
	private PlayConsultion consultion;

	@ANNSequenceOf(id = 22, type=String.class)
	private List<String> users;

	/**
	 * The record and research lists share the element type DtGoStnPosition but are separate lists
	 * at ids 23 and 24; adding a move to one leaves the other unchanged.
	 */
	@ANNSequenceOf(id = 23, type=DtGoStnPosition.class)
	private List<DtGoStnPosition> recordList;

	@ANNSequenceOf(id = 24, type=DtGoStnPosition.class)
	private List<DtGoStnPosition> researchList;
	
	/**
	 * Its elements are TagPosition, the one list type here that the move lists do not share.
	 */
	@ANNSequenceOf(id = 25, type=TagPosition.class)
	private List<TagPosition> tagList;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getRivalId() {
		return rivalId;
	}

	public void setRivalId(String rivalId) {
		this.rivalId = rivalId;
	}

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getAdvanceAlias() {
		return advanceAlias;
	}

	public void setAdvanceAlias(String advanceAlias) {
		this.advanceAlias = advanceAlias;
	}

	public int getAdvanceLevel() {
		return advanceLevel;
	}

	public void setAdvanceLevel(int advanceLevel) {
		this.advanceLevel = advanceLevel;
	}

	public String getBackAlias() {
		return backAlias;
	}

	public void setBackAlias(String backAlias) {
		this.backAlias = backAlias;
	}

	public int getBackLevel() {
		return backLevel;
	}

	public void setBackLevel(int backLevel) {
		this.backLevel = backLevel;
	}

	public boolean isOwnerAdvance() {
		return ownerAdvance;
	}

	public void setOwnerAdvance(boolean ownerAdvance) {
		this.ownerAdvance = ownerAdvance;
	}

	public int getAdvanceTime() {
		return advanceTime;
	}

	public void setAdvanceTime(int advanceTime) {
		this.advanceTime = advanceTime;
	}

	public int getBackTime() {
		return backTime;
	}

	public void setBackTime(int backTime) {
		this.backTime = backTime;
	}

	public int getAdvanceSecTime() {
		return advanceSecTime;
	}

	public void setAdvanceSecTime(int advanceSecTime) {
		this.advanceSecTime = advanceSecTime;
	}

	public int getBackSecTime() {
		return backSecTime;
	}

	public void setBackSecTime(int backSecTime) {
		this.backSecTime = backSecTime;
	}

	public int getReplayStatus() {
		return replayStatus;
	}

	public void setReplayStatus(int replayStatus) {
		this.replayStatus = replayStatus;
	}

	public int getReplayPos() {
		return replayPos;
	}

	public void setReplayPos(int replayPos) {
		this.replayPos = replayPos;
	}

	public String getWinner() {
		return winner;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public PlayConsultion getConsultion() {
		return consultion;
	}

	public void setConsultion(PlayConsultion consultion) {
		this.consultion = consultion;
	}

	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	/**
	 * Returns the stored reference, so a caller that changes this list changes this reply's record
	 * too.
	 */
	public List<DtGoStnPosition> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<DtGoStnPosition> recordList) {
		this.recordList = recordList;
	}

	public List<DtGoStnPosition> getResearchList() {
		return researchList;
	}

	public void setResearchList(List<DtGoStnPosition> researchList) {
		this.researchList = researchList;
	}

	public List<TagPosition> getTagList() {
		return tagList;
	}

	public void setTagList(List<TagPosition> tagList) {
		this.tagList = tagList;
	}

	public String getAdvanceUserId() {
		return advanceUserId;
	}

	public void setAdvanceUserId(String advanceUserId) {
		this.advanceUserId = advanceUserId;
	}

	public String getBackUserId() {
		return backUserId;
	}

	public void setBackUserId(String backUserId) {
		this.backUserId = backUserId;
	}
}
