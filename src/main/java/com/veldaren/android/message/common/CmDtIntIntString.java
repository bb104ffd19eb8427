/*
 * Generic holder for two ints and a String, tagged ids 1 to 3 in declaration order to match the
 * XML layout in the class comment.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntIntString</type>
		 <wk type="int" id = "1" value = "val_int_1"></wk>
		 <wk type="int" id = "2" value = "val_int_2"></wk>
		 <wk type="String" id = "3" value = "val_str"></wk>
	 </class>
 */
@ANNType (CmDtIntIntString.class)
public class CmDtIntIntString {
	@ANNInteger(id = 1)
	private int val_int_1;
	
	@ANNInteger(id = 2)
	private int val_int_2;
	
	// val_str is null until set, while both ints start at 0. A receiver therefore cannot tell an
	// unset int from one set to zero.
	@ANNString(id = 3)
	private String val_str;

	public int getVal_int_1() {
		return val_int_1;
	}

	public void setVal_int_1(int val_int_1) {
		this.val_int_1 = val_int_1;
	}

	public int getVal_int_2() {
		return val_int_2;
	}

	public void setVal_int_2(int val_int_2) {
		this.val_int_2 = val_int_2;
	}

	public String getVal_str() {
		return val_str;
	}

	public void setVal_str(String val_str) {
		this.val_str = val_str;
	}
}
