/*
 * Base receiver that registers itself either system-wide through the application context or
 * in-process through LocalBroadcastManager, recording which kinds were used so unregisterAll
 * undoes only those. Action lists are turned into an IntentFilter, with null and empty actions
 * dropped. onReceive filters out broadcasts that have a null context, a null intent or an empty
 * action, logs the rest, and passes them to the subclass's onActionReceived with the action
 * string.
 */
package com.quatetix.reader.readerlib.utils;

import com.quatetix.playlet.common.util.AppLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 通用事件订阅工具类，可以同时订阅全局事件和局部事件
 *
 */

public abstract class CommonBroadcastReceiver extends BroadcastReceiver {
    /**
     * Registrations go through the application context, so the receiver does not keep the caller's
     * context alive.
     */
    private final Context appContext;
    private boolean localRegistered = false;
    private boolean globalRegistered = false;

    public CommonBroadcastReceiver(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Nullable
    public Intent registerReceiver2(boolean isGlobal, IntentFilter intentFilter) {
        // A null filter registers nothing and returns null.
        if (intentFilter == null) {
            return null;
        }
        Intent intent;
        if (isGlobal) {
            // The flag is set before registering, and each path sets only its own flag, so
            // unregisterAll knows which manager to call.
            globalRegistered = true;
            // Context.registerReceiver returns the current sticky broadcast matching the filter,
            // or null. The local path always returns null.
            intent = appContext.registerReceiver(this, intentFilter);
            return intent;
        }
        localRegistered = true;
        LocalBroadcastManager.getInstance(appContext).registerReceiver(this, intentFilter);
        return null;
    }

    /**
     * @param isGlobal 是否全局广播
     */
    @Nullable
    public Intent registerActions(boolean isGlobal, String... actions) {
        // A null or empty action list registers nothing. If every action is empty, a filter with
        // no actions is still registered.
        if (actions == null || actions.length == 0) {
            return null;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            if (!TextUtils.isEmpty(action)) {
                intentFilter.addAction(action);
            }
        }
        return registerReceiver2(isGlobal, intentFilter);
    }

    /**
     * 仅注册本地广播action
     */
    public void registerLocalActions(String... actions) {
        if (actions == null || actions.length == 0) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            if (!TextUtils.isEmpty(action)) {
                intentFilter.addAction(action);
            }
        }
        // The same as registerActions(false, ...) but returns nothing, since local registration
        // never yields an intent.
        registerReceiver2(false, intentFilter);
    }

    public void unregisterAll() {
        // Each manager is asked to unregister only if a registration of that kind was made.
        if (localRegistered) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(this);
        }
        if (globalRegistered) {
            appContext.unregisterReceiver(this);
        }

    }

    public abstract void onActionReceived(@NonNull Context context, @NonNull Intent intent, @NonNull String action);

    /**
     * Declared final so subclasses receive only broadcasts that have passed these checks, with a
     * non-empty action.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        AppLogger.debug("broadcast receive action = %s", action);
        onActionReceived(context, intent, action);
    }
}
