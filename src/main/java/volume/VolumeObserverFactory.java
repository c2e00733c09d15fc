/*
 * Creates a new VolumeObserver from the given handler, context, provider and listener on each
 * call.
 */
package volume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {
    public VolumeObserver createVolumeObserver(Handler handler, Context context, VolumeProvider volumeProvider, ReportSender listener) {
        return new VolumeObserver(handler,context,volumeProvider,listener);
    }
}
