/*
 * An enemy that throws Knife projectiles and keeps its distance. Each update runs down fire_rate;
 * once the cooldown plus a random 0 to 49 reaches zero, it plays the attack animation facing the
 * player and throws on frame 4. It then steers: it walks forward when something solid lies 50
 * pixels away, backs off from a player within 50 pixels, and holds its ground when a wall is
 * within 75. Gravity is added last, and move applies the step.
 */
package com.valledex.gaijinninjasword.main.entity.mob.enemy;

import com.valledex.gaijinninjasword.main.entity.projectile.Knife;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

public class Knifer extends Enemy {

    public Knifer(Coordinate spawn, Level level) {
        super(spawn, level);

        sprite = Sprite.knifer;
        damage = 20;
        speed = 0.7;
        fire_rate = FIRE_RATE;
        run = new AnimatedSprite(SpriteSheet.knifer_run, 8);
        attack = new AnimatedSprite(SpriteSheet.knifer_attack, 3);
    }

    @Override
    public void update() {
        double xa = 0, ya = 0;

        fire_rate--;

        if (stop)
            stop_timer++;

        // True only when stop_timer is a multiple of 30, such as 0 or 60.
        if (stop_timer % WAIT == 0)
            stop = false;

        if (stop_timer > 2000)
            stop_timer = 0;

        // Cooldown with jitter: at fire_rate 20 no roll from 0 to 49 passes, while at -10 any roll
        // of 10 or less does.
        if (fire_rate + random.nextInt(50) <= 0)
            canAttack = true;

        if (isClose(MAX_SIGHT, level.getPlayer()) && !stop && level.getPlayer().getHp() > 0 && canAttack) {
            attacking = true;
            attack.startAnimation();
            // Sets flip to whether the player is left of the knifer, so it faces the player while
            // throwing.
            flip = x > level.getPlayer().getX();

            // shoot still requires fire_rate <= 0 and that the knifer did not move on the last
            // update, so frame 4 does not always throw.
            if (attack.getFrame() == 4)
                shoot();

            // The swing ends when the frame count reaches the sheet's sprite count, and canAttack
            // then waits for the next cooldown.
            if (attack.getFrame() == SpriteSheet.knifer_attack.getSprites().length) {
                attack.stopAnimation();
                attacking = false;
                canAttack = false;
            }

            sprite = attack.getSprite();
        }

        stuck = true;

        // Something solid 50 pixels to either side, or being blocked at its own spot, makes it
        // walk the way it faces.
        if (stuck(x + 50, y) || stuck(x - 50, y)) {
            if (!flip)
                xa += speed;
            else
                xa -= speed;
        } else {
            // Steps away from a player within 50 pixels.
            if (isClose(50, level.getPlayer())) {
                if (x > level.getPlayer().getX())
                    xa += speed;
                if (x < level.getPlayer().getX())
                    xa -= speed;
            }

            // Near a wall the reverse step cancels the retreat: with the player on the left, xa
            // goes to +0.7 and then back to 0, so the knifer stands instead of backing into the
            // wall.
            if (stuck(x + 75, y) || stuck(x - 75, y)) {
                if (isClose(50, level.getPlayer())) {
                    if (x > level.getPlayer().getX())
                        xa -= speed;
                    if (x < level.getPlayer().getX())
                        xa += speed;
                }
            }
        }

        // Facing follows the steering, so moving overrides the facing set during the attack.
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

        // shoot reads moving on the next update to refuse throwing on the move.
        moving = xa != 0;

        if (!moving && !attacking) {
            sprite = Sprite.knifer;
        }

        // gravity
        ya += level.GRAVITY;

        move(xa, ya);

        // Falling past the last tile row, at level.height * 16 pixels, kills it.
        if (y >= level.height * 16) {
            die();
        }

    }

    /**
     * The knife starts 14 pixels left of x when facing left, otherwise at x, and 6 pixels above y,
     * with dir 3 or 1 and damage 20 plus 0 to 9.
     */
    public void shoot() {
        if (fire_rate <= 0 && !isRemoved() && !moving) {
            double yy = y - 6;
            double xx;

            if (flip) {
                xx = x - 14;
                dir = 3;
            } else {
                xx = x;
                dir = 1;
            }

            level.add(new Knife(xx, yy, dir, damage + random.nextInt(10), level, this));
            // The next cooldown is between 41 and 100 updates.
            fire_rate = FIRE_RATE - random.nextInt(60);
        }
    }

}
