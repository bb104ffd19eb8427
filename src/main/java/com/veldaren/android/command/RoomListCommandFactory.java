/*
 * Supplies a new RoomListCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 房间列表响应命令工厂类
 */
public class RoomListCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new RoomListCommand();
    }

}
