/*
 * Single-method callback interface that receives a non-null rollout id and a non-null f_2 update.
 */
package remoteconfig.rollouts;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.interop.rollouts.f_2;

public interface RolloutUpdateListener {

    void onRolloutUpdate(@NonNull String rolloutId, @NonNull f_2 update);

}
