/*
 * Supplies a new MatchStageCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 比赛赛段信息响应命令工厂类
 */
public class MatchStageCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new MatchStageCommand();
    }

}
