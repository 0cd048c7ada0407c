package com.ralneno.video;

import android.media.MediaPlayer;

/** The one MediaPlayer that plays at a time, and the FileOpener view that shows it. */
public final class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    public MediaPlayer mediaPlayer;
    FileOpener owner;

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Stops and frees the player; its view goes back to its first state. */
    void release() {
        MediaPlayer mp = mediaPlayer;
        FileOpener view = owner;
        // Cleared before release and onCompletion, so owner checks in those calls find no player
        // and a nested release does nothing.
        mediaPlayer = null;
        owner = null;
        if (mp != null) {
            try {
                mp.release();
            } catch (RuntimeException ignored) {
            }
        }
        if (view != null) view.onCompletion();
    }
}
