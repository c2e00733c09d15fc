// Stand-in for the Volcengine player of PlayerKit over the TTVideoEngine (ByteDance's video engine;
// not served on Maven Central). Nothing is fetched or decoded: a source with a video URL plays as a
// clip of clipDurationMs, going through prepare, start, pause, seek, completion and release, with
// progress events on the main looper. A source without a URL fails to prepare (ERROR).
package com.bytedance.playerkit.player.volcengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.event.InfoBufferingUpdate;
import com.bytedance.playerkit.player.event.InfoProgressUpdate;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

public class VolcPlayer implements Player {
    /** Length of every clip, in ms. */
    public static volatile long clipDurationMs = 60_000;
    static final long PREPARE_DELAY_MS = 200;
    static final long PROGRESS_INTERVAL_MS = 500;

    private final Dispatcher dispatcher = new Dispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaSource source;
    private int state = PlayerEvent.State.IDLE;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private boolean looping;
    private boolean muted;
    private float speed = 1f;
    private long duration;
    private long position;
    private long playingSince;

    private final Runnable prepared = this::onPrepared;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerEvent.State.STARTED) return;
            long now = advance();
            if (now >= duration) {
                if (looping) {
                    position = 0;
                    playingSince = SystemClock.uptimeMillis();
                } else {
                    position = duration;
                    emit(new InfoProgressUpdate(VolcPlayer.this, position, duration));
                    setState(PlayerEvent.State.COMPLETED);
                    return;
                }
            }
            emit(new InfoProgressUpdate(VolcPlayer.this, position, duration));
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VolcPlayer(MediaSource source) {
        this.source = source;
    }

    private void emit(Event event) {
        dispatcher.dispatchEvent(event);
    }

    private void emit(int code) {
        emit(new Event(code, this));
    }

    private void setState(int newState) {
        state = newState;
        emit(newState);
    }

    /** Moves the position on by the time played since the last call. */
    private long advance() {
        long now = SystemClock.uptimeMillis();
        position = Math.min(duration, position + (long) ((now - playingSince) * speed));
        playingSince = now;
        return position;
    }

    private void onPrepared() {
        if (state != PlayerEvent.State.PREPARING) return;
        if (TextUtils.isEmpty(source == null ? null : source.videoUrl())) {
            setState(PlayerEvent.State.ERROR);
            return;
        }
        duration = clipDurationMs;
        position = 0;
        setState(PlayerEvent.State.PREPARED);
        // Buffering is reported as complete straight away, with one update of 100. A real player
        // sends these updates as the stream data arrives.
        emit(new InfoBufferingUpdate(this, 100));
        if (startWhenPrepared) start();
    }

    @Override
    public void addPlayerListener(Dispatcher.EventListener listener) {
        dispatcher.addEventListener(listener);
    }

    @Override
    public void removePlayerListener(Dispatcher.EventListener listener) {
        dispatcher.removeEventListener(listener);
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface argument is ignored, and only the SET_SURFACE action is sent. A real player
        // renders its frames onto the surface it is given.
        emit(PlayerEvent.Action.SET_SURFACE);
    }

    @Override
    public void setStartWhenPrepared(boolean startWhenPrepared) {
        this.startWhenPrepared = startWhenPrepared;
    }

    @Override
    public void prepare(MediaSource source) {
        if (state != PlayerEvent.State.IDLE && state != PlayerEvent.State.STOPPED) return;
        this.source = source;
        emit(PlayerEvent.Action.PREPARE);
        setState(PlayerEvent.State.PREPARING);
        handler.postDelayed(prepared, PREPARE_DELAY_MS);
    }

    @Override
    public MediaSource getDataSource() {
        return source;
    }

    @Override
    public void start() {
        emit(PlayerEvent.Action.START);
        switch (state) {
            case PlayerEvent.State.PREPARING:
                startWhenPrepared = true;
                return;
            case PlayerEvent.State.COMPLETED:
                position = 0;
                // fall through
            case PlayerEvent.State.PREPARED:
            case PlayerEvent.State.PAUSED:
                playingSince = SystemClock.uptimeMillis();
                setState(PlayerEvent.State.STARTED);
                if (!renderingStarted) {
                    renderingStarted = true;
                    emit(PlayerEvent.Info.VIDEO_RENDERING_START);
                }
                handler.removeCallbacks(progress);
                handler.postDelayed(progress, PROGRESS_INTERVAL_MS);
                return;
            default:
        }
    }

    @Override
    public void pause() {
        emit(PlayerEvent.Action.PAUSE);
        if (state == PlayerEvent.State.PREPARING) {
            startWhenPrepared = false;
        } else if (state == PlayerEvent.State.STARTED) {
            advance();
            handler.removeCallbacks(progress);
            setState(PlayerEvent.State.PAUSED);
        }
    }

    @Override
    public void stop() {
        emit(PlayerEvent.Action.STOP);
        if (isInPlaybackState() || state == PlayerEvent.State.PREPARING) {
            handler.removeCallbacks(prepared);
            handler.removeCallbacks(progress);
            setState(PlayerEvent.State.STOPPED);
        }
    }

    @Override
    public void seekTo(long to) {
        emit(PlayerEvent.Action.SEEK_TO);
        if (!isInPlaybackState()) return;
        if (state == PlayerEvent.State.STARTED) advance();
        emit(PlayerEvent.Info.SEEKING_START);
        position = Math.max(0, Math.min(duration, to));
        playingSince = SystemClock.uptimeMillis();
        emit(PlayerEvent.Info.SEEK_COMPLETE);
    }

    @Override
    public void reset() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(progress);
        startWhenPrepared = false;
        renderingStarted = false;
        position = 0;
        duration = 0;
        setState(PlayerEvent.State.IDLE);
    }

    @Override
    public void release() {
        if (state == PlayerEvent.State.RELEASED) return;
        emit(PlayerEvent.Action.RELEASE);
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(progress);
        setState(PlayerEvent.State.RELEASED);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isInPlaybackState() {
        return state == PlayerEvent.State.PREPARED || state == PlayerEvent.State.STARTED
                || state == PlayerEvent.State.PAUSED || state == PlayerEvent.State.COMPLETED;
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerEvent.State.STARTED;
    }

    @Override
    public boolean isPaused() {
        return state == PlayerEvent.State.PAUSED;
    }

    @Override
    public boolean isCompleted() {
        return state == PlayerEvent.State.COMPLETED;
    }

    @Override
    public boolean isReleased() {
        return state == PlayerEvent.State.RELEASED;
    }

    @Override
    public long getCurrentPosition() {
        if (state == PlayerEvent.State.STARTED) advance();
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getBufferedPercentage() {
        // In this stub the value is fixed at 100 in any playback state and 0 otherwise. In a real
        // player it follows how much of the stream has been downloaded.
        return isInPlaybackState() ? 100 : 0;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setSpeed(float speed) {
        if (state == PlayerEvent.State.STARTED) advance();
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setMuted(boolean muted) {
        // Only the flag is kept, since this stub makes no sound to silence.
        this.muted = muted;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }
}
