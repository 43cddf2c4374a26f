/*
 * A knife projectile that reuses Projectile's straight horizontal flight and hit checks, setting
 * only its speed of 3 and its sprite; the constructor without a damage argument passes a fixed 20.
 */
package com.valledex.gaijinninjasword.main.entity.projectile;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Level;

public class Knife extends Projectile
{
    public static int fire_rate = 30;
    public Knife(double x, double y, int dir, Level level, Entity owner)
    {
        super(x, y, dir, 20, level, owner);
        this.speed = 3;
        this.sprite = Sprite.knife;
        // Only direction 3 turns the sprite a quarter turn (PI/2); direction 1 keeps the sprite as
        // loaded.
        if(dir == 3)
        {
            sprite = Sprite.rotate(Sprite.knife, Math.PI / 2 );
        }
    }
    public Knife(double x, double y, int dir, int damage, Level level, Entity owner)
    {
        super(x, y, dir, damage, level, owner);
        this.speed = 3;
        this.sprite = Sprite.knife;
        if(dir == 3)
        {
            sprite = Sprite.rotate(Sprite.knife, Math.PI / 2);
        }
    }
}
