/*
 * Pluggable mapping from current and maximum volume steps to a float.
 */
package volume;

/**
 * Turns the music stream's volume into the fraction VolumeObserver reports.
 */
public interface VolumeProvider {
    float calculate(int currentVolume, int maxVolume);
}
