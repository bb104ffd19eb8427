/*
 * Converts between a user-and-password pair and one string joined by a NUL character, and turns a
 * list of pairs into a list of such strings.
 */
package com.veldaren.android.data;

import java.util.ArrayList;
import java.util.List;

public class UserPwd {

	private static final String SEP = "\0";
	private String user;
	private String pwd;
	
	public static final UserPwd fromString(String s) {
		// split drops trailing empty parts, so "bob" or "bob\0" yields user bob and an empty
		// password; parts past the second are ignored.
		String[] values = s.split(SEP);
		UserPwd ret = new UserPwd();
		ret.setUser(values[0]);
		if (values.length > 1) {
			ret.setPwd(values[1]);
		} else {
			ret.setPwd("");
		}
		return ret;
	}
	
	private static final String getString(UserPwd userPwd) {
		StringBuffer buf = new StringBuffer();
		buf.append(userPwd.getUser());
		String pwd = userPwd.getPwd();
		// Null and empty passwords both write the name alone, which fromString reads back as an
		// empty password.
		if (pwd != null && !"".equals(pwd)) {
			buf.append(SEP).append(pwd);
		}
		return buf.toString();
	}
	
	public static final List<String> getStringList(List<UserPwd> ul) {
		List<String> ret = new ArrayList<String>();
		for (UserPwd user : ul) {
			ret.add(getString(user));
		}
		return ret;
	}
	
	public String getUser() {
		return user;
	}
	
	public void setUser(String user) {
		this.user = user;
	}
	
	public String getPwd() {
		return pwd;
	}
	
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
