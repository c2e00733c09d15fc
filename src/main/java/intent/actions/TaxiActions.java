package intent.actions;

import androidx.annotation.NonNull;

/**
 * Intent action strings for taxi reservation.
 */
public class TaxiActions {
    /**
     * Must match the action string that receivers declare exactly.
     */
    @NonNull
    public static final String RESERVE_TAXI_RESERVATION =
            "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    private TaxiActions() {
    }
}
