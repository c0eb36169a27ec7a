/*
 * Constant holding the app's custom JPush message permission name.
 */
package com.raltaro.dfcv;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.raltaro.dfcv.permission.JPUSH_MESSAGE";
  }
}
