/*
 * A spinning shuriken: it moves and hits like any Projectile at speed 3, deals 20 unless given a
 * damage value, and draws the current frame of an animation built from the shuriken sheet.
 */
package com.valledex.gaijinninjasword.main.entity.projectile;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Level;

public class Shuriken extends Projectile
{
    public static int fire_rate = 30;
    private AnimatedSprite anim = new AnimatedSprite(SpriteSheet.shuriken, 5);
    public Shuriken(double x, double y, int dir, int damage, Level level, Entity owner)
    {
        super(x, y, dir, damage, level, owner);
        sprite = anim.getSprite();
        speed = 3;
    }
    public Shuriken(double x, double y, int dir, Level level, Entity owner)
    {
        super(x, y, dir, 20, level, owner);
        sprite = anim.getSprite();
        speed = 3;
    }
    public void update()
    {
        anim.startAnimation();
        move(dir);
        if(!removed) hit();
        // The sprite is read again after each move so that render shows the frame the animation
        // has reached.
        sprite = anim.getSprite();
    }
}
