// Stand-in for Volcengine PlayerKit (not served on Maven Central): the player the playback controller
// drives. Players are made by the factory the app sets at start (Factory.Default).
package com.bytedance.playerkit.player;

import android.view.Surface;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;

public interface Player {
    interface Factory {
        Player create(MediaSource source);

        final class Default {
            private static volatile Factory factory;

            private Default() {
            }

            public static void set(Factory f) {
                factory = f;
            }

            public static Factory get() {
                return factory;
            }
        }
    }

    void addPlayerListener(Dispatcher.EventListener listener);

    void removePlayerListener(Dispatcher.EventListener listener);

    void setSurface(Surface surface);

    void setStartWhenPrepared(boolean startWhenPrepared);

    void prepare(MediaSource source);

    MediaSource getDataSource();

    void start();

    void pause();

    void stop();

    void seekTo(long position);

    void reset();

    void release();

    int getState();

    boolean isInPlaybackState();

    boolean isPlaying();

    boolean isPaused();

    boolean isCompleted();

    boolean isReleased();

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    void setLooping(boolean looping);

    boolean isLooping();

    void setSpeed(float speed);

    float getSpeed();

    void setMuted(boolean muted);

    boolean isMuted();
}
