package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntStrStrInt</type>
		 <wk type="int" id = "1" value = "val_int_1"></wk>
		 <wk type="String" id = "2" value = "val_str_1"></wk>
		 <wk type="String" id = "3" value = "val_str_2"></wk>
		 <wk type="int" id = "4" value = "val_int_2"></wk>
	 </class>
 */
@ANNType (CmDtIntStrStrInt.class)
public class CmDtIntStrStrInt {
	@ANNInteger(id = 1)
	private int val_int_1;
	
	@ANNString(id = 2)
	private String val_str_1;
	
	@ANNString(id = 3)
	private String val_str_2;
	
	// The ids follow the type name: int, String, String, int.
	@ANNInteger(id = 4)
	private int val_int_2;

	public int getVal_int_1() {
		return val_int_1;
	}

	public void setVal_int_1(int val_int_1) {
		this.val_int_1 = val_int_1;
	}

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

	public int getVal_int_2() {
		return val_int_2;
	}

	public void setVal_int_2(int val_int_2) {
		this.val_int_2 = val_int_2;
	}
}
