/*
 * Draws text using glyphs from two rows of the font sheet, finding each upper-cased character by
 * its position in CHARACTERS. The glyphs are either rendered straight to the screen 8 pixels apart
 * or merged into one single-colour sprite.
 */
package com.valledex.gaijinninjasword.main.graphics;

public class Font {
	
	// first 28 characters are in the font's first row, the rest in the second
	private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ @0123456789" +
			".,!?'\"-+=/\\%()<>:;";

	public Screen screen;

	public static void write(int x, int y, String message, Screen screen) {
		if (message.length() > 0) {
			String m = message.toUpperCase();
			for (int i = 0; i < m.length(); i++) {
				// A character missing from CHARACTERS gives index -1, which passes this test, so
				// the array lookup throws ArrayIndexOutOfBoundsException.
				if (CHARACTERS.indexOf(m.charAt(i)) < 28) {
					screen.renderText(x, y, SpriteSheet.fontRow.getSprites()[CHARACTERS.indexOf(m.charAt(i))], 0);
				}
				else {
					screen.renderText(x, y, SpriteSheet.fontRow1.getSprites()[CHARACTERS.indexOf(m.charAt(i)) - 28], 0);
				}
				x = x + 8;
			}
		}
	}

	public static void write(int x, int y, String message, Screen screen, int color) {
		if (message.length() > 0) {
			String m = message.toUpperCase();
			for (int i = 0; i < m.length(); i++) {
				if (CHARACTERS.indexOf(m.charAt(i)) < 28) {
					screen.renderText(x, y, SpriteSheet.fontRow.getSprites()[CHARACTERS.indexOf(m.charAt(i))], color);
				}
				else {
					screen.renderText(x, y, SpriteSheet.fontRow1.getSprites()[CHARACTERS.indexOf(m.charAt(i)) - 28], color);
				}
				x = x + 8;
			}
		}
	}
	
	public static Sprite getSprite(String message, int color) {
		Sprite[] sprites = new Sprite[message.length()];
		String m = message.toUpperCase();
		for (int i = 0; i < m.length(); i++) {
			if (CHARACTERS.indexOf(m.charAt(i)) < 28) {
				sprites[i] = SpriteSheet.fontRow.getSprites()[CHARACTERS.indexOf(m.charAt(i))];
			}
			else {
				sprites[i] = SpriteSheet.fontRow1.getSprites()[CHARACTERS.indexOf(m.charAt(i)) - 28];
			}
		}
		int[] pixels = new int[m.length() * 8 * 8];
		for (int i = 0; i < sprites.length; i++) {
			for (int y = 0; y < sprites[i].height; y++) {
				for (int x = 0; x < sprites[i].width; x++) {
					// Glyphs sit side by side in one strip whose row stride is m.length() * width;
					// for "AB" with 8-pixel glyphs, pixel (x, y) of glyph 1 lands at 16 * y + x +
					// 8.
					int index = (m.length() * sprites[i].width * y + x) + (sprites[i].width * i);
					int col = sprites[i].pixels[x + y * sprites[i].width];
					// Every non-transparent pixel takes the requested colour, so the glyph's own
					// shading is replaced.
					if (col != Screen.ALPHA) col = color;
					if (index < pixels.length) pixels[index] = col;
				}
			}
		}
		return new Sprite(pixels, m.length() * 8, 8);
	}
}
