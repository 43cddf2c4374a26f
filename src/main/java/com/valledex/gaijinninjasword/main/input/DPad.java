/*
 * Turns one touch position into four direction flags by comparing it with the centre of the touch
 * area, with a dead zone around that centre, and stores whether the touch was a double tap.
 */
package com.valledex.gaijinninjasword.main.input;

public class DPad
{
    private final int MINIMUM_X_DISTANCE = 30;
    private final int MINIMUM_Y_DISTANCE = 60;

    public boolean up;
    public boolean down;
    public boolean left;
    public boolean right;

    public boolean doubleTap;

    public void handleTouch(float x, float y, float width, float height, boolean doubleTap)
    {
        this.right = x > (width / 2);
        this.left = x < (width / 2);
        this.up = y < (height / 2);
        this.down = y > (height / 2);
        this.doubleTap = doubleTap;

        // Dead zone: within 30 horizontally or 60 vertically of the centre, no direction is set on
        // that axis; e.g. width 800 gives centre 400, so x = 420 first sets right, then this check
        // clears it.
        if(x <= (width / 2) + MINIMUM_X_DISTANCE) { this.right = false; }
        if(x >= (width / 2) - MINIMUM_X_DISTANCE) { this.left = false; }
        if(y <= (height / 2) + MINIMUM_Y_DISTANCE) { this.down = false; }
        if(y >= (height / 2) - MINIMUM_Y_DISTANCE) { this.up = false; }

        // A coordinate of exactly zero clears both directions on its axis.
        if(x == 0f) { this.right = false; this.left = false; }
        if(y == 0f) { this.up = false; this.down = false;}
    }
    public void update() { }
}
