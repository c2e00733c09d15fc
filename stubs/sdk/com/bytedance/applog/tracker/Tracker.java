// Stand-in for ByteDance AppLog's page and click tracker (not served on Maven Central): the app
// reports clicks and fragment visibility to it; here nothing is collected.
package com.bytedance.applog.tracker;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class Tracker {
    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void onHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }
}
