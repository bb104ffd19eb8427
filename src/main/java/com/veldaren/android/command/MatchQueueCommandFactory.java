/*
 * Supplies a new MatchQueueCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 进入比赛排队命令工厂类
 */
public class MatchQueueCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new MatchQueueCommand();
    }

}
