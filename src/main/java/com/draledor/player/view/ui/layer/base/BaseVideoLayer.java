/*
 * Gives every short-video layer a way to show or hide the page's loading layer through the layer
 * host they share.
 */
package com.draledor.player.view.ui.layer.base;

import com.bytedance.playerkit.player.playback.VideoLayer;
import com.bytedance.playerkit.player.playback.VideoLayerHost;

/**
 * A layer of the short-video pages. Besides its own view it can show or hide the page's loading
 * layer: the layer of the same host whose tag is {@link #LOADING_LAYER_TAG}.
 */
public abstract class BaseVideoLayer extends VideoLayer {
    public static final String LOADING_LAYER_TAG = "loading_layer";

    public void showLoading(boolean show) {
        VideoLayerHost host = layerHost();
        // A layer not yet added to a host, or a host without a loading layer, makes this call a
        // no-op rather than an error.
        VideoLayer loading = host == null ? null : host.findLayer(LOADING_LAYER_TAG);
        if (loading == null) return;
        if (show) {
            loading.show();
        } else {
            loading.dismiss();
        }
    }
}
