/*
 * Builds a Mintegral banner view for a mediation banner request. c() first maps the requested ad
 * size to a BannerSize, then validates the ad unit and placement ids. Only after both checks does
 * it create, size and load the MBBannerView stored in c. Each failure is reported once through
 * b.onFailure and ends the call.
 */
package mintegral;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.ads.mediation.mintegral.MintegralConstants;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.ads.mediation.mintegral.h_2;
import com.google.ads.mediation.mintegral.mediation.b_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

/**
 * This class shows an ad banner from Mintegral.
 */
public class MintegralBannerAdapter extends b_2 {

    public MintegralBannerAdapter(
            @NonNull MediationBannerAdConfiguration adConfiguration,
            @NonNull
                    MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
                    callback) {
        super(adConfiguration, callback);
    }

    /**
     * Retrieves an ad banner from Mintegral.
     */
    @Override
    public void c() {
        BannerSize bannerSize =
                b_2.b(a.getAdSize(), a.getContext());

        // A null size means b_2.b found no match. The error uses code 102 and a message naming the
        // requested size, and it is logged before being reported.
        if (bannerSize == null) {
            AdError error =
                    MintegralConstants.a(
                            102,
                            String.format(
                                    "The requested banner size: %s is not supported by Mintegral SDK.",
                                    a.getAdSize()));

            Log.e(MintegralMediationAdapter.TAG, error.toString());
            b.onFailure(error);
            return;
        }

        Bundle serverParameters = a.getServerParameters();
        String adUnitId = serverParameters.getString("ad_unit_id");
        String placementId = serverParameters.getString("placement_id");

        // The size check runs first, so an unsupported size is reported even when the ids are also
        // invalid.
        AdError validationError = h_2.e(adUnitId, placementId);
        if (validationError != null) {
            b.onFailure(validationError);
            return;
        }

        c = new MBBannerView(a.getContext());
        c.init(bannerSize, placementId, adUnitId);

        // Width and height each go through h_2.a with the context before they become layout
        // params.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        h_2.a(a.getContext(), bannerSize.getWidth()),
                        h_2.a(a.getContext(), bannerSize.getHeight()));
        c.setLayoutParams(layoutParams);
        // The listener is set before load() so that load results reach this adapter.
        c.setBannerAdListener(this);
        c.load();
    }
}
