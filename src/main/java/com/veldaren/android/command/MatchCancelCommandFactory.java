/*
 * Supplies a new MatchCancelCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 比赛取消响应命令工厂类
 */
public class MatchCancelCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new MatchCancelCommand();
    }

}
