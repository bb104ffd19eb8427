/*
 * Supplies a new MatchUnregisterCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 比赛报名取消响应命令工厂类
 */
public class MatchUnregisterCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new MatchUnregisterCommand();
    }

}
