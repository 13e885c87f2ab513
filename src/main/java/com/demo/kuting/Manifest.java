/*
 * Exposes the flashlight permission name as a constant under a nested permission class.
 */
package com.demo.kuting;

public final class Manifest {
  public static final class permission {
    public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
  }
}
