/*
 * A level built from the level1 image with the day background and ninja_style music, which starts
 * playing as soon as an instance is built.
 */
package com.valledex.gaijinninjasword.main.level;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.background.Background;
import com.valledex.gaijinninjasword.main.sound.Sound;

public class EndlessMode extends Level
{
    public EndlessMode()
    {
        super(R.drawable.level1);
        background = Background.day;
        bgm = Sound.ninja_style;
        bgm.play();
    }
}
