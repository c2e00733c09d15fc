/*
 * Watches system settings and reports the music-stream volume, as converted by a VolumeProvider,
 * to a ReportSender. start takes an initial reading, reports it at once, then registers for
 * Settings.System URIs including descendants; stop unregisters. Each onChange recomputes the value
 * and reports only when it differs from the last one, so changes to unrelated settings stay
 * silent.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeProvider volumeProvider;
    private final ReportSender listener;
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeProvider volumeProvider, ReportSender listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeProvider = volumeProvider;
        this.listener = listener;
    }

    private float computeVolumeFraction() {
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeProvider.calculate(curVolume, maxVolume);
    }

    private boolean hasChanged(float volumeFraction) {
        // Floats are compared exactly, so any difference from calculate counts as a change.
        return (volumeFraction != lastVolume);
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void start() {
        lastVolume = computeVolumeFraction();
        notifyListener();
        // The initial value is reported before registering, so the first report never depends on a
        // settings change arriving.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        // lastVolume is kept, and a later start reads and reports again regardless of it.
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volumeFraction = computeVolumeFraction();
        if (hasChanged(volumeFraction)) {
            lastVolume = volumeFraction;
            notifyListener();
        }
    }
}
