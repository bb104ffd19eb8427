/*
 * Supplies a new MatchApplyCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 比赛申请响应命令工厂类
 */
public class MatchApplyCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new MatchApplyCommand();
    }

}
