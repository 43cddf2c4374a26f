package com.valledex.gaijinninjasword.main.activity.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's part, which Robolectric leaves out: media for the MediaPlayers, a surface that can
 * be drawn on, and its callbacks. The game is started from the launcher menu, as a user does.
 */
public class Phone {

    /**
     * Media info for every MediaPlayer; needed before the sounds load.
     */
    private static void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(250, 0));
    }

    /**
     * Opens the launcher, picks the level and the character, and opens the game it starts.
     */
    public static ActivityController<GameActivity> start(boolean endless, boolean kate) {
        setUp();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CheckBox) menu.findViewById(R.id.kate)).setChecked(kate);
        menu.findViewById(endless ? R.id.endless : R.id.tutorial).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    public static GameView view(GameActivity activity) {
        return (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static Holder holder(SurfaceView view) {
        return (Holder) view.getHolder();
    }

    /**
     * A SurfaceView whose surface is valid and draws into a bitmap of the view's size.
     */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {

        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            holder.view = realView;
            return holder;
        }
    }

    public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {

        private final android.view.Surface surface = new android.view.Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private android.view.View view;
        public Bitmap frame;

        @Override
        public android.view.Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            if (frame == null || frame.getWidth() != view.getWidth() || frame.getHeight() != view.getHeight()) {
                frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(frame);
        }

        public void created() {
            for (SurfaceHolder.Callback callback : getCallbacks()) callback.surfaceCreated(this);
        }

        public void destroyed() {
            for (SurfaceHolder.Callback callback : getCallbacks()) callback.surfaceDestroyed(this);
        }
    }
}
