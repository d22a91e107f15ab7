/*
 * Holds the app's custom permission name as a string constant.
 */
package com.calvebex.artexhibition;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.calvebex.artexhibition.permission.JPUSH_MESSAGE";
  }
}
