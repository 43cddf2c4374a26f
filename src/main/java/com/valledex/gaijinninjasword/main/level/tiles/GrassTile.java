/*
 * Tile subclass that draws its given sprite and overrides solid() to always report true.
 */
package com.valledex.gaijinninjasword.main.level.tiles;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class GrassTile extends Tile {
    public GrassTile(Sprite sprite) {
        super(sprite);
    }

    public boolean solid() {
        return true;
    }
}
