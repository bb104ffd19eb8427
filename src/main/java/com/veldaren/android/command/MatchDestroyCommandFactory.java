/*
 * Supplies a new MatchDestroyCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 比赛销毁响应命令工厂类
 */
public class MatchDestroyCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new MatchDestroyCommand();
    }

}
