/*
 * Turns the launcher's two boolean extras into a level and a character, and shows a GameView built
 * from them. The activity's pause and resume are passed on to that view, so the view's paused
 * state follows the activity.
 */
package com.valledex.gaijinninjasword.main.activity.game;

import android.os.Bundle;

import com.valledex.gaijinninjasword.main.activity.GenericActivity;
import com.valledex.gaijinninjasword.main.level.Level;

/**
 * Shows the game on the level and with the character chosen in the menu.
 */
public class GameActivity extends GenericActivity {

    public static final String ENDLESS = "endless";
    public static final String KATE = "kate";

    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so an intent without extras starts the tutorial with the
        // default player.
        Level level = getIntent().getBooleanExtra(ENDLESS, false) ? Level.endless : Level.tutorial;
        gameView = new GameView(this, level, getIntent().getBooleanExtra(KATE, false));
        setContentView(gameView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // gameView is set in onCreate, which the activity lifecycle always runs before onPause or
        // onResume.
        gameView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.unpause();
    }
}
