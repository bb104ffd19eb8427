/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.veldaren.android.gmgo.board;

class GoPlaceholder {

}
