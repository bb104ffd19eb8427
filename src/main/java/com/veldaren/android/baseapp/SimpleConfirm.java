/*
 * A BasicDialog subclass that adds nothing of its own.
 */
package com.veldaren.android.baseapp;

public class SimpleConfirm extends BasicDialog
{
}
