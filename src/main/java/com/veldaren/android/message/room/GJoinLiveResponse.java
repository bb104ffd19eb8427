package com.veldaren.android.message.room;

import com.veldaren.android.message.gmgo.DtGoStnPosition;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 加入围棋直播房间返回 (1158)
 */
@ANNType(GJoinLiveResponse.class)
public class GJoinLiveResponse {
	
	/** 房间ID **/
	@ANNInteger(id = 1)
	private int roomId;
	
	/** 黑方名称 **/
	@ANNString(id = 2)
	private String blackName;
	
	/** 黑方段位, an int like the levels of the other room responses **/
	@ANNInteger(id = 3)
	private int blackLevel;
	
	/** 白方名称 **/
	@ANNString(id = 4)
	private String whiteName;
	
	/** 白方段位 **/
	@ANNInteger(id = 5)
	private int whiteLevel;
	
	/** 对局名称 **/
	@ANNString(id = 6)
	private String gameName;
	
	/** 对局说明 **/
	@ANNString(id = 7)
	private String note;
	
	/** 对局状态 **/
	@ANNInteger(id = 8)
	private int status;
	
	/** 对局结果, text as the live room's game-over message (1152) hands it on **/
	@ANNString(id = 9)
	private String result;
	
	/** 棋谱, placed before the users as in the sibling responses **/
	@ANNSequenceOf(id = 10, type = DtGoStnPosition.class)
	private List<DtGoStnPosition> stoneRecord;
	
	/** 用户列表 **/
	@ANNSequenceOf(id = 11, type = String.class)
	private List<String> users;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getBlackName() {
		return blackName;
	}

	public void setBlackName(String blackName) {
		this.blackName = blackName;
	}

	public int getBlackLevel() {
		return blackLevel;
	}

	public void setBlackLevel(int blackLevel) {
		this.blackLevel = blackLevel;
	}

	public String getWhiteName() {
		return whiteName;
	}

	public void setWhiteName(String whiteName) {
		this.whiteName = whiteName;
	}

	public int getWhiteLevel() {
		return whiteLevel;
	}

	public void setWhiteLevel(int whiteLevel) {
		this.whiteLevel = whiteLevel;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Null until set; the join command iterates it, so the server must send a list.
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
}
