/*
 * Three callbacks that report integer result codes for an alias check, an id check and a
 * registration.
 */
package com.veldaren.android.baseapp.listener;

public interface RegistryListener
{
  public void onCheckAlias (int result);
  public void onCheckId (int result);
  public void onRegister (int result);
}
