package com.valledex.gaijinninjasword.main.activity.game;

import android.view.MotionEvent;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.input.GameButton;
import com.valledex.gaijinninjasword.main.level.Level;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A game started from the launcher, driven as the game loop and a player's fingers drive it.
 */
class Game {

    static final int SIZE = GameButton.WIDTH;
    // Where a mob stands on the floor of tile row 25
    static final int GROUND = 400 - 7;

    final ActivityController<GameActivity> controller;
    final GameView view;
    final Level level;
    final Player player;
    private long time = 1000;

    Game(boolean endless, boolean kate) {
        controller = Phone.start(endless, kate);
        view = Phone.view(controller.get());
        level = view.getLevel();
        player = view.getPlayer();
        touch(MotionEvent.ACTION_CANCEL, 0, 0);
        // The loop draws before its first update: that finds the spawn and places the buttons.
        view.render();
    }

    /**
     * An endless game with nothing left over from an earlier one on the same level.
     */
    static Game endless() {
        Game game = new Game(true, false);
        game.level.restart();
        return game;
    }

    void tick(int updates) {
        for (int i = 0; i < updates; i++) view.update();
    }

    void touch(int action, float x, float y) {
        time += 100;
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * Fingers held down at once, at x, y pairs.
     */
    void fingers(float... xy) {
        send(MotionEvent.ACTION_MOVE, xy);
    }

    /**
     * Lifts one of the fingers held at x, y pairs.
     */
    void lift(int finger, float... xy) {
        send(MotionEvent.ACTION_POINTER_UP | finger << MotionEvent.ACTION_POINTER_INDEX_SHIFT, xy);
    }

    private void send(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 100;
        MotionEvent event = MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    float dpadX(int dx) {
        return view.getWidth() / 4f + dx * 100;
    }

    float dpadY(int dy) {
        return view.getHeight() / 2f + dy * 120;
    }

    /**
     * Centres of the buttons: Y top, X left, B right, A bottom of the diamond.
     */
    float buttonX(char button) {
        return view.getWidth() - (button == 'X' ? 3 : button == 'B' ? 1 : 2) * SIZE + SIZE / 2f;
    }

    float buttonY(char button) {
        return view.getHeight() - (button == 'Y' ? 3 : button == 'A' ? 1 : 2) * SIZE + SIZE / 2f;
    }

    /**
     * Holds a finger on the D-pad: dx and dy are -1, 0 or 1 from its centre.
     */
    void dpad(int dx, int dy) {
        fingers(dpadX(dx), dpadY(dy));
    }

    void hold(char button) {
        fingers(buttonX(button), buttonY(button));
    }

    void release() {
        touch(MotionEvent.ACTION_UP, 0, 0);
    }

    void doubleTap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    List<Enemy> enemies() {
        List<Enemy> enemies = new ArrayList<>();
        for (Entity e : level.getEntities(-1e9, 1e9, -1e9, 1e9)) if (e instanceof Enemy) enemies.add((Enemy) e);
        return enemies;
    }

    /**
     * Waits for the endless mode's next wave.
     */
    List<Enemy> wave() {
        for (int i = 0; i < 1000 && enemies().isEmpty(); i++) tick(1);
        return enemies();
    }

    /**
     * Waits for the next wave and keeps one of its enemies, put in front of the player.
     */
    Enemy foe(double ahead) {
        List<Enemy> wave = wave();
        for (int i = 1; i < wave.size(); i++) wave.get(i).remove();
        Enemy foe = wave.get(0);
        foe.x = player.x + ahead;
        foe.y = player.y;
        return foe;
    }

    /**
     * Swings at the enemy, kept in front on the given side, until it dies; the player is kept
     * alive meanwhile.
     */
    void kill(Enemy foe, int side) {
        for (int i = 0; i < 100 && !foe.isRemoved(); i++) {
            player.increaseHp(100);
            foe.x = player.x + 10 * side;
            foe.y = player.y;
            hold('Y');
            tick(25);
        }
        release();
    }

    /**
     * True when the last rendered frame of the game holds a pixel of this colour.
     */
    boolean shows(int colour) {
        view.render();
        for (int pixel : view.getScreen().pixels) if (pixel == colour) return true;
        return false;
    }
}
