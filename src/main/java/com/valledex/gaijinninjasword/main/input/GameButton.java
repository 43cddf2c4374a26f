/*
 * An on-screen button that loads a drawable, scales it to a fixed 130 by 130 square, draws it at a
 * given top-left corner and tests touch points against the square it last drew.
 */
package com.valledex.gaijinninjasword.main.input;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valledex.gaijinninjasword.main.activity.App;
import com.valledex.gaijinninjasword.main.activity.game.GameView;

public class GameButton
{
    public static final int WIDTH = 130;
    public static final int HEIGHT = 130;

    public boolean pressed;

    private int x;
    private int y;

    private int xOrigin;
    private int yOrigin;

    private Bitmap sprite;


    public GameButton(int path)
    {
        sprite = BitmapFactory.decodeResource(App.getContext().getResources(), path);
        // Passing false turns off filtering, so scaling uses plain pixel sampling.
        sprite = Bitmap.createScaledBitmap(sprite, WIDTH, HEIGHT, false);
    }

    public void render(int x, int y)
    {
        // The centre is stored on each draw, so handleTouch always tests the latest position;
        // before the first render both origins are 0.
        xOrigin = x + sprite.getWidth() / 2;
        yOrigin = y + sprite.getHeight() / 2;

        GameView.canvas.drawBitmap(sprite, x, y, null);
    }

    public boolean handleTouch(float x, float y)
    {
        // Strict bounds mean an edge touch does not count; drawn at (100, 100) the centre is 165,
        // so x must satisfy 100 < x < 230.
        if(x > xOrigin - sprite.getWidth() / 2 && x < xOrigin + sprite.getWidth() / 2 &&
           y > yOrigin - sprite.getHeight() / 2 && y < yOrigin + sprite.getHeight() / 2) { pressed = true; }
        else { pressed = false; }

        return pressed;
    }

}
