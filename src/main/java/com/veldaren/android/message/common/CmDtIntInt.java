package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntInt</type>
		 <wk type="int" id = "1" value = "val_int_1"></wk>
		 <wk type="int" id = "2" value = "val_int_2"></wk>
	 </class>
 */
@ANNType (CmDtIntInt.class)
public class CmDtIntInt {
	// The ids follow the header above; swapping them swaps which int is read as val_int_1.
	@ANNInteger(id = 1)
	private int val_int_1;
	
	@ANNInteger(id = 2)
	private int val_int_2;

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
	
}
