// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): the base of shared content.
package com.facebook.share.model;

public abstract class ShareContent {
    ShareContent() {
    }
}
