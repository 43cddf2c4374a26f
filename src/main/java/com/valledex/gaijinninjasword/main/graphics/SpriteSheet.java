/*
 * Holds sprite sheets as row-major pixel arrays. Full sheets are decoded from drawable resources
 * through the App context, and sub-sheets copy a rectangle of tiles out of a parent and cut its
 * first tile row into Sprite objects. All sheets are static fields built as the class initialises,
 * top to bottom, and each sub-sheet reads its parent's pixels, so a parent must be declared above
 * every sub-sheet that uses it or it is still null. Only sub-sheets carry sprites: getSprites
 * returns null for sheets loaded straight from a resource, so AnimatedSprite and Font must be
 * given sub-sheets.
 */
package com.valledex.gaijinninjasword.main.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.activity.App;

public class SpriteSheet {

    public static SpriteSheet objects16 = new SpriteSheet(96, 64, R.drawable.objects16);
    public static SpriteSheet items = new SpriteSheet(R.drawable.items);
    public static SpriteSheet rockwall = new SpriteSheet(48, 16, R.drawable.rockwall);

    //text
    public static SpriteSheet font = new SpriteSheet(224, 16, R.drawable.font);
    public static SpriteSheet weapons = new SpriteSheet(32, 8, R.drawable.weapons);
    public static SpriteSheet tiles = new SpriteSheet(128, R.drawable.texturesheet);
    public static SpriteSheet player = new SpriteSheet(8 * 32, R.drawable.player_sheet);
    public static SpriteSheet player_kate = new SpriteSheet(8 * 32, R.drawable.player_sheet2);
    public static SpriteSheet npc = new SpriteSheet(R.drawable.npc_sheet);
    public static SpriteSheet mob = new SpriteSheet(R.drawable.mob_sheet);
    public static SpriteSheet effects = new SpriteSheet(64, R.drawable.explosions_and_effects);
    public static SpriteSheet grassdirt = new SpriteSheet(96, 32, R.drawable.dirt);

    /**
     * Each sub-sheet gives its parent, the tile column and row where the cut starts, the tile edge
     * in pixels, and how many tiles across and down to take. For example, fontRow1 starts one
     * 8-pixel tile down in font and spans all 28 glyphs, 224 by 8 pixels.
     */
    public static SpriteSheet fontRow = new SpriteSheet(font, 0, 0, 8, 28, 1);
    public static SpriteSheet fontRow1 = new SpriteSheet(font, 0, 1, 8, 28, 1);
    public static SpriteSheet smoke = new SpriteSheet(tiles, 5, 1, 16, 3, 1); //y is a row and x is a sprite
    public static SpriteSheet grass = new SpriteSheet(grassdirt, 0, 0, 16, 6, 1);
    public static SpriteSheet dirt = new SpriteSheet(grassdirt, 0, 1, 16, 6, 1);
    public static SpriteSheet shuriken_item = new SpriteSheet(items, 0, 0, 8, 4, 1);
    public static SpriteSheet onigiri_item = new SpriteSheet(items, 0, 1, 8, 4, 1);
    public static SpriteSheet sushi_item = new SpriteSheet(items, 0, 2, 8, 4, 1);
    public static SpriteSheet knifer_run = new SpriteSheet(mob, 1, 0, 32, 4, 1);
    public static SpriteSheet knifer_attack = new SpriteSheet(mob, 0, 1, 32, 7, 1);
    public static SpriteSheet knight_run = new SpriteSheet(mob, 1, 6, 32, 4, 1);
    public static SpriteSheet knight_attack = new SpriteSheet(mob, 0, 7, 32, 4, 1);
    public static SpriteSheet reaper_run = new SpriteSheet(mob, 1, 2, 32, 4, 1);
    public static SpriteSheet reaper_attack = new SpriteSheet(mob, 0, 3, 32, 8, 1);
    public static SpriteSheet mage_run = new SpriteSheet(mob, 1, 4, 32, 6, 1);
    public static SpriteSheet mage_attack = new SpriteSheet(mob, 0, 5, 32, 9, 1);
    public static SpriteSheet orc_run = new SpriteSheet(mob, 1, 8, 32, 4, 1);
    public static SpriteSheet orc_attack = new SpriteSheet(mob, 0, 9, 32, 6, 1);

    public static SpriteSheet ojiisan_idle = new SpriteSheet(npc, 0, 0, 32, 4, 1);

    public static SpriteSheet player_idle = new SpriteSheet(player, 0, 0, 32, 4, 1);
    public static SpriteSheet player_running = new SpriteSheet(player, 0, 2, 32, 4, 1);
    public static SpriteSheet player_falling = new SpriteSheet(player, 5, 5, 32, 2, 1);
    public static SpriteSheet player_stand_shuriken = new SpriteSheet(player, 4, 0, 32, 2, 1);
    public static SpriteSheet player_attack = new SpriteSheet(player, 0, 3, 32, 5, 1);
    public static SpriteSheet player_attack1 = new SpriteSheet(player, 0, 6, 32, 6, 1);
    public static SpriteSheet player_attack_stand = new SpriteSheet(player, 2, 3, 32, 3, 1);
    public static SpriteSheet player_strong_attack= new SpriteSheet(player, 0, 4, 32, 8, 1);
    public static SpriteSheet player_defend1 = new SpriteSheet(player, 0, 1, 32, 4, 1);
    public static SpriteSheet player_defend2 = new SpriteSheet(player, 4, 1, 32, 4, 1);
    public static SpriteSheet player_crouch = new SpriteSheet(player, 0, 7, 32, 4, 1);
    public static SpriteSheet player_jump = new SpriteSheet(player, 0, 5, 32, 7, 1);

    public static SpriteSheet player_kate_idle = new SpriteSheet(player_kate, 0, 0, 32, 4, 1);
    public static SpriteSheet player_kate_running = new SpriteSheet(player_kate, 0, 2, 32, 4, 1);
    public static SpriteSheet player_kate_falling = new SpriteSheet(player_kate, 5, 5, 32, 2, 1);
    public static SpriteSheet player_kate_stand_shuriken = new SpriteSheet(player_kate, 4, 0, 32, 2, 1);
    public static SpriteSheet player_kate_attack = new SpriteSheet(player_kate, 0, 3, 32, 5, 1);
    public static SpriteSheet player_kate_attack1 = new SpriteSheet(player_kate, 0, 6, 32, 6, 1);
    public static SpriteSheet player_kate_attack_stand = new SpriteSheet(player_kate, 2, 3, 32, 3, 1);
    public static SpriteSheet player_kate_strong_attack= new SpriteSheet(player_kate, 0, 4, 32, 8, 1);
    public static SpriteSheet player_kate_defend1 = new SpriteSheet(player_kate, 0, 1, 32, 4, 1);
    public static SpriteSheet player_kate_defend2 = new SpriteSheet(player_kate, 4, 1, 32, 4, 1);
    public static SpriteSheet player_kate_crouch = new SpriteSheet(player_kate, 0, 7, 32, 4, 1);
    public static SpriteSheet player_kate_jump = new SpriteSheet(player_kate, 0, 5, 32, 7, 1);

    public static SpriteSheet shuriken = new SpriteSheet(weapons, 0, 0, 8, 2, 1);

    /**
     * Edge of one tile for sub-sheets. The sized resource constructors store height or size here,
     * and it is the only one of their arguments that outlasts loadSheet.
     */
    protected int size;
    public int width, height;
    /**
     * Row-major, with pixel (x, y) at x + y * width.
     */
    protected int[] pixels;
    protected Sprite[] sprites;
    protected int[] spritePixels;

    /**
     * Width and height come only from the decoded bitmap; if loading fails, pixels stays null.
     */
    public SpriteSheet(int path) {
        try {
            loadSheet(path);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //square sprite sheet
    public SpriteSheet(int size, int path) {
        // loadSheet replaces width, height and pixels with the bitmap's, so the given size only
        // survives in size. If decoding fails, the zero-filled array and width stay, and height
        // stays 0.
        this.size = size;
        this.width = size;
        pixels = new int[size * size];
        loadSheet(path);
    }

    public SpriteSheet(int width, int height, int path) {
        // As with the square form, loadSheet overwrites width, height and pixels. These arguments
        // only set size and the fallback kept if decoding fails.
        this.size = height;
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        loadSheet(path);
    }

    public SpriteSheet(SpriteSheet sheet, int x, int y, int size, int w, int h) {
        this.size = size;
        this.width = w * size;
        this.height = h * size;
        pixels = new int[this.width * this.height];
        for (int y0 = 0; y0 < this.height; y0++) {
            for (int x0 = 0; x0 < this.width; x0++) {
                // The source index is offset by the tile origin in pixels; for player_falling (5,
                // 5, 32) that is column 160 and row 160 of player. A cut reaching past the
                // parent's pixel array throws ArrayIndexOutOfBoundsException.
                this.pixels[x0 + y0 * this.width] = sheet.pixels[(x * size + x0) + (y * size + y0) * sheet.width];
            }
        }
        // Only w sprites are made, each cut from the first size rows, so when h is above 1 the
        // lower rows are copied into pixels but give no sprites.
        sprites = new Sprite[w];
        spritePixels = new int[size * size];
        for (int i = 0; i < w; i++) {
            for (int y1 = 0; y1 < size; y1++) {
                for (int x1 = 0; x1 < size; x1++) {
                    // Sprite i starts i * size pixels across and is read using this sheet's width
                    // as the row stride.
                    spritePixels[x1 + y1 * size] = pixels[(x1 + i * size) + y1 * width];
                }
            }
            sprites[i] = new Sprite(spritePixels, size, size);
        }
    }

    public Sprite[] getSprites() {
        return this.sprites;
    }

    public void loadSheet(int path) {
        try {
            // Every exception, including the NullPointerException from a null bitmap for an
            // unknown resource id, is caught and printed, which leaves the earlier fields as they
            // were.
            Bitmap img = BitmapFactory.decodeResource(App.getContext().getResources(), path);
            this.width = img.getWidth();
            this.height = img.getHeight();
            this.pixels = new int[width * height];
            img.getPixels(pixels, 0, width, 0, 0, width, height);
            this.pixels = Sprite.convertToRGB(pixels, width, height);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
