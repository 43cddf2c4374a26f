/*
 * Checks Screen drawing and Sprite helpers on tiny pixel arrays. Each expected array is the whole
 * screen, row by row.
 */
package com.valledex.gaijinninjasword.main.graphics;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The software screen: world and screen positions, flip, ALPHA and the edges.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    private static final int A = Screen.ALPHA;

    @Test
    public void spritesGoToWorldOrScreenPositionsMirroredByFlipWithoutAlphaOrWrapping() {
        // With offsets (1,1), the first call subtracts them and lands at (0,0), skipping the ALPHA
        // pixel. The second, at screen (3,1), loses its second pixel off the right edge instead of
        // wrapping. renderMob at (2,3) lands at (1,2), mirrored, so 6 precedes 5.
        Screen screen = new Screen(4, 3);
        screen.clear(0);
        screen.setOffSets(1, 1);
        Sprite sprite = new Sprite(new int[]{5, 6}, 2, 1);
        screen.renderSprite(1, 1, new Sprite(new int[]{7, A}, 2, 1), true);
        screen.renderSprite(3, 1, sprite, false);
        screen.renderMob(2, 3, sprite, true);
        assertArrayEquals(new int[]{
                7, 0, 0, 0,
                0, 0, 0, 5,
                0, 6, 5, 0}, screen.pixels);
    }

    @Test
    public void textTakesItsColourWhereTheGlyphIsNotAlpha() {
        Screen screen = new Screen(2, 1);
        screen.clear(0);
        // Pixel 0 of the glyph is not ALPHA and takes colour 9. Pixel 1 is ALPHA and keeps the
        // cleared 0.
        screen.renderText(0, 0, new Sprite(new int[]{1, A}, 2, 1), 9);
        assertArrayEquals(new int[]{9, 0}, screen.pixels);
    }

    @Test
    public void convertToRGBKeepsOpaquePixelsAndMakesTransparentOnesAlpha() {
        // Alpha 0xff and 0x80 pixels stay as given, and fully transparent 0x00ffffff becomes
        // ALPHA.
        assertArrayEquals(new int[]{0xff123456, A, 0x80abcdef},
                Sprite.convertToRGB(new int[]{0xff123456, 0x00ffffff, 0x80abcdef}, 3, 1));
    }

    @Test
    public void rotateTurnsAQuarterClockwise() {
        // Rows [1,2] and [3,4] turned by PI/2 read [3,1] and [4,2].
        assertArrayEquals(new int[]{3, 1, 4, 2}, Sprite.rotate(new Sprite(new int[]{1, 2, 3, 4}, 2, 2), Math.PI / 2).pixels);
    }
}
