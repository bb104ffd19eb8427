/*
 * Room type codes plus a check: isInvalid is true for any int outside the five, e.g. 2.
 */
package com.veldaren.android.def;

import java.util.HashSet;
import java.util.Set;

public class RoomType {

	public static final int TEACHING	= 1;

	public static final int GRADE		= 3;

	public static final int FRIEND		= 4;

	public static final int LIVE		= 5;

	public static final int MATCH		= 11;

	/**
	 * Private and filled only by the static block, so it always holds exactly these five codes.
	 */
	private static final Set<Integer> TYPES = new HashSet<Integer>();

	static {
		TYPES.add(TEACHING);
		TYPES.add(GRADE);
		TYPES.add(FRIEND);
		TYPES.add(LIVE);
		TYPES.add(MATCH);
	}

	public static boolean isInvalid(int type) {
		return (!TYPES.contains(type));
	}

}
