/*
 * Pixel blocks for drawing. Pixels are ARGB ints stored row by row at index x + y * width, and
 * Screen.ALPHA marks transparency. Each named sprite is built when the class is first used, either
 * as an entry of a sheet's sprite list or through cut at a column, row and size of a sheet.
 * convertToRGB turns pixels with zero alpha into Screen.ALPHA, and rotate uses that colour for
 * pixels that have no source.
 */
package com.valledex.gaijinninjasword.main.graphics;

/**
 * A block of pixels, and the sprites the game names, each cut from the sheet it belongs to.
 */
public class Sprite {

    // Tiles
    public static Sprite grass = SpriteSheet.grass.getSprites()[1];
    /**
     * These two tiles take index 1 of their sheet's sprites, while the mobs and items below take
     * index 0.
     */
    public static Sprite dirt = SpriteSheet.dirt.getSprites()[1];
    public static Sprite rockwallleft = cut(SpriteSheet.rockwall, 0, 0, 16);
    public static Sprite rockwallmiddle = cut(SpriteSheet.rockwall, 1, 0, 16);
    public static Sprite rockwallright = cut(SpriteSheet.rockwall, 2, 0, 16);
    public static Sprite rock = cut(SpriteSheet.tiles, 0, 0, 16);
    public static Sprite rock1 = cut(SpriteSheet.tiles, 1, 0, 16);
    public static Sprite rock2 = cut(SpriteSheet.tiles, 2, 0, 16);
    public static Sprite sand = cut(SpriteSheet.tiles, 3, 0, 16);
    public static Sprite deep_sand = cut(SpriteSheet.tiles, 4, 0, 16);
    public static Sprite flower = cut(SpriteSheet.tiles, 5, 0, 16);
    public static Sprite bamboo = cut(SpriteSheet.tiles, 6, 0, 16);
    public static Sprite dark = cut(SpriteSheet.tiles, 7, 0, 16);
    public static Sprite candle = cut(SpriteSheet.tiles, 0, 1, 16);
    public static Sprite wood = cut(SpriteSheet.tiles, 1, 1, 16);
    public static Sprite woodFloor = cut(SpriteSheet.tiles, 2, 1, 16);
    public static Sprite lanterntop = cut(SpriteSheet.tiles, 3, 1, 16);
    public static Sprite lanternbottom = cut(SpriteSheet.tiles, 4, 1, 16);
    public static Sprite fence = cut(SpriteSheet.tiles, 0, 2, 16);
    public static Sprite fenceend = cut(SpriteSheet.tiles, 1, 2, 16);
    /**
     * Every pixel is Screen.ALPHA, and Screen.plot skips that colour, so drawing this sprite
     * changes nothing.
     */
    public static Sprite voidSprite = new Sprite(16, 16, Screen.ALPHA);

    // Mobs: an enemy stands in column 0 of its run row
    public static Sprite player = SpriteSheet.player_idle.getSprites()[0];
    public static Sprite ojiisan = SpriteSheet.ojiisan_idle.getSprites()[0];
    public static Sprite dummy = cut(SpriteSheet.objects16, 1, 1, 32);
    public static Sprite knifer = cut(SpriteSheet.mob, 0, 0, 32);
    /**
     * The enemies sit two rows apart on the mob sheet, in rows 0, 2, 4, 6 and 8.
     */
    public static Sprite reaper = cut(SpriteSheet.mob, 0, 2, 32);
    public static Sprite mage = cut(SpriteSheet.mob, 0, 4, 32);
    public static Sprite knight = cut(SpriteSheet.mob, 0, 6, 32);
    public static Sprite orc = cut(SpriteSheet.mob, 0, 8, 32);

    // Items, weapons and objects
    public static Sprite shuriken = SpriteSheet.shuriken_item.getSprites()[0];
    public static Sprite onigiri = SpriteSheet.onigiri_item.getSprites()[0];
    public static Sprite sushi = SpriteSheet.sushi_item.getSprites()[0];
    public static Sprite knife = cut(SpriteSheet.weapons, 2, 0, 8);
    public static Sprite log = cut(SpriteSheet.objects16, 0, 0, 16);

    public int[] pixels;
    public int width, height;

    /**
     * The sprite takes the sheet's pixel array itself, not a copy.
     */
    public Sprite(int drawable) {
        SpriteSheet sheet = new SpriteSheet(drawable);
        width = sheet.width;
        height = sheet.height;
        pixels = sheet.pixels;
    }

    public Sprite(int width, int height, int colour) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        java.util.Arrays.fill(pixels, colour);
    }

    public Sprite(int[] pixels, int width, int height) {
        // The array is copied, so later writes to the caller's array do not reach this sprite.
        this.pixels = pixels.clone();
        this.width = width;
        this.height = height;
    }

    /**
     * Builds a sheet one cell wide and one cell high at (x, y) of the given size, and returns its
     * only sprite.
     */
    private static Sprite cut(SpriteSheet sheet, int x, int y, int size) {
        return new SpriteSheet(sheet, x, y, size, 1, 1).getSprites()[0];
    }

    /**
     * Keeps opaque pixels exactly as they are and turns transparent ones into Screen.ALPHA.
     */
    public static int[] convertToRGB(int[] pixels, int width, int height) {
        int[] result = new int[width * height];
        for (int i = 0; i < result.length; i++) {
            // The top byte is the alpha. Only fully transparent pixels are replaced, so 0x00123456
            // becomes Screen.ALPHA while 0x80123456 is kept. The input must hold at least width *
            // height entries.
            result[i] = (pixels[i] >>> 24) == 0 ? Screen.ALPHA : pixels[i];
        }
        return result;
    }

    /**
     * Turns the sprite by the angle (radians, clockwise on screen) about its centre; pixels that
     * come from outside it are Screen.ALPHA.
     */
    public static Sprite rotate(Sprite sprite, double angle) {
        int[] result = new int[sprite.width * sprite.height];
        double cos = Math.cos(angle), sin = Math.sin(angle);
        // This is the centre between the middle pixels: for a width of 16, cx = 7.5.
        double cx = (sprite.width - 1) / 2.0, cy = (sprite.height - 1) / 2.0;
        for (int y = 0; y < sprite.height; y++) {
            for (int x = 0; x < sprite.width; x++) {
                // The mapping runs backwards: each destination pixel looks up the source pixel
                // that lands on it, so the result has no holes. For a 16 by 16 sprite at angle
                // π/2, cos is 0 and sin is 1, so xs = y and ys = 15 - x, and destination (0, 0)
                // takes source (0, 15). At angle 0, every pixel maps to itself.
                int xs = (int) Math.round((x - cx) * cos + (y - cy) * sin + cx);
                int ys = (int) Math.round((y - cy) * cos - (x - cx) * sin + cy);
                boolean inside = xs >= 0 && xs < sprite.width && ys >= 0 && ys < sprite.height;
                result[x + y * sprite.width] = inside ? sprite.pixels[xs + ys * sprite.width] : Screen.ALPHA;
            }
        }
        // The input sprite is left unchanged; rotate returns a new one.
        return new Sprite(result, sprite.width, sprite.height);
    }
}
