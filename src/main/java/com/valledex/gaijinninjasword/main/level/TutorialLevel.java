/*
 * A tutorial level built from the tutorial image with the day background and music, an Ojiisan at
 * (24, 24) and two Dummy objects at (27, 24) and (31, 24).
 */
package com.valledex.gaijinninjasword.main.level;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.background.Background;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Dummy;
import com.valledex.gaijinninjasword.main.entity.mob.npc.Ojiisan;
import com.valledex.gaijinninjasword.main.sound.Sound;

public class TutorialLevel extends Level
{

    public TutorialLevel()
    {
        super(R.drawable.tutorial);
        background = Background.day;
        bgm = Sound.ninja_style;
        bgm.play();
        // Added after super(), so the map and lists already exist when add calls init.
        this.add(new Ojiisan(new Coordinate(24, 24), this));

        this.add(new Dummy(new Coordinate(27, 24), this));
        this.add(new Dummy(new Coordinate(31, 24), this));

    }

    /**
     * Replaces the enemy count, so this level never reports complete.
     */
    @Override
    public boolean complete()
    {
        return false;
    }
}
