package com.valledex.gaijinninjasword.main.graphics;

import com.valledex.gaijinninjasword.main.background.Background;
import com.valledex.gaijinninjasword.main.level.tiles.Tile;

/**
 * The software screen: a block of pixels that the level, the mobs and the HUD are drawn into.
 * World positions are shifted by the offsets; ALPHA pixels and anything off the screen are not
 * drawn.
 */
public class Screen {

    /**
     * The colour that is never drawn.
     */
    public static final int ALPHA = 0xffff00ff;

    public int width, height;
    public int[] pixels;
    private int xOffset, yOffset;

    public Screen(int width, int height) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public void clear(int colour) {
        java.util.Arrays.fill(pixels, colour);
    }

    public void setOffSets(int xOffset, int yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    /**
     * The background repeats, and moves at a quarter of the scroll.
     */
    public void renderBackground(int xScroll, int yScroll, Background background) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int xb = Math.floorMod(x + xScroll / 4, background.width);
                int yb = Math.floorMod(y + yScroll / 4, background.height);
                plot(x, y, background.pixels[xb + yb * background.width]);
            }
        }
    }

    public void renderTile(int xp, int yp, Tile tile) {
        renderSprite(xp, yp, tile.sprite, true);
    }

    /**
     * Draws at a world position, mirrored left to right when flip is set.
     */
    public void renderMob(int xp, int yp, Sprite sprite, boolean flip) {
        for (int y = 0; y < sprite.height; y++) {
            for (int x = 0; x < sprite.width; x++) {
                int xs = flip ? sprite.width - 1 - x : x;
                plot(xp - xOffset + x, yp - yOffset + y, sprite.pixels[xs + y * sprite.width]);
            }
        }
    }

    /**
     * Draws at a world position when fixed is set, else at a position on the screen.
     */
    public void renderSprite(int xp, int yp, Sprite sprite, boolean fixed) {
        if (fixed) {
            xp -= xOffset;
            yp -= yOffset;
        }
        for (int y = 0; y < sprite.height; y++) {
            for (int x = 0; x < sprite.width; x++) {
                plot(xp + x, yp + y, sprite.pixels[x + y * sprite.width]);
            }
        }
    }

    /**
     * Draws a glyph at a position on the screen, its pixels in the given colour.
     */
    public void renderText(int xp, int yp, Sprite sprite, int colour) {
        for (int y = 0; y < sprite.height; y++) {
            for (int x = 0; x < sprite.width; x++) {
                if (sprite.pixels[x + y * sprite.width] != ALPHA) plot(xp + x, yp + y, colour);
            }
        }
    }

    private void plot(int x, int y, int colour) {
        if (x >= 0 && x < width && y >= 0 && y < height && colour != ALPHA) {
            pixels[x + y * width] = colour;
        }
    }
}
