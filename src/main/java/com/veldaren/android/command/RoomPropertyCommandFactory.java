/*
 * Supplies a new RoomPropertyCommand each time the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 房间属性修改响应命令工厂类
 */
public class RoomPropertyCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new RoomPropertyCommand();
    }

}
