/*
 * Holds three int time values, basicTime, stepTime and byoyomiTime, under ids 1 to 3. No unit is
 * fixed here, all start at 0, and the setters accept any value, negatives included.
 */
package com.veldaren.android.message.gmic;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(ICNMTimeConsultion.class)
public class ICNMTimeConsultion{
	//basic time
	@ANNInteger(id = 1)
	private int basicTime;
	
	@ANNInteger(id = 2)
	private int stepTime;
	
	@ANNInteger(id = 3)
	private int byoyomiTime;

	public int getBasicTime() {
		return basicTime;
	}

	public void setBasicTime(int basicTime) {
		this.basicTime = basicTime;
	}

	public int getStepTime() {
		return stepTime;
	}

	public void setStepTime(int stepTime) {
		this.stepTime = stepTime;
	}

	public int getByoyomiTime() {
		return byoyomiTime;
	}

	public void setByoyomiTime(int byoyomiTime) {
		this.byoyomiTime = byoyomiTime;
	}
	
}
