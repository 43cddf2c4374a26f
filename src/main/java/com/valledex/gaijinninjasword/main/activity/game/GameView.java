package com.valledex.gaijinninjasword.main.activity.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.games.Games;
import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.activity.GenericActivity;
import com.valledex.gaijinninjasword.main.entity.mob.player.Kate;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.graphics.Font;
import com.valledex.gaijinninjasword.main.graphics.HUD;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.input.GameButton;
import com.valledex.gaijinninjasword.main.input.Gamepad;
import com.valledex.gaijinninjasword.main.level.Level;

/**
 * The view of the game, everything needed to show the game is
 * initiated here.
 *
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    public static Canvas canvas;
    private static SharedPreferences.Editor editor;
    private static SharedPreferences appPreferences;
    private final String TOP_SCORE = "TOPSCORE";
    public static int width = 200;
    /**
     * 200 / 16 is 12 in integer division, so height is 12 * 9 = 108 rather than 112.
     */
    public static int height = width / 16 * 9;
    public static int scale = 5;

    public static boolean paused = false;

    // The game loop thread
    private Thread thread;
    private boolean running;

    // The screen in where everything is shown
    private Screen screen;

    // Initiated to hold the pixels of the screen
    private Bitmap img;

    // Surface Holder fo the screen
    private SurfaceHolder surfaceHolder;

    // The level that is being played
    private Level level;

    // The player
    private Player player;

    // Heads up display
    private HUD gui;

    // The on-screen buttons
    private final GameButton[] buttons = {Gamepad.btnY, Gamepad.btnX, Gamepad.btnA, Gamepad.btnB};

    private int screenTimer = 40;
    private int timer = 0;
    private int top_score = 0;

    double xOffSet = 0;
    double yOffSet = 0;

    double lastXOffSet = 0;
    double lastYOffSet = 0;


    /**
     * Sets up the screen bitmap, reads the stored top score, and places either a Kate or a plain
     * Player into the level.
     */
    public GameView(Context context, Level level, boolean kate) {
        super(context);

        //Setup the screen for drawing
        getHolder().addCallback(this);
        setFocusable(true);
        surfaceHolder = getHolder();

        //Setup the buffered image onto which the level will be drawn
        img = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        //Create the screen delegate
        screen = new Screen(width, height);

        // Add a level
        setLevel(level);

        // The top score is stored as a string, so it is parsed back to an int. A missing or empty
        // value leaves it at 0, and a non-numeric value makes parseInt throw.
        appPreferences = context.getSharedPreferences("UserPrefs", 0);
        editor = appPreferences.edit();
        String string = appPreferences.getString(TOP_SCORE, "");
        if (string != null && string.length() > 0) {
            top_score = Integer.parseInt(string);
        }

        // Add the player
        if (kate) {
            player = new Kate(this, getLevel());
        } else {
            player = new Player(this, getLevel());
        }
        // The player is added to the level as well as kept here, so level.update and level.render
        // also reach it.
        getLevel().add(player);

        // Create the heads up display
        gui = new HUD(player);
    }

    final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Screen touch coordinates are passed straight through to smokebomb, with no scaling
            // to the 200-pixel-wide game image.
            getPlayer().smokebomb((int) e.getX(), (int) e.getY());
            return super.onDoubleTap(e);
        }
    });

    // Called when the surface changes size (e.g. orientation, etc.)
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Blocks until the game loop thread exits, so nothing draws onto a surface that is being
        // torn down.
        stop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {start();}


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Always returns true so the view keeps getting the whole gesture stream; double taps go
        // to the gesture detector.
        gestureDetector.onTouchEvent(e);

        // Each pointer still down on the left half drives the D-pad, each other one presses the
        // button it lies on; what no pointer holds is released.
        boolean dpadHeld = false;
        boolean[] held = new boolean[buttons.length];
        int action = e.getActionMasked();
        for (int i = 0; i < e.getPointerCount(); i++) {
            boolean lifted = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && i == e.getActionIndex();
            if (lifted || action == MotionEvent.ACTION_CANCEL) continue;
            if (e.getX(i) < getWidth() / 2) {
                Gamepad.dpad.handleTouch(e.getX(i), e.getY(i), getWidth() / 2, getHeight(), false);
                dpadHeld = true;
            } else {
                for (int b = 0; b < buttons.length; b++) held[b] |= buttons[b].handleTouch(e.getX(i), e.getY(i));
            }
        }
        if (!dpadHeld) Gamepad.dpad.handleTouch(0, 0, getWidth() / 2, getHeight(), false);
        for (int b = 0; b < buttons.length; b++) buttons[b].pressed = held[b];
        return true;
    }

    /**
     * Update achievements based on score
     */
    public void updateAchievements() {
        // This runs on every update tick, so an unlock fires on each tick while the score sits
        // exactly on a threshold. Scores that jump past a threshold never unlock it.
        if (GenericActivity.mGoogleApiClient.isConnected()) {
            switch (getPlayer().getScore()) {
                case 10:
                    Games.Achievements.unlock(GenericActivity.mGoogleApiClient,
                            getResources().getString(R.string.achievement1));
                    break;
                case 50:
                    Games.Achievements.unlock(GenericActivity.mGoogleApiClient,
                            getResources().getString(R.string.achievement2));
                    break;
                case 100:
                    Games.Achievements.unlock(GenericActivity.mGoogleApiClient,
                            getResources().getString(R.string.achievement3));
                    break;
                case 200:
                    Games.Achievements.unlock(GenericActivity.mGoogleApiClient,
                            getResources().getString(R.string.achievement4));
                    break;
                case 400:
                    Games.Achievements.unlock(GenericActivity.mGoogleApiClient,
                            getResources().getString(R.string.achievement5));
                    break;
                case 500:
                    Games.Achievements.unlock(GenericActivity.mGoogleApiClient,
                            getResources().getString(R.string.achievement6));
                    break;
                case 1000:
                    Games.Achievements.unlock(GenericActivity.mGoogleApiClient,
                            getResources().getString(R.string.achievement7));
                    break;
            }
        }
    }

    /**
     * This updates all logical operations for the entire game.
     */
    public void update() {
        // Level updates itself
        level.update();

        // Update player logic
        getPlayer().update();

        // Update the heads up display
        gui.update();

        updateAchievements();

        // While the player is dead this runs every tick. Once the score beats the old top score,
        // top_score equals the score, so the save and submit happen only once.
        if (player.getHp() <= 0) {
            if (getPlayer().getScore() > top_score) {
                top_score = getPlayer().getScore();
                editor.putString(TOP_SCORE, String.valueOf(top_score)).apply();
                if(GenericActivity.mGoogleApiClient != null && GenericActivity.mGoogleApiClient.isConnected()) {
                    Games.Leaderboards.submitScore(GenericActivity.mGoogleApiClient, "YOUR_LEADERBOARD_ID", top_score);
                }
            }

            // At 60 updates per second, 250 ticks is about 4.2 seconds on the death screen before
            // the level restarts. timer is never reset here.
            timer++;
            if (timer % 250 == 0) { getLevel().restart(); }
        }

        // The camera leads the player by 16 pixels on the side they face and sits 23 pixels above
        // centre.
        if (!player.isFlipped()) {
            setOffSets(getPlayer().getX() - (getScreen().width / 2) + 16, getPlayer().getY() - (getScreen().height / 2) - 23);
        } else {
            setOffSets(getPlayer().getX() - (getScreen().width / 2) - 16, getPlayer().getY() - (getScreen().height / 2) - 23);
        }
    }

    /**
     * The main onDraw method, This draws the image onto the screen
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // The bitmap is stretched 10 pixels wider than the view and drawn at x = -10, so the
        // leftmost 10 screen pixels fall outside the view.
        canvas.drawBitmap(Bitmap.createScaledBitmap(img, getWidth() + 10, getHeight(), false), -10, 0, null);
        canvas.restore();
    }

    /**
     * The main method to display everything on the screen
     * This is responsible for showing all images on screen
     */
    public void render() {
        // Clear the background of the screen
        screen.clear(0xC4E7F2);
        try {
            if (surfaceHolder.getSurface().isValid()) {
                // lockCanvas can return null, for example while the surface is going away; the
                // finally block only posts a non-null canvas.
                canvas = surfaceHolder.lockCanvas();
                // Render all of the levels component
                level.render((int)lastXOffSet, (int)lastYOffSet, screen);
                // Render the gui
                gui.render(screen);
                // Display message if player dies
                if (player.getHp() <= 0) {
                    // Pixel positions are in the 200x108 game image, not in screen pixels.
                    Font.write((getScreen().width / 2) - 43, (getScreen().height / 3) + 10, "YOU ARE DEAD",
                            screen, 0x8B0000);
                    if (top_score > 0) {
                        Font.write((getScreen().width / 2) - 43, (getScreen().height / 3),
                                "TOP SCORE: " + top_score, screen);
                    }
                }

                // Copies the software-rendered frame into the bitmap. The stride and size must
                // match the width and height the bitmap was created with.
                img.setPixels(screen.pixels, 0, width, 0, 0, width, height);

                // Draw the image to the screen
                draw(canvas);

                // The buttons go over it at the lower right in a diamond: Y top, X left, B right,
                // A bottom.
                int size = GameButton.WIDTH;
                Gamepad.btnY.render(getWidth() - 2 * size, getHeight() - 3 * size);
                Gamepad.btnX.render(getWidth() - 3 * size, getHeight() - 2 * size);
                Gamepad.btnB.render(getWidth() - size, getHeight() - 2 * size);
                Gamepad.btnA.render(getWidth() - 2 * size, getHeight() - size);
            }
        } catch (Exception e) {
            // Drawing errors are ignored, the canvas is still released below
        } finally {
            if(canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The loop to make sure updates happen 60 times per second
     */
    @Override
    public void run() {
        canvas = null;
        long lastTime = System.nanoTime();
        long timer = System.currentTimeMillis();
        final double ns = 1000000000.0 / 60.0;
        double delta = 0.0;
        int frames = 0;
        int updates = 0;

        // To make sure it keeps the focus
        requestFocus();

        // Main Loop
        while (running) {
            long now = System.nanoTime();
            delta += (now - lastTime) / ns;
            lastTime = now;
            while (delta >= 1) {
                // While paused, owed ticks are still used up, so no burst of updates happens on
                // resume.
                if (!paused) { update(); }
                updates++;
                delta--;
            }
            render();
            frames++;

            if (System.currentTimeMillis() - timer > 1000) {
                // frames and updates are reset each second but never read.
                timer += 1000;
                frames = 0;
                updates = 0;
            }
        }
    }

    public void pause() { paused = true; }

    public void unpause() { paused = false; }

    // Starts the thread
    public synchronized void start() {
        if (running) return;
        running = true;
        thread = new Thread(this, "Display");
        thread.start();
    }

    // Stops the thread
    public synchronized void stop() {
        // Setting running to false ends the while loop in run, and join waits for that thread.
        // Calling stop from the game thread itself would deadlock.
        if (!running) return;
        running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public Level getLevel() {
        return level;
    }

    public Player getPlayer() {
        return player;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Screen getScreen() {
        return screen;
    }

    /**
     * Camera smoothing: small moves (under 5 px) snap straight to the target. Larger moves wait
     * out screenTimer ticks, then step 4 px per tick toward it.
     */
    public void setOffSets(double x, double y) {
        xOffSet = x;
        yOffSet = y;

        double screenSpeed = 4;

        if (Math.abs(xOffSet - lastXOffSet) < 5) {
            this.lastXOffSet = xOffSet;
        }

        if (Math.abs(yOffSet - lastYOffSet) < 5) {
            this.lastYOffSet = yOffSet;
        }

        // A gap of exactly 5 px neither snaps nor steps, so the camera can stay 5 px off target.
        if (Math.abs(xOffSet - lastXOffSet) > 5 || Math.abs(yOffSet - lastYOffSet) > 5) {
            screenTimer--;
            if (screenTimer <= 0) {
                // With 4 px steps the remaining gap shrinks until it drops under 5 and the snap
                // above finishes the move.
                if (xOffSet < lastXOffSet) {lastXOffSet -= screenSpeed;}
                if (xOffSet > lastXOffSet) {lastXOffSet += screenSpeed;}

                if (yOffSet < lastYOffSet) {lastYOffSet -= screenSpeed;}
                if (yOffSet > lastYOffSet) {lastYOffSet += screenSpeed;}
            }
        } else {
            // The wait starts again only once neither axis is left behind.
            this.screenTimer = 15;
        }
    }
}
