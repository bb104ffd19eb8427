/*
 * Generic holder pairing an int with a String, tagged ids 1 and 2 as listed in the XML layout of
 * the class comment.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntString</type>
		 <wk type="int" id = "1" value = "val_int"></wk>
		 <wk type="String" id = "2" value = "val_str"></wk>
	 </class>
 */
@ANNType (CmDtIntString.class)
public class CmDtIntString {
	@ANNInteger(id = 1)
	private int val_int;
	
	@ANNString(id = 2)
	private String val_str;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	// Returns null until setVal_str is called, while the int reads 0 until set.
	public String getVal_str() {
		return val_str;
	}

	public void setVal_str(String val_str) {
		this.val_str = val_str;
	}

	
}
