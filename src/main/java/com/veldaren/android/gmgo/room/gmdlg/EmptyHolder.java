/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.veldaren.android.gmgo.room.gmdlg;

class EmptyHolder {
	//什么都不做
}
