// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): the behaviour the interstitial, rewarded
// and app-open ads share; not part of the real SDK. A load succeeds on the main looper; showAd then
// posts displayed, revenue, (for rewarded ads) video started/completed and the reward, then hidden,
// in that order on the main looper. A shown ad has to be loaded again.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

final class MaxStandIn {
    /** Revenue of one impression in USD. */
    static final double REVENUE = 0.0015;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loading;
    private boolean ready;
    private boolean destroyed;

    MaxStandIn(String adUnitId) {
        ad = new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }

            @Override
            public String getDspName() {
                return "AppLovin";
            }

            @Override
            public double getRevenue() {
                // Every impression reports this same fixed revenue, while AppLovin MAX reports
                // each impression's own value.
                return REVENUE;
            }

            @Override
            public String getRevenuePrecision() {
                return "exact";
            }
        };
    }

    void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    boolean isReady() {
        return ready && !destroyed;
    }

    /**
     * A load always succeeds on a later main-looper turn, with no ad request made. AppLovin MAX
     * can instead report onAdLoadFailed, which this stub never calls.
     */
    void loadAd() {
        if (destroyed || loading || ready) {
            return;
        }
        loading = true;
        mainHandler.post(() -> {
            loading = false;
            if (destroyed) {
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    void showAd() {
        if (destroyed) {
            return;
        }
        if (!ready) {
            mainHandler.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError() {
                        @Override
                        public int getCode() {
                            return -24;
                        }

                        @Override
                        public String getMessage() {
                            return "Ad is not ready";
                        }
                    });
                }
            });
            return;
        }
        ready = false;
        post(() -> listener.onAdDisplayed(ad));
        mainHandler.post(() -> {
            if (!destroyed && revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
        post(() -> {
            if (listener instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
                rewarded.onRewardedVideoStarted(ad);
                rewarded.onRewardedVideoCompleted(ad);
                rewarded.onUserRewarded(ad, new MaxReward() {
                });
            }
        });
        post(() -> listener.onAdHidden(ad));
    }

    void destroy() {
        destroyed = true;
        ready = false;
    }

    /** Posts a listener call that is dropped if the ad is destroyed or has no listener by then. */
    private void post(Runnable call) {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                call.run();
            }
        });
    }
}
