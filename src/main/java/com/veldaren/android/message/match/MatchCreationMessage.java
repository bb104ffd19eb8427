/*
 * Describes one match in twenty-four annotated fields. Seven are strings: itemAction, owner alias,
 * name, creation date and time, description and note. Ten are ints: match and game type,
 * registration total, pair status, play limit, priority, stage, turns, board lines and team count.
 * Seven are booleans: random grouping, full screen, calculable, canceled, active, registered and
 * registable. Ids run from 1 to 24, each used once, but they do not follow declaration order. Each
 * method is a plain getter or setter with no checks.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(MatchCreationMessage.class)
public class MatchCreationMessage {

    private @ANNString(id = 1)
    String itemAction;

    /**
     * 暂时对应为名称
     */
    private @ANNString(id = 2)
    String ownerAlias;

    /**
     * 比赛名称
     */
    private @ANNString(id = 3)
    String matchName;

    /**
     * 比赛类型
     */
    private @ANNInteger(id = 4)
    int matchType;

    /**
     * GameType
     */
    private @ANNInteger(id = 5)
    int gameType;

    /**
     * creationDate and creationTime are separate strings with no format enforced here, so any
     * parsing or joining of the two is left to the caller.
     */
    private @ANNString(id = 6)
    String creationDate;

    private @ANNString(id = 7)
    String creationTime;

    /**
     * 报名总数
     */
    private @ANNInteger(id = 8)
    int registerTotal;

    /**
     * playerPairStatus starts at -1 rather than 0, so an object whose setter never ran reports -1;
     * code testing this field should not treat 0 as the unset value.
     */
    private @ANNInteger(id = 9)
    int playerPairStatus = -1;

    private @ANNBoolean(id = 10)
    boolean randomGroup;

    private @ANNBoolean(id = 11)
    boolean fullScreen;

    private @ANNBoolean(id = 12)
    boolean calculable;

    private @ANNInteger(id = 13)
    int maxPlays;

    private @ANNInteger(id = 14)
    int priority;

    /**
     * 描述
     */
    private @ANNString(id = 15)
    String description;
    
    /**
     * canceled uses id 17, while note, declared further down, uses id 16, so the ids are not in
     * declaration order. Giving a new field an id from 1 to 24 would give two fields the same id.
     */
    private @ANNBoolean(id = 17)
    boolean canceled;
    
    // 赛制
    private @ANNInteger(id = 18)
    int stage;
    
    // 轮/局 数
    private @ANNInteger(id = 19)
    int turns;
    
    // 备注
    private @ANNString(id = 16)
    String note;
    
    // 是否激活
    private @ANNBoolean(id = 20)
    boolean actived;

    // 该赛事是否已经被我报名
    private @ANNBoolean(id = 21)
    boolean registered;
    
    // 该赛事是否可以被报名
    private @ANNBoolean(id = 22)
    boolean registable;
    
    // 该赛事的棋盘尺寸
    private @ANNInteger(id = 23)
    int boardLines;
    
    // 团体赛时的团体数量
    private @ANNInteger(id = 24)
    int teamCount;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getOwnerAlias() {
        return ownerAlias;
    }

    public void setOwnerAlias(String ownerAlias) {
        this.ownerAlias = ownerAlias;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public int getTurns() {
		return turns;
	}

	public void setTurns(int turns) {
		this.turns = turns;
	}

	public boolean isActived() {
		return actived;
	}

	public void setActived(boolean actived) {
		this.actived = actived;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	/**
	 * registerTotal is a plain int count, and nothing here bounds it by maxPlays or teamCount.
	 */
	public int getRegisterTotal() {
        return registerTotal;
    }

    public void setRegisterTotal(int registerTotal) {
        this.registerTotal = registerTotal;
    }

    public boolean isRandomGroup() {
        return randomGroup;
    }

    public void setRandomGroup(boolean randomGroup) {
        this.randomGroup = randomGroup;
    }

    public int getPlayerPairStatus() {
        return playerPairStatus;
    }

    public void setPlayerPairStatus(int playerPairStatus) {
        this.playerPairStatus = playerPairStatus;
    }

    public int getMaxPlays() {
        return maxPlays;
    }

    public void setMaxPlays(int maxPlays) {
        this.maxPlays = maxPlays;
    }

    /**
     * registered and registable are separate flags: setting one never changes the other, and
     * nothing stops a canceled match from still being registable.
     */
    public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public boolean isCalculable() {
		return calculable;
	}

	public void setCalculable(boolean calculable) {
		this.calculable = calculable;
	}

	public boolean isRegistable() {
		return registable;
	}

	public void setRegistable(boolean registable) {
		this.registable = registable;
	}

	/**
	 * boardLines and teamCount default to 0 when never set, so a consumer cannot tell an unset
	 * value from an explicit 0.
	 */
	public int getBoardLines() {
		return boardLines;
	}

	public void setBoardLines(int boardLines) {
		this.boardLines = boardLines;
	}

	public int getTeamCount() {
		return teamCount;
	}

	public void setTeamCount(int teamCount) {
		this.teamCount = teamCount;
	}
}
