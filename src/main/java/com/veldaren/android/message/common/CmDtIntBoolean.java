/*
 * Generic holder pairing an int with a boolean, tagged ids 1 and 2 as listed in the XML layout of
 * the class comment.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntBoolean</type>
		 <wk type="int" id = "1" value = "val_int"></wk>
		 <wk type="boolean" id = "2" value = "val_bool"></wk>
	 </class>
 */
@ANNType (CmDtIntBoolean.class)
public class CmDtIntBoolean {
	@ANNInteger(id = 1)
	private int val_int;
	
	// An unset flag reads false and an unset int reads 0, the Java defaults.
	@ANNBoolean(id = 2)
	private boolean val_bool;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	public boolean isVal_bool() {
		return val_bool;
	}

	public void setVal_bool(boolean val_bool) {
		this.val_bool = val_bool;
	}
	
}
