/*
 * Works on an app open request in the mediation framework. b() reads ad_unit_id and placement_id
 * from a's server parameters and checks them with h_2.e. On an error it reports through
 * b.onFailure; otherwise it gets d from d_2.c(), configures d and calls d.b(). showAd depends on d
 * being set by such a call.
 */
package mintegral;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.ads.mediation.mintegral.d_2;
import com.google.ads.mediation.mintegral.h_2;
import com.google.ads.mediation.mintegral.mediation.a_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

/**
 * Loads and shows Mintegral app open ads.
 */
public class MintegralAppOpenAdAdapter extends a_2 {

    public MintegralAppOpenAdAdapter(
            @NonNull MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration,
            @NonNull MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback) {
        super(mediationAppOpenAdConfiguration, callback);
    }

    /**
     * Load an app open ad from Mintegral SDK.
     */
    @Override
    public void b() {
        BaseBundle serverParameters = a.getServerParameters();
        String adUnitId = serverParameters.getString("ad_unit_id");
        String placementId = serverParameters.getString("placement_id");

        // A non-null error ends the load here, so d is not assigned in this call.
        AdError validationError = h_2.e(adUnitId, placementId);
        if (validationError != null) {
            b.onFailure(validationError);
            return;
        }
        d = d_2.c();
        // The placement id goes first and the ad unit id second, the reverse of the order in which
        // they were read.
        d.e(placementId, adUnitId);
        d.f(this);
        d.g(this);
        d.b();
    }

    /*
     * Shows the ad in the content view of the given activity.
     * @param context the activity to show the ad in.
     */
    @Override
    public void showAd(@NonNull Context context) {
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        Activity activity = (Activity) context;
        // When d is null, for example before any load has passed validation, the call does
        // nothing.
        if (d != null) {
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            ViewGroup parentView =
                    ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            // Each call adds a fresh RelativeLayout to the content view before d.h receives it.
            parentView.addView(relativeLayout);
            d.h(relativeLayout);
        }
    }
}
