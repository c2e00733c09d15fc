// Stand-in for Volcengine PlayerKit (not served on Maven Central): runs one playback at a time on the
// VideoView it is bound to, with a player from the factory (by default Player.Factory.Default), and
// passes the player's events to its playback listeners.
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;

public class PlaybackController {
    private final Player.Factory factory;
    private final Dispatcher dispatcher = new Dispatcher();
    private final Dispatcher.EventListener playerListener = dispatcher::dispatchEvent;
    private VideoView videoView;
    private Player player;

    public PlaybackController() {
        this(Player.Factory.Default.get());
    }

    public PlaybackController(Player.Factory factory) {
        this.factory = factory;
    }

    public void addPlaybackListener(Dispatcher.EventListener listener) {
        dispatcher.addEventListener(listener);
    }

    public void removePlaybackListener(Dispatcher.EventListener listener) {
        dispatcher.removeEventListener(listener);
    }

    public VideoView videoView() {
        return videoView;
    }

    public Player player() {
        return player;
    }

    public void bind(VideoView view) {
        if (view == videoView) return;
        if (videoView != null) unbind();
        videoView = view;
        if (view != null) view.bindController(this);
    }

    /** Unbinds the player and the view; the player is neither stopped nor released. */
    public void unbind() {
        unbindPlayer();
        VideoView view = videoView;
        videoView = null;
        if (view != null) view.unbindController(this);
    }

    public void unbindPlayer() {
        if (player != null) player.removePlayerListener(playerListener);
        player = null;
    }

    /** Plays the bound view's data source: resumes the player already on it, else prepares a new one. */
    public void startPlayback() {
        if (videoView == null) return;
        MediaSource source = videoView.getDataSource();
        if (source == null) return;
        if (player != null && player.getDataSource() == source && !player.isReleased()) {
            if (!player.isPlaying()) player.start();
            return;
        }
        stopPlayback();
        if (factory == null) {
            throw new IllegalStateException("No player factory: set Player.Factory.Default first");
        }
        player = factory.create(source);
        player.addPlayerListener(playerListener);
        player.setSurface(null);
        player.setStartWhenPrepared(true);
        player.prepare(source);
    }

    public void pausePlayback() {
        if (player != null) player.pause();
    }

    /** Releases the player (its listeners hear RELEASED) and unbinds it. */
    public void stopPlayback() {
        if (player == null) return;
        player.release();
        unbindPlayer();
    }
}
