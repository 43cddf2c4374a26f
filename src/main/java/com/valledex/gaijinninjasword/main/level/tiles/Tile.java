/*
 * Base map tile: each instance holds a sprite, draws itself through Screen.renderTile at a pixel
 * position worked out from tile coordinates, reports through solid() whether it counts as solid,
 * and can hand out a random pixel colour from its sprite. Solidity is false here, and some
 * subclasses override it to return true. The static fields are single shared instances built when
 * the class loads, so the Sprite and SpriteSheet constants they read must be ready by then.
 */
package com.valledex.gaijinninjasword.main.level.tiles;

import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;

import java.util.Random;

public class Tile {
    public int width, height;
    public Sprite sprite;
    /**
     * One shared instance per tile kind, reused wherever that kind is drawn. The three grass edge
     * tiles take entries 0, 1 and 2 of SpriteSheet.grass.getSprites(), so that sheet needs at
     * least three sprites or class loading fails.
     */
    public static Tile
            grass = new GrassGroundTile(Sprite.grass),
            dirt = new GrassTile(Sprite.dirt),
            grassleft = new GrassTile(SpriteSheet.grass.getSprites()[0]),
            grassmiddle = new GrassTile(SpriteSheet.grass.getSprites()[1]),
            grassright = new GrassTile(SpriteSheet.grass.getSprites()[2]),

            rockwallleft = new RockWallTile(Sprite.rockwallleft),
            rockwallmiddle = new RockWallTile(Sprite.rockwallmiddle),
            rockwallright = new RockWallTile(Sprite.rockwallright),

            sand = new SandTile(Sprite.sand),
            voidTile = new VoidTile(Sprite.voidSprite),

            flower = new FlowerTile(Sprite.flower),

    // Bamboo set
            bamboo = new BambooTile(Sprite.bamboo),
            darkness = new DarknessTile(Sprite.dark),
            candle = new CandleTile(Sprite.candle),

    //Wood Floor set
            wood = new WoodTile(Sprite.wood),
            woodFloor = new WoodFloorTile(Sprite.woodFloor),

    //Rock set
            deep_sand = new DeepSandTile(Sprite.deep_sand),
            rock = new RockTile(Sprite.rock),
            rock1 = new RockTile1(Sprite.rock1),
            rock2 = new RockTile2(Sprite.rock2),

    //Japanese lantern set
            lanternbottom = new LanternTileBottom(Sprite.lanternbottom),
            lanterntop = new LanternTileTop(Sprite.lanterntop),

    //Fence
            fence = new FenceTile(Sprite.fence),
            fenceend = new FenceTileEnd(Sprite.fenceend);

    /**
     * Each tile owns its own generator, used only by getColor().
     */
    private Random random;

    public Tile(Sprite sprite) {
        this.sprite = sprite;
        random = new Random();
    }

    /**
     * Shifting left by 4 multiplies by 16, turning tile coordinates into pixel coordinates: tile
     * (3, 2) is drawn at pixel (48, 32).
     */
    public void render(int x, int y, Screen screen) {
        screen.renderTile(x << 4, y << 4, this);
    }

    public boolean solid() {
        return false;
    }

    /**
     * Picks a uniformly random pixel of the sprite, so repeated calls can differ. An empty pixels
     * array makes nextInt(0) throw IllegalArgumentException.
     */
    public int getColor() {
        int index = random.nextInt(sprite.pixels.length);
        return sprite.pixels[index];
    }
}
