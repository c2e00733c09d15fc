/*
 * Integer ids for the binding variable names all and data.
 */
package com.quatetix.playlet.home;

public class BR {
  public static final int all = 0;

  public static final int data = 1;
}
