/*
 * Supplies a new MatchManagerRegisterCommand whenever the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 管理员比赛注册信息响应命令工厂类
 */
public class MatchManagerRegisterCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new MatchManagerRegisterCommand();
    }

}
