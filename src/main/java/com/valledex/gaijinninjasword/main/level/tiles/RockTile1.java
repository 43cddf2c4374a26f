/*
 * Tile subclass that draws its given sprite and keeps every Tile default, so it is not solid.
 */
package com.valledex.gaijinninjasword.main.level.tiles;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class RockTile1 extends Tile {
    public RockTile1(Sprite sprite) {
        super(sprite);
    }
}
