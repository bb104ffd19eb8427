/*
 * Single-method callback receiving an int choice and an Android Intent.
 */
package com.veldaren.android.def;

import android.content.Intent;

public interface ConfirmCommand {
	
	public void execute(int which, Intent data);

}
