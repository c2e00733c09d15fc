/*
 * Shows an offerwall web page in a WebView and lets the page talk back through a JavaScript bridge
 * named Offerwall. initView reads the user, channel, key, URL, country and language from the
 * launching intent before setting up the WebView, so the fields are filled before the bridge can
 * read them. The page calls initUser to get a signed JSON of user data, and signParams builds that
 * signature by joining the sorted fields and hashing them with the key through md5. openBrowser,
 * closePage and jslog let the page open links outside the app, close the screen and write to the
 * log.
 */
package com.quatetix.playlet.reward.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quatetix.playlet.common.util.EventTracker;
import com.quatetix.playlet.reward.databinding.RewardActivityWatchH5LayoutBinding;
import com.safedk.android.utils.Logger;

import dagger.hilt.android.AndroidEntryPoint;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 看h5视频广告的界面
 */
@AndroidEntryPoint
public class WatchH5AdsActivity extends HiltBindActivity<RewardActivityWatchH5LayoutBinding> {
    private String adUrl = "";
    private String adChannel = "";
    private String adSecretKey = "";
    private int userId;
    private String adCountryCode = "";
    private String adLanguage = "";

    /**
     * Turns the MD5 digest into 32 lowercase hex characters, padding each byte to two digits. b &
     * 0xff maps byte -1 to 255, giving ff, and byte 10 gives a, padded to 0a. Text is encoded with
     * the platform default charset, and any exception yields an empty string.
     */
    public static String md5(String txt) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(txt.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String s = Integer.toHexString(b & 0xff);
                if (s.length() == 1) {
                    sb.append("0").append(s);
                } else {
                    sb.append(s);
                }
            }
            // 得到的就是32位的16进制的MD5值
            return sb.toString().toLowerCase(); //默认是32位小写，转大写请用toUpperCase()
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getLayoutId() {
        return com.quatetix.playlet.reward.R.layout.reward_activity_watch_h5_layout;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() !=null){
            // Missing string extras come back as null and replace the empty defaults, while a
            // missing user_id gives 0.
            userId = getIntent().getIntExtra("user_id",0);
            adChannel = getIntent().getStringExtra("ad_channel");
            adSecretKey = getIntent().getStringExtra("ad_secret_key");
            adUrl = getIntent().getStringExtra("ad_url");
            adCountryCode = getIntent().getStringExtra("ad_country_code");
            adLanguage = getIntent().getStringExtra("ad_language");
        }
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // JavaScript must be on for the page to call the Offerwall bridge, and DOM storage lets
        // the page use localStorage.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);

        // 开启 DOM storage，相当于开启localStorage
        binding.webView.getSettings().setDomStorageEnabled(true);

        // The bridge is registered before the URL loads, so the first page already sees the
        // Offerwall object.
        binding.webView.addJavascriptInterface(new OfferwallBridge(this), "Offerwall");
        Tracker.loadUrl(binding.webView,adUrl);
    }

    // 点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // Walks back through the WebView history first, and only when there is none does Back
        // reach the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, ev);
    }

    /**
     * Bridge methods run when the page calls them, on a WebView background thread rather than the
     * main thread, and each reads the outer activity's fields.
     */
    public class OfferwallBridge {

        private Context context;

        OfferwallBridge(Context ctx) {
            context = ctx;
        }

        @JavascriptInterface
        public String initUser() {
            try {
                JSONObject jsonObj = new JSONObject();
                // org.json drops a key whose value is null, so a missing extra leaves that field
                // out of both the payload and its signature.
                jsonObj.put("channel",adChannel);
                jsonObj.put("userId",userId);
                jsonObj.put("time",System.currentTimeMillis());
                jsonObj.put("countryCode",adCountryCode);
                jsonObj.put("language",adLanguage);
                // signParams runs before sign is put, so the signature covers channel, userId,
                // time, countryCode and language but not itself. If signParams returns null, sign
                // is left out of the payload.
                jsonObj.put("sign",signParams(jsonObj));
                Log.v("OfferwallBridge","initUser response " + jsonObj.toString());
                return jsonObj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @JavascriptInterface
        public void openBrowser(String msg) {
            try {
                // The event post and the ad_watch_show tracking happen before msg is parsed, so
                // they fire even if the JSON is malformed or has no openUrl.
                LiveEventBus.get("report_ad_expression")
                        .post("");
                EventTracker.Companion.getInstance().trackEventWithPairs("ad_watch_show",
                        new String[]{"placement"},
                        new String[]{"web1"});
                JSONObject jsonObj = new JSONObject(msg);
                // get throws JSONException when openUrl is absent, which skips the launch.
                // Otherwise the trimmed value is opened with ACTION_VIEW by whatever app handles
                // it.
                Log.v("OfferwallBridge","openBrowser " + jsonObj.get("openUrl").toString().trim());
                Uri uri = Uri.parse(jsonObj.get("openUrl").toString().trim());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityLogged(WatchH5AdsActivity.this, intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void closePage(String msg) {
            try {
                // Only a message that parses and holds a page key finishes the activity. Otherwise
                // the exception is printed and the page stays open.
                JSONObject jsonObj = new JSONObject(msg);
                Log.v("OfferwallBridge","closePage " + jsonObj.get("page").toString().trim());
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jslog(String msg) {
            Log.v("OfferwallBridge","jslog " + msg);
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Needs an Activity context, which is what the bridge passes. A non-Activity context would
        // need FLAG_ACTIVITY_NEW_TASK on the intent.
        context.startActivity(intent);
    }

    /**
     * Sorts the keys in natural string order, joins them as key=value pairs separated by &, then
     * hashes that string with adSecretKey appended. For example, channel=a, userId=7, time=5,
     * countryCode=US and language=en become channel=a&countryCode=US&language=en&time=5&userId=7
     * before the key is added. Returns null if a lookup fails.
     */
    public String signParams(JSONObject params) {
        try {
            ArrayList<String> keys = new ArrayList<>();
            Iterator<String> keyIt = params.keys();
            while (keyIt.hasNext()) {
                keys.add(keyIt.next());
            }
            keys.sort(Comparator.naturalOrder());

            StringBuilder totalParams = new StringBuilder();
            for (int i=0;i<keys.size();i++) {
                // The first pair starts the builder without a leading &, and each later pair is
                // appended after one.
                if (i == 0) {
                    totalParams = new StringBuilder(keys.get(i) + "=" + params.get(keys.get(i)));
                } else {
                    totalParams.append("&").append(keys.get(i)).append("=").append(params.get(keys.get(i)));
                }
            }
            Log.v("OfferwallBridge","param to sign " + totalParams + " -> sign " + md5(totalParams + adSecretKey));
            return md5(totalParams + adSecretKey);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
