/*
 * Tile subclass that draws its given sprite and keeps every Tile default, so it is not solid.
 */
package com.valledex.gaijinninjasword.main.level.tiles;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class WaterTile extends Tile {
    public WaterTile(Sprite sprite) {
        super(sprite);
    }
}
