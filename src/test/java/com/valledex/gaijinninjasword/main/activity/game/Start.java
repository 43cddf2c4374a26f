/*
 * Runs the app from its launcher under Robolectric, with the level and kate flags read from system
 * properties, lets it play for "seconds" (6 by default) and prints where the player ended up with
 * hp, score and enemies left.
 */
package com.valledex.gaijinninjasword.main.activity.game;

import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher, as the README says: -Dlevel=tutorial|endless -Dkate=true|false.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        GameView view = Phone.view(Phone.start("endless".equals(System.getProperty("level")), Boolean.getBoolean("kate")).get());
        // Play runs between the surface holder's created and destroyed calls, and the sleep in
        // between sets how long it lasts.
        Phone.holder(view).created();
        Thread.sleep(Long.getLong("seconds", 6) * 1000);
        Phone.holder(view).destroyed();
        Player player = view.getPlayer();
        // Enemies are counted over the whole level, with bounds of ±1e9.
        long enemies = view.getLevel().getEntities(-1e9, 1e9, -1e9, 1e9).stream().filter(e -> e instanceof Enemy).count();
        System.out.println("level " + view.getLevel().getClass().getSimpleName() + ", " + player.getClass().getSimpleName()
                + " at " + player.getX() + "," + player.getY() + ", hp " + player.getHp() + ", score " + player.getScore()
                + ", enemies " + enemies);
    }
}
