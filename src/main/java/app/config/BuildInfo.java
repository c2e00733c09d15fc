/*
 * Compile-time build constants: library package, release build type, and debugging disabled.
 */
package app.config;

public final class BuildInfo {

  public static final String LIBRARY_PACKAGE = "com.facebook.core";
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
