/*
 * Callback that receives each reported volume value as a float.
 */
package volume;

/**
 * Receives the volume fraction from VolumeObserver: once on start, then on each change.
 */
public interface ReportSender {
    void onVolumeChanged(float volume);
}
