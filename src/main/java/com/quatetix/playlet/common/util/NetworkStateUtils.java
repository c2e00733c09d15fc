/*
 * Singleton helper that reports whether the device's active network uses Wi-Fi transport.
 */
package com.quatetix.playlet.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkStateUtils {

	@NotNull
	public static final NetworkStateUtils INSTANCE  = new NetworkStateUtils();
	private NetworkStateUtils() {
	}

	/**
	 * 是否是Wifi连接
	 */
	@SuppressLint("MissingPermission")
	public final boolean isWifiConnected(@Nullable Context context) {
		Network network;
		NetworkCapabilities networkCapabilities;
		// A null context, a missing connectivity service or absent capabilities each leave the
		// chain null, and the method returns false.
		ConnectivityManager connectivityManager = null;
		if (context != null) {
			Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The instanceof guard turns an unexpected service object into null instead of a
			// ClassCastException.
			connectivityManager = (ConnectivityManager) (object instanceof ConnectivityManager ? object : null);
		}
		network = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
		networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(network) : null;
		// Only Wi-Fi transport counts, so for example a network with cellular transport alone
		// yields false.
		return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
	}

}
