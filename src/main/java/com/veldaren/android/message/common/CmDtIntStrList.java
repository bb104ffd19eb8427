/*
 * Generic holder pairing an int with a list of strings, tagged ids 1 and 2. The sequence
 * annotation names String as the element type.
 */
package com.veldaren.android.message.common;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntStrList</type>
		 <wk type="int" id = "1" value = "val_int"></wk>
		 <wk type="string_list" id = "2" value = "val_strlist" vtype = "String"></wk>
	 </class>
 */
@ANNType (CmDtIntStrList.class)
public class CmDtIntStrList {
	@ANNInteger(id = 1)
	private int val_int;
	
	@ANNSequenceOf(id = 2, type=String.class)
	private List<String> val_strlist;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	// The getter and setter pass the list reference through without copying, so a change made
	// through either side is seen by both. The list is null until set.
	public List<String> getVal_strlist() {
		return val_strlist;
	}

	public void setVal_strlist(List<String> val_strlist) {
		this.val_strlist = val_strlist;
	}

	
}
