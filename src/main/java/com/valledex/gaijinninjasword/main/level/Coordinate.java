package com.valledex.gaijinninjasword.main.level;

/**
 * A position given in tiles; x() and y() give it in pixels.
 */
public class Coordinate {

    private final int x, y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int x() {
        return x * 16;
    }

    public int y() {
        return y * 16;
    }
}
