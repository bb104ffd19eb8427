/*
 * Enum of two login kinds, with no fields or behavior of its own.
 */
package com.veldaren.android.def;

public enum LoginType {
	qipai, alias
}
