/*
 * Supplies a new RoomSummaryCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 房间简介响应命令工厂类
 */
public class RoomSummaryCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new RoomSummaryCommand();
    }

}
