package com.quatetix.reader.readerlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quatetix.reader.readerlib";
  public static final String BUILD_TYPE = "release";
}
