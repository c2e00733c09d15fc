/*
 * Requests and shows a Mintegral rewarded video. a() validates the ad unit and placement ids from
 * the server parameters. It then builds an MBRewardVideoHandler with the context and both ids,
 * makes this its listener and loads. showAd reuses that handler, so it depends on a() having
 * passed validation.
 */
package mintegral;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.mintegral.h_2;
import com.google.ads.mediation.mintegral.mediation.f_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.mbridge.msdk.out.MBRewardVideoHandler;

/**
 * This class shows an ad from Mintegral in a rewarded ad slot.
 */
public class MintegralRewardedAdapter extends f_2 {

    /**
     * An {@link MBRewardVideoHandler} that represents the Mintegral rewarded ad.
     */
    private MBRewardVideoHandler rewardVideoHandler;

    public MintegralRewardedAdapter(
            @NonNull MediationRewardedAdConfiguration adConfiguration,
            @NonNull
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
                    callback) {
        super(adConfiguration, callback);
    }

    /**
     * Retrieves an ad from Mintegral.
     */
    @Override
    public void a() {
        Bundle serverParameters = a.getServerParameters();
        String adUnitId = serverParameters.getString("ad_unit_id");
        String placementId = serverParameters.getString("placement_id");

        AdError validationError = h_2.e(adUnitId, placementId);
        // On an error, rewardVideoHandler is not assigned in this call.
        if (validationError != null) {
            b.onFailure(validationError);
            return;
        }

        rewardVideoHandler = new MBRewardVideoHandler(a.getContext(), placementId, adUnitId);
        // The listener is registered before load() so that load results reach this adapter.
        rewardVideoHandler.setRewardVideoListener(this);
        rewardVideoHandler.load();
    }

    /**
     * Shows the ad.
     *
     * @param context is not used.
     */
    @Override
    public void showAd(@NonNull Context context) {
        // A true result from h_2.d selects 1 for playVideoMute and false selects 2; the mute
        // setting is applied before show().
        boolean mute = h_2.d(a.getMediationExtras());
        rewardVideoHandler.playVideoMute(mute ? 1 : 2);
        rewardVideoHandler.show();
    }
}
