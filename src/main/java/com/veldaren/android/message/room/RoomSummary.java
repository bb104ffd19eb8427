/*
 * Holds one room's listing data as nineteen annotated fields, ids 1 to 19 in declaration order,
 * with plain getters and setters and no logic between them. Two player slots, advance and back,
 * each carry a name, a level string and an org number. Several fields start with explicit values
 * rather than Java defaults, so a fresh instance reads as gameType 1, both player org numbers -1,
 * empty strings rather than null, and zero counts.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(RoomSummary.class)
public class RoomSummary {
    /**
     * roomId and userCount are set to 0 explicitly, which equals the int default, while type,
     * status and betStatus rely on that default.
     */
    @ANNInteger(id = 1)
    private int roomId = 0;

    @ANNInteger(id = 2)
    private int type;

    @ANNInteger(id = 3)
    private int userCount = 0;

    /**
     * gameType starts at 1, so an instance whose setter is never called reports 1 rather than 0.
     */
    @ANNInteger(id = 4)
    private int gameType = 1;

    /**
     * Strings start as empty text, but the setters store whatever they are given, null included,
     * so the empty start does not keep a value non-null later.
     */
    @ANNString(id = 5)
    private String playerAdvance = "";

    @ANNString(id = 6)
    private String playerAdvanceLevel = "";

    /**
     * Both player org fields start at -1 instead of the int default 0; playerBackOrg at id 10 does
     * the same.
     */
    @ANNInteger(id = 7)
    private int playerAdvanceOrg = -1;

    @ANNString(id = 8)
    private String playerBack = "";

    @ANNString(id = 9)
    private String playerBackLevel = "";

    @ANNInteger(id = 10)
    private int playerBackOrg = -1;

    @ANNInteger(id = 11)
    private int status;

    @ANNString(id = 12)
    private String description = "";

    /**
     * The four booleans, ids 13, 16, 17 and 18, have no initializer and start false.
     */
    @ANNBoolean(id = 13)
    private boolean chatable;

    @ANNInteger(id = 14)
    private int betStatus;

    @ANNString(id = 15)
    private String itemAction = "";

    @ANNBoolean(id = 16)
    private boolean canceled;

    @ANNBoolean(id = 17)
    private boolean locked;

    @ANNBoolean(id = 18)
    private boolean sale;

    /**
     * sharedOrgId has no initializer, so it starts at 0, unlike the two player org fields, which
     * start at -1.
     */
    @ANNInteger(id = 19)
    private int sharedOrgId;

    /**
     * Accessors come in a different order from the fields, with locked, chatable and betStatus
     * first; the ids sit on the fields, so this order does not affect them.
     */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isChatable() {
        return chatable;
    }

    public void setChatable(boolean chatable) {
        this.chatable = chatable;
    }

    public int getBetStatus() {
        return betStatus;
    }

    public void setBetStatus(int betStatus) {
        this.betStatus = betStatus;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getPlayerAdvance() {
        return playerAdvance;
    }

    public void setPlayerAdvance(String playerAdvance) {
        this.playerAdvance = playerAdvance;
    }

    public String getPlayerBack() {
        return playerBack;
    }

    public void setPlayerBack(String playerBack) {
        this.playerBack = playerBack;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPlayerAdvanceOrg() {
        return playerAdvanceOrg;
    }

    public void setPlayerAdvanceOrg(int playerAdvanceOrg) {
        this.playerAdvanceOrg = playerAdvanceOrg;
    }

    public String getPlayerAdvanceLevel() {
        return playerAdvanceLevel;
    }

    public void setPlayerAdvanceLevel(String playerAdvanceLevel) {
        this.playerAdvanceLevel = playerAdvanceLevel;
    }

    public String getPlayerBackLevel() {
        return playerBackLevel;
    }

    public void setPlayerBackLevel(String playerBackLevel) {
        this.playerBackLevel = playerBackLevel;
    }

    public int getPlayerBackOrg() {
        return playerBackOrg;
    }

    public void setPlayerBackOrg(int playerBackOrg) {
        this.playerBackOrg = playerBackOrg;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isSale() {
        return sale;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    public int getSharedOrgId() {
        return sharedOrgId;
    }

    public void setSharedOrgId(int sharedOrgId) {
        this.sharedOrgId = sharedOrgId;
    }
}
