/*
 * Copies gold, copper and diamond amounts from a CurrencyInfo into the local user on a ThreadUtil
 * worker. The string fields are parsed as long, long and int, so a malformed number throws inside
 * that worker, not in execute.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.message.user.CurrencyInfo;

import org.ralreren.common.annotation.ANNCommand;

public class CurrencyInfoCommand implements Command {

	@Override
	@ANNCommand(CurrencyInfo.class)
	public void execute(Object param) {
		final CurrencyInfo currencyInfo = (CurrencyInfo) param;
		ThreadUtil.execute(new Runnable() {
			public void run() {
				LocalUser user = BasicApplication.getInstance().getLocalUser();
				
				user.setGold(Long.parseLong(currencyInfo.getGold()));
				user.setCopper(Long.parseLong(currencyInfo.getCopper()));
				user.setDiamond(Integer.parseInt(currencyInfo.getDiamond()));
			}
		});
	}

}
