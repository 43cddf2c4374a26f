/*
 * An enemy that casts Magic projectiles and keeps its distance, following the same cycle as Knifer
 * with 35 base damage and speed 0.4. Once the cooldown plus a random 0 to 49 runs out, the attack
 * animation starts, the mage faces the player and calls shoot on frame 4. Its steering retreats
 * from a player within 50 pixels, except when a wall within 75 pixels cancels the retreat. Gravity
 * is added last, and move applies the step.
 */
package com.valledex.gaijinninjasword.main.entity.mob.enemy;

import com.valledex.gaijinninjasword.main.entity.projectile.Magic;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

public class Mage extends Enemy {

    public Mage(Coordinate spawn, Level level) {
        super(spawn, level);
        sprite = Sprite.mage;
        damage = 35;
        fire_rate = FIRE_RATE;
        speed = 0.4;
        run = new AnimatedSprite(SpriteSheet.mage_run, 8);
        attack = new AnimatedSprite(SpriteSheet.mage_attack, 6);
    }

    @Override
    public void update() {
        double xa = 0, ya = 0;

        fire_rate--;

        if (stop)
            stop_timer++;

        // True only when stop_timer is a multiple of 30.
        if (stop_timer % WAIT == 0)
            stop = false;

        if (stop_timer > 2000)
            stop_timer = 0;

        // fire_rate has to sink far enough below zero to beat a 0 to 49 roll; at -10 a roll of 10
        // or less passes.
        if (fire_rate + random.nextInt(50) <= 0)
            canAttack = true;

        if (isClose(MAX_SIGHT, level.getPlayer()) && !stop && level.getPlayer().getHp() > 0 && canAttack) {
            attacking = true;
            attack.startAnimation();
            // Sets flip to whether the player is left of the mage, so it faces the player while
            // casting.
            flip = x > level.getPlayer().getX();

            // shoot still refuses when fire_rate is above zero or the mage moved on the last
            // update.
            if (attack.getFrame() == 4)
                shoot();

            if (attack.getFrame() == SpriteSheet.knifer_attack.getSprites().length) {
                attack.stopAnimation();
                attacking = false;
                canAttack = false;
            }

            sprite = attack.getSprite();
        }

        // Something solid 50 pixels to either side, or being blocked at its own spot, makes it
        // walk the way it faces.
        if (stuck(x + 50, y) || stuck(x - 50, y)) {
            if (!flip)
                xa += speed;
            else
                xa -= speed;
        } else {
            if (isClose(50, level.getPlayer())) {
                if (x > level.getPlayer().getX())
                    xa += speed;
                if (x < level.getPlayer().getX())
                    xa -= speed;
            }

            // Near a wall the reverse step cancels the retreat, leaving xa at 0 so the mage stands
            // its ground.
            if (stuck(x + 75, y) || stuck(x - 75, y)) {
                if (isClose(50, level.getPlayer())) {
                    if (x > level.getPlayer().getX())
                        xa -= speed;
                    if (x < level.getPlayer().getX())
                        xa += speed;
                }
            }
        }

        // The fall check runs before this update's step is applied, so a mage dropping below
        // level.height * 16 pixels dies on the next update.
        if (y >= level.height * 16)
            die();

        // gravity
        ya += level.GRAVITY;

        if (xa < 0)
            flip = true;
        else if (xa > 0)
            flip = false;

        if (xa != 0) {
            run.startAnimation();
            sprite = run.getSprite();
        } else {
            run.stopAnimation();
        }

        // shoot reads moving on the next update.
        moving = xa != 0;

        if (!moving && !attacking) {
            sprite = Sprite.mage;
        }

        move(xa, ya);
    }

    /**
     * The Magic starts 14 pixels left of x when facing left, otherwise at x, and at y - 1 after
     * the +7 added to y - 8, with damage 35 plus 0 to 9.
     */
    public void shoot() {
        if (fire_rate <= 0 && !isRemoved() && !moving) {
            double yy = y - 8;
            double xx;

            if (flip) {
                xx = x - 14;
                dir = 3;
            } else {
                xx = x;
                dir = 1;
            }

            level.add(new Magic(xx, yy + 7, dir, damage + random.nextInt(10), level, this));
            // The next cooldown is between 41 and 100 updates.
            fire_rate = FIRE_RATE - random.nextInt(60);
        }
    }

}
