/*
 * Exposes initUser to JavaScript in a WebView through the JavascriptInterface annotation.
 */
package com.quatetix.playlet.common.util;

import android.webkit.JavascriptInterface;

/**用于H5获取APP的账号信息
 *
 */
public class JsUserInfoBridge {
    @JavascriptInterface
    public String initUser(){
        return "";
    }
}
