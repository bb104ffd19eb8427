/*
 * Int account kinds from GUEST at -1 up to MATCH_MANAGER at 9; no constant takes 5.
 */
package com.veldaren.android.def;

public interface UserType {
	static final int GUEST = -1;
	static final int NORMAL = 0;
	static final int VIP = 1;
	static final int ADVANCE_VIP = 2;
	static final int TOP_VIP = 3;
	static final int ORG_NORMAL = 4;
	static final int ORG_MANAGER = 6;
	static final int ORG_SUPER_MANAGER = 7;
	static final int PLATFORM_MANAGER = 8;
	static final int MATCH_MANAGER = 9;	
}
