/*
 * Tile subclass that draws its given sprite and keeps every Tile default, so it is not solid.
 */
package com.valledex.gaijinninjasword.main.level.tiles;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class CandleTile extends Tile {
    public CandleTile(Sprite sprite) {
        super(sprite);
    }
}
