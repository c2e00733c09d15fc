/*
 * Callback for a request that ends in success, an error with a message, or cancellation.
 */
package com.quatetix.playlet.common.util;

import org.jetbrains.annotations.NotNull;

public interface RequestCallback {
	void onSuccess();

	void onError(@NotNull String errorMsg);

	void onCancel();
}
