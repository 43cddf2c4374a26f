/*
 * A melee enemy that walks toward the player once playerFound reports it and starts a swing within
 * 25 pixels. The hit lands on frame 3 at most once per swing, and frame 4 kicks up dust coloured
 * like the tile underfoot. Each finished swing resets fire_rate to FIRE_RATE, and canAttack only
 * returns once the cooldown plus a 0 to 49 roll reaches zero. dir is set from flip on every
 * update, so the melee box and its knockback point the way the knight faces.
 */
package com.valledex.gaijinninjasword.main.entity.mob.enemy;

import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

public class Knight extends Enemy {

    public Knight(Coordinate spawn, Level level) {
        super(spawn, level);
        sprite = Sprite.knight;
        damage = 30;
        attack_range = 20;
        speed = 0.4;
        run = new AnimatedSprite(SpriteSheet.knight_run, 6);
        attack = new AnimatedSprite(SpriteSheet.knight_attack, 8);
    }

    @Override
    public void update() {
        double xa = 0, ya = 0;

        fire_rate--;

        if (stop)
            stop_timer++;

        // This reads as (stop_timer % WAIT) / 2 == 0, which holds when the remainder is 0 or 1;
        // for example, 31 gives 1 / 2 = 0.
        if (stop_timer % WAIT/2 == 0)
            stop = false;

        if (stop_timer > 2000)
            stop_timer = 0;

        if (fire_rate + random.nextInt(50) <= 0)
            canAttack = true;

        // Once the player is dead no new swing starts, but a swing already under way finishes.
        if (level.getPlayer().getHp() <= 0 && !attacking)
            canAttack = false;

        if (playerFound() && !stop && level.getPlayer().getHp() > 0) {
            // Within 10 pixels of the player both tests pass and the steps cancel: an equal x
            // gives -0.4 then +0.4, so the knight stops instead of jittering.
            if (x + 10 > level.getPlayer().getX())
                xa -= speed;
            if (x - 10 < level.getPlayer().getX())
                xa += speed;
        }

        if (((isClose(25, level.getPlayer()) && !stop) || attacking) && canAttack) {
            attacking = true;
            attack.startAnimation();

            // attack sets hitPlayer and the end of the swing clears it, so the damage lands once
            // even though frame 3 lasts several updates.
            if (attack.getFrame() == 3 && isClose(25, level.getPlayer()) && !hitPlayer)
                attack(damage + random.nextInt(10));

            if (attack.getFrame() == 4) {
                if (flip) {
                    // The dust sits 13 pixels in front of the knight and 8 below y, coloured from
                    // the tile one row below its position.
                    level.add(new ParticleSpawner((int) (getX() - 13), (int) (getY() + 8), 5, new Sprite(2, 2, level.getTile((int) x/16, ((int) y/16) + 1).getColor()), 2, level, ParticleSpawner.ParticleType.Miscellaneous));
                } else {
                    level.add(new ParticleSpawner((int) (getX() + 13), (int) (getY() + 8), 5, new Sprite(2, 2, level.getTile((int) x/16, ((int) y/16) + 1).getColor()), 2, level, ParticleSpawner.ParticleType.Miscellaneous));
                }
            }

            sprite = attack.getSprite();

            if (attack.getFrame() == SpriteSheet.knight_attack.getSprites().length) {
                attack.stopAnimation();
                fire_rate = FIRE_RATE;
                canAttack = false;
                attacking = false;
                hitPlayer = false;
            }
        }

        if (y >= level.height * 16)
            die();

        // gravity
        ya += level.GRAVITY;

        // During a swing the attack frame stays as the sprite; the run animation is used only when
        // not attacking.
        if (!attacking) {
            if (xa != 0) {
                run.startAnimation();
                sprite = run.getSprite();
            } else {
                run.stopAnimation();
            }
        }

        moving = xa != 0;

        if (!moving && !attacking) {
            sprite = Sprite.knight;
        }

        if (xa < 0)
            flip = true;
        else if (xa > 0)
            flip = false;

        if (flip) {
            dir = 3;
        } else {
            dir = 1;
        }

        move(xa, ya);
    }
}
