// Stand-in for the Volcengine playerkit (not on Maven Central): plays the source of the bound
// video view on the main looper without decoding it: started, a progress event each second, and
// completed after a fixed length (DURATION_MS); pause and stop end the run.
package com.bytedance.playerkit.player.playback;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.event.InfoProgressUpdate;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;
import java.util.ArrayList;
import java.util.List;

public class PlaybackController {
    public static final long DURATION_MS = 15_000L;
    private static final long TICK_MS = 1_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Dispatcher.EventListener> listeners = new ArrayList<>();
    private VideoView videoView;
    private Player player;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || player == null) return;
            long position = Math.min(player.getCurrentPosition() + TICK_MS, DURATION_MS);
            PlayerEvent.setPosition(player, position);
            dispatch(new InfoProgressUpdate(player, position, DURATION_MS));
            if (position >= DURATION_MS) {
                playing = false;
                dispatch(new Event(PlayerEvent.State.COMPLETED, player));
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public void addPlaybackListener(Dispatcher.EventListener listener) {
        listeners.add(listener);
    }

    public void removePlaybackListener(Dispatcher.EventListener listener) {
        listeners.remove(listener);
    }

    public void bind(VideoView view) {
        videoView = view;
    }

    public VideoView videoView() {
        return videoView;
    }

    public Player player() {
        return player;
    }

    public void startPlayback() {
        if (videoView == null || videoView.getDataSource() == null) return;
        if (player == null) {
            player = new Player();
            dispatch(new Event(PlayerEvent.State.PREPARED, player));
        }
        playing = true;
        handler.removeCallbacks(tick);
        dispatch(new Event(PlayerEvent.State.STARTED, player));
        handler.postDelayed(tick, TICK_MS);
    }

    public void pausePlayback() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        dispatch(new Event(PlayerEvent.State.PAUSED, player));
    }

    public void stopPlayback() {
        handler.removeCallbacks(tick);
        if (player == null) return;
        playing = false;
        Player stopped = player;
        player = null;
        dispatch(new Event(PlayerEvent.State.STOPPED, stopped));
    }

    private void dispatch(Event event) {
        for (Dispatcher.EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
