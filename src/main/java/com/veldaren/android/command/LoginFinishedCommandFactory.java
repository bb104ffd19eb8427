/*
 * Supplies a new LoginFinishedCommand each time the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 登录用户资料完毕响应命令工厂类
 */
public class LoginFinishedCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new LoginFinishedCommand();
    }
}
