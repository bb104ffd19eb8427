/*
 * Supplies a new PlatformLoginCommand each time the factory's create is called.
 */
package com.veldaren.android.command;

/**
 * 平台登录响应命令工厂类
 */
public class PlatformLoginCommandFactory extends CommandFactory {

	@Override
    protected Command create() {	        
        return new PlatformLoginCommand();
    }
}
