/*
 * Compile-time logging constants; DEBUG is false, so any code guarded by it is off in this release
 * build.
 */
package logging.config;

public final class LogConfig {

    /**
     * 获取当前的编译类型 ---release/debug
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 获取是否DEBUG的log
     */
    public static final boolean DEBUG = false;
    /**
     * 获取当前的包名
     */
    public static final String PACKAGE_NAME = "com.bytertc.volcbaselog";
}
