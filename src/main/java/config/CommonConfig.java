/*
 * Holds compile-time build constants: a disabled debug flag, a package-name string and the build
 * type.
 */
package config;

public final class CommonConfig {
   public static final boolean DEBUG = false;
   public static final String PACKAGE_NAME = "com.facebook.common";
   public static final String BUILD_TYPE = "release";

}
