/*
 * Requests and shows a Mintegral interstitial through the mediation framework. a() validates the
 * ad unit and placement ids from the server parameters. It then creates interstitialAd with
 * d_2.b(), configures it with the context and ids, registers this and calls load(). showAd uses
 * that same object, so a() must have passed validation first.
 */
package mintegral;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.mintegral.d_2;
import com.google.ads.mediation.mintegral.f_2;
import com.google.ads.mediation.mintegral.h_2;
import com.google.ads.mediation.mintegral.mediation.c_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/**
 * This class shows an ad from Mintegral in an interstitial ad slot.
 */
public class MintegralInterstitialAdapter extends c_2 {

    /**
     * An {@link f_2} that represents the Mintegral interstitial ad.
     */
    private f_2 interstitialAd;

    public MintegralInterstitialAdapter(
            @NonNull MediationInterstitialAdConfiguration adConfiguration,
            @NonNull
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                    callback) {
        super(adConfiguration, callback);
    }

    /**
     * Retrieve an ad from Mintegral.
     */
    @Override
    public void a() {
        Bundle serverParameters = a.getServerParameters();

        String adUnitId = serverParameters.getString("ad_unit_id");
        String placementId = serverParameters.getString("placement_id");

        // On a non-null error, interstitialAd is not assigned in this call.
        AdError validationError = h_2.e(adUnitId, placementId);
        if (validationError != null) {
            b.onFailure(validationError);
            return;
        }

        interstitialAd = d_2.b();
        // The context comes first, then the placement id, then the ad unit id.
        interstitialAd.d(a.getContext(), placementId, adUnitId);
        interstitialAd.b(this);
        interstitialAd.load();
    }

    /**
     * Shows the ad.
     *
     * @param context is not used.
     */
    @Override
    public void showAd(@NonNull Context context) {
        // h_2.d reads the mediation extras. True passes 1 to c and false passes 2, and this is set
        // before show() runs.
        boolean setMute = h_2.d(a.getMediationExtras());
        interstitialAd.c(setMute ? 1 : 2);
        interstitialAd.show();
    }
}
