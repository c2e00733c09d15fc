/*
 * Holds SDK-kept constants: an integer version and two non-null strings. Interface fields are
 * implicitly public static final, so those modifiers add nothing.
 */
package constants;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface PlusConstants {
    @KeepForSdk
    public static final int VERSION = 2;
    @KeepForSdk
    @NonNull
    public static final String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";
    @KeepForSdk
   @NonNull
   public static final String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras.PRESELECTED_FILTER";


}
