/*
 * Keeps one MediaPlayer in a process-wide instance, so a new startPlay always releases the
 * previous player first. prepare runs synchronously, and after that playback is driven by events:
 * on both completion and error the player is released before the callback is told.
 */
package com.dorraria.phone.tuikit.tuichat.component;

import android.media.MediaPlayer;

import com.dorraria.phone.tuikit.tuichat.util.TUIChatLog;

/**
 * Plays one voice file at a time.
 */
public class AudioPlayer {

    private static final String TAG = AudioPlayer.class.getSimpleName();
    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private String mPath;

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * Stops what is playing and plays the file; the callback gets true when it has played to the
     * end and false when it could not be played.
     */
    public void startPlay(String path, final Callback callback) {
        // Stopping the previous file this way does not call that file's callback.
        stopPlay();
        // The path is recorded even if playback then fails.
        mPath = path;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> {
                stopPlay();
                callback.onCompletion(true);
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                TUIChatLog.e(TAG, "play error what = " + what + ", extra = " + extra);
                stopPlay();
                callback.onCompletion(false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, and the callback fires only once.
                return true;
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            TUIChatLog.e(TAG, "startPlay failed: " + e.getMessage());
            // Releasing here discards a half-built player, e.g. after setDataSource throws for a
            // missing file.
            stopPlay();
            callback.onCompletion(false);
        }
    }

    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Path of the file that was played last.
     */
    public String getPath() {
        return mPath;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
