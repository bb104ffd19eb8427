/*
 * Generic holder for an int and two Strings, tagged ids 1 to 3 in declaration order, as in the XML
 * layout of the class comment.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * <class>
		<type>CmDtIntStrString</type>
		<wk type="int" id = "1" value = "val_int"></wk>
		<wk type="String" id = "2" value = "val_str_1"></wk>
		<wk type="String" id = "3" value = "val_str_2"></wk>
	</class>
 */
@ANNType (CmDtIntStrString.class)
public class CmDtIntStrString {
	@ANNInteger(id = 1)
	private int val_int;
	
	@ANNString(id = 2)
	private String val_str_1;
	
	@ANNString(id = 3)
	private String val_str_2;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	// The two strings differ only in suffix and id: id 2 is val_str_1 and id 3 is val_str_2. Both
	// are null until set.
	public String getVal_str_1() {
		return val_str_1;
	}

	public void setVal_str_1(String val_str_1) {
		this.val_str_1 = val_str_1;
	}

	public String getVal_str_2() {
		return val_str_2;
	}

	public void setVal_str_2(String val_str_2) {
		this.val_str_2 = val_str_2;
	}
	
}
