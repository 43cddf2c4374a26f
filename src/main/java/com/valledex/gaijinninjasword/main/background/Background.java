package com.valledex.gaijinninjasword.main.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.activity.App;
import com.valledex.gaijinninjasword.main.graphics.Sprite;

/**
 * A background image loaded from a drawable resource
 */
public class Background {
    /**
     * Both backgrounds are decoded when this class is first loaded, so App.getContext must already
     * be available by then.
     */
    public static Background night = new Background(R.drawable.night);
    public static Background day = new Background(R.drawable.day);

    public int height;
    public int width;
    public int[] pixels;

    public Background(int path) {
        loadBackground(path);
    }

    /**
     * Loads the background image from the resources, can handle exceptions
     */
    private void loadBackground(int path) {
        // On failure the error is only printed, and pixels may stay null or hold unconverted data.
        // Callers get no signal.
        try {
            Bitmap img = BitmapFactory.decodeResource(App.getContext().getResources(), path);
            width = img.getWidth();
            height = img.getHeight();
            pixels = new int[width * height];
            img.getPixels(pixels, 0, width, 0, 0, width, height);

            // Convert the pixels to RGB to make it easier to work with
            pixels = Sprite.convertToRGB(pixels, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
