/*
 * Broadcast receiver that, on every broadcast it gets, asks the ConnectivityManager for the active
 * network. It reports true to the listener when that network exists and is available, and false
 * otherwise. It reports on each broadcast rather than only on a change, so the listener can see
 * the same value several times in a row.
 */
package com.quatetix.reader.readerlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 监听网络变化的广播
 *
 */

public class NetworkStateChangeReceiver extends BroadcastReceiver {

    private NetworkStateListener listener;
    private final String tag = this.getClass().getSimpleName();

    public void setStateListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent it) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, which falls into the unavailable branch.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {// 网络可用
            if (listener != null) {
                listener.onNetworkStateChanged(true);
            }
        } else {// 网络不可用
            if (listener != null) {
                listener.onNetworkStateChanged(false);
            }
        }
    }

    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean isAvailable);
    }

}
