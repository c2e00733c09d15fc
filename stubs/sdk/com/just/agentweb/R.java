// Stand-in for AgentWeb's resource class (com.just.agentweb, not served on Maven Central). Its
// resources are in src/main/res (agentweb_*); the build gives these fields the ids aapt assigned,
// as it does for the app's own R files.
package com.just.agentweb;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int agentweb_error_page = 0;

        private layout() {
        }
    }

    public static final class string {
        public static int agentweb_leave_app_and_go_other_page = 0;

        private string() {
        }
    }
}
