/*
 * Binding variable ids; InnerBrLookup in DataBinderMapperImpl maps them back to names.
 */
package com.draledor.common;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int recharge = 2;

  public static final int rechargeBean = 3;
}
