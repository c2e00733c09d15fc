/*
 * Maps binding variable names to the integer ids that setVariable compares against.
 */
package com.quatetix.playlet.watchplaylet;

public class BR {
  public static final int _all = 0;

  public static final int episodeDetail = 1;

  public static final int episodeItem = 2;
}
