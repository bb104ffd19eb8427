/*
 * Generic holder for an int, a boolean and a String, tagged ids 1, 2 and 3 to match the XML layout
 * in the class comment.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CmDtIntBoolString</type>
		 <wk type="int" id = "1" value = "val_int"></wk>
		 <wk type="boolean" id = "2" value = "val_bool"></wk>
		 <wk type="String" id = "3" value = "val_str"></wk>
	 </class>
 */
@ANNType (CmDtIntBoolString.class)
public class CmDtIntBoolString {
	@ANNInteger(id = 1)
	private int val_int;
	
	// The String field is declared before the boolean but keeps id 3. The ids, not the declaration
	// order, match the XML description.
	@ANNString(id = 3)
	private String val_str;
	
	@ANNBoolean(id = 2)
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
