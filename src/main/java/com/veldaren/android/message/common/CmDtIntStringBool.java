/*
 * Generic holder for an int, a String and a boolean, tagged ids 1 to 3 in declaration order. It
 * holds the same kinds of value as CmDtIntBoolString, but with the String at id 2 and the boolean
 * at id 3.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntStringBool</type>
		 <wk type="int" id = "1" value = "val_int"></wk>
		 <wk type="String" id = "2" value = "val_str"></wk>
		 <wk type="boolean" id = "3" value = "val_bool"></wk>
	 </class>
 */
@ANNType (CmDtIntStringBool.class)
public class CmDtIntStringBool {
	@ANNInteger(id = 1)
	private int val_int;
	
	@ANNString(id = 2)
	private String val_str;
	
	// An unset flag reads false, the same as an explicit false.
	@ANNBoolean(id = 3)
	private boolean val_bool;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	public String getVal_str() {
		return val_str;
	}

	public void setVal_str(String val_str) {
		this.val_str = val_str;
	}

	public boolean isVal_bool() {
		return val_bool;
	}

	public void setVal_bool(boolean val_bool) {
		this.val_bool = val_bool;
	}
	
}
