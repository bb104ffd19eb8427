/*
 * Intent extra keys, and integer codes that tag which picker list a returned index came from.
 */
package com.veldaren.android.register;

public interface Constant {

	String ALIAS = "alias";
	String ALIAS_DUPLICATED = "duplicated";

	int COUNTRY = 1;
	int GO_LEVEL = 2;
	int CCHESS_LEVEL = 3;
	int ICHESS_LEVEL = 4;
	int DRAUGHTS_LEVEL = 5;
	int GOBANG_LEVEL = 6;

	String INDEX = "index";
	String ITEM = "item";
}
