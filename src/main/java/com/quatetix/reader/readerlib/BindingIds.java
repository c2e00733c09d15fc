/*
 * Integer ids for data-binding variables, named in DataBinderMapperImpl's lookup table.
 */
package com.quatetix.reader.readerlib;

public class BindingIds {

  public static final int ALL = 0;

  public static final int CONFIGURE = 1;

  public static final int THIRD_ID;

  public static final int FOURTH_ID = 3;

  public static final int viewModel = 4;

  static {
    // Because it is assigned here, THIRD_ID is not a compile-time constant.
    THIRD_ID = 2;
  }
}
