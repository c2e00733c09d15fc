package com.draledor.player.view;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draledor.player.view";
  public static final String BUILD_TYPE = "release";
}
