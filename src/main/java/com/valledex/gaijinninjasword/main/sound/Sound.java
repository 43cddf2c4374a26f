/*
 * Wraps one Android MediaPlayer per sound and exposes a fixed set of shared sounds as static
 * constants. All of them are created when the class first loads, so App.getContext() must already
 * return a usable context by then. Three tracks loop and the rest play once. play() starts the
 * clip, and stop() halts it and prepares it again so that a later play() can restart it.
 */
package com.valledex.gaijinninjasword.main.sound;

import android.media.MediaPlayer;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.activity.App;

import java.io.IOException;

public class Sound {

    /**
     * Arguments are a raw resource id and whether the clip repeats; ninja_style, adventure and
     * fighting_spirit loop.
     */
    public static final Sound ninja_style = new Sound(R.raw.ninja_style, true),
            adventure = new Sound(R.raw.adventure, true),
            fighting_spirit = new Sound(R.raw.fighting_spirit, true),
            pickup = new Sound(R.raw.pickup, false),
            monster_hurt1 = new Sound(R.raw.m_hurt1, false),
            monster_hurt2 = new Sound(R.raw.m_hurt2, false),
            monster_death = new Sound(R.raw.monster_death, false),
            player_death = new Sound(R.raw.player_death, false),
            player_hurt1 = new Sound(R.raw.hurt1, false),
            player_hurt2 = new Sound(R.raw.hurt2, false),
            player_hurt3 = new Sound(R.raw.hurt3, false),
            smokeBomb = new Sound(R.raw.smokebomb, false),
            selected = new Sound(R.raw.selected, false);

    private MediaPlayer clip;

    /**
     * If MediaPlayer.create fails and returns null, setLooping throws, the catch prints it, and
     * clip stays null; later play() calls then only print errors.
     */
    private Sound(int path, boolean loop) {
        try {
            clip = MediaPlayer.create(App.getContext(), path);
            clip.setLooping(loop);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors, including a null clip, are printed rather than thrown, so the game continues without
     * sound.
     */
    public void play() {
        try {
            clip.start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Unlike play(), nothing is caught here, so a null clip throws. A stopped clip is prepared
        // again, so that play() can start it.
        clip.stop();
        try {
            clip.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
