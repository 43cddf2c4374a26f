/*
 * A mob that never steers: each update only pulls it down under gravity, and hits play the usual
 * effects without lowering its hp.
 */
package com.valledex.gaijinninjasword.main.entity.mob.enemy;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

public class Dummy extends Enemy {

    public Dummy(Coordinate spawn, Level level) {
        super(spawn, level);
        sprite = Sprite.dummy;
    }

    /**
     * A single burst of 2 by 2 pixel particles in its own colour, in place of Mob's three bursts
     * of random size.
     */
    @Override
    public void bleed() {
        level.add(new ParticleSpawner((int) x, (int) y, 5, new Sprite(2, 2, 0x6B4025), 5, level, ParticleSpawner.ParticleType.Explosion));
    }

    @Override
    public void render(Screen screen) {
        screen.renderMob((int) (x - 16), (int) (y - 16), sprite, flip);
    }

    @Override
    public void update() {
        double xa = 0;
        double ya = 0;

        // gravity
        ya += level.GRAVITY;

        // xa is always 0, so move only applies the constant 0.999 downward step and the mob rests
        // wherever ground stops it.
        move(xa, ya);
    }

    /**
     * Plays the same effects as Mob.hurt but never subtracts damage or applies knockback, so the
     * hp check only fires when hp is already at or below zero. Returns true for positive damage
     * against a live mob that is not invunerable.
     */
    @Override
    public boolean hurt(int damage, int dir, Entity e) {
        if (!isRemoved() && !invunerable) {
            bleed();
            playHurtSound();
            showDamage(damage);

            if (hp <= 0) {
                die();
                e.setScore(e.getScore() + 1);
                e.setAttackBonus(2);
            }
            return damage > 0;
        }

        return false;
    }
}
