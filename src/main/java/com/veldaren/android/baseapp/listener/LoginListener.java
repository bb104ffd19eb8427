/*
 * Single callback that reports the outcome of a login as a boolean.
 */
package com.veldaren.android.baseapp.listener;

public interface LoginListener
{
  public void onLogin (boolean result);
}
