/*
 * Launcher menu: each of its two buttons starts GameActivity with two boolean extras, whether
 * endless mode was picked and whether the Kate box is ticked. GameActivity reads them back under
 * its own key constants.
 */
package com.valledex.gaijinninjasword.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.activity.game.GameActivity;

/**
 * The launcher menu: pick the tutorial or endless mode, and whether to play as Kate.
 */
public class MainActivity extends GenericActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass builds the shared games client if needed and connects it before the
        // layout is shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tutorial).setOnClickListener(v -> play(false));
        findViewById(R.id.endless).setOnClickListener(v -> play(true));
    }

    private void play(boolean endless) {
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra(GameActivity.ENDLESS, endless);
        // The checkbox is read when the button is clicked, so the game gets the box's state at
        // that moment.
        intent.putExtra(GameActivity.KATE, ((CheckBox) findViewById(R.id.kate)).isChecked());
        startActivity(intent);
    }
}
