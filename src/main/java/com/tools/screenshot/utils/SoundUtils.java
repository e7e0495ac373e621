/*
 * Each call builds its own MediaPlayer for the resource and lets the player free itself from its
 * completion callback, so callers hold no reference and need no cleanup call.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.RawRes;

import timber.log.Timber;

/**
 * Plays short sounds.
 */
public final class SoundUtils {
    private SoundUtils() {
    }

    /**
     * Plays the raw sound once; its player is released when it finishes.
     */
    public static void playSound(Context context, @RawRes int soundRes) {
        MediaPlayer player = MediaPlayer.create(context, soundRes);
        // MediaPlayer.create returns null when the resource cannot be prepared; the call then logs
        // and plays nothing instead of throwing.
        if (player == null) {
            Timber.e("cannot play sound res=%d", soundRes);
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
