/*
 * Single callback that reports an integer result code after a user update.
 */
package com.veldaren.android.baseapp.listener;

public interface UpdateUserListener
{
  public void onUpdate (int result);
}
