/*
 * Shared base for creatures that move, take damage and die in a level. Every step goes through
 * move. move splits diagonal steps, tests the destination with collision's four-corner tile probe,
 * and records the collision and falling flags that hurt and the subclasses read. Damage comes in
 * through hurt, which spawns blood, a sound and a floating number, knocks the mob back and calls
 * die at zero hp. die drops items, bursts the sprite into particles and removes the mob.
 * playerFound and stuck supply the sight and wall checks that the subclass AI in update builds on.
 */
package com.valledex.gaijinninjasword.main.entity.mob;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.spawner.ItemSpawner;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.Font;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;
import com.valledex.gaijinninjasword.main.sound.Sound;

public abstract class Mob extends Entity {
    /**
     * Last facing chosen by move: 0 for up, 1 for right, 3 for left; no value for down is ever set
     * here.
     */
    protected int dir = 0;
    protected boolean attacking, falling, hitPlayer;
    /**
     * Counts consecutive playerFound calls with the player in range, and goes back to 0 as soon as
     * the player leaves range.
     */
    private int sight_timer;
    /**
     * Where respawn puts the mob: the constructor's spawn, or the one setSpawn gives.
     */
    protected Coordinate spawn;
    protected final int MAX_SIGHT = 150;
    protected final int WAIT = 30;
    protected final int FIRE_RATE = 100;
    /**
     * fire_rate is a cooldown that the subclasses decrement once per update and refill after
     * attacking.
     */
    protected int fire_rate, attack_range = 23, vunerable_time = 0;
    protected boolean invunerable = false, stop = false, canAttack = true, moving = false;
    protected double speed = 0.6;
    protected boolean flip = false;
    /**
     * hp, mana and stamina start at 100, which is also the cap the increase methods enforce.
     */
    protected int hp = 100, mana = 100, stamina = 100, stop_timer = 0;

    public Mob() {

    }

    public Mob(Coordinate spawn, Level level) {
        super(spawn, level);
        this.spawn = spawn;
    }

    /**
     * Facing is updated before any collision test, so a blocked move still turns the mob.
     */
    public void move(double xa, double ya) {
        if (ya < 0) dir = 0;

        if (xa > 0) dir = 1;

        if (xa < 0) dir = 3;

        // A diagonal step becomes a horizontal move and then a vertical one, so each axis is
        // tested alone and a wall on one axis still lets the mob slide along the other.
        if (xa != 0 && ya != 0) {
            move(xa, 0);
            move(0, ya);
            return;
        }

        // Records whether horizontal motion is blocked; hurt reads this to skip knockback into a
        // wall.
        if (collision(xa, 0)) {
            collision = true;
        } else {
            collision = false;
        }

        // falling is cleared only when the mob moves down and something below blocks it; every
        // other call, including ya == 0, sets it true.
        if (ya > 0 && collision(0, ya)) {
            falling = false;
        } else {
            falling = true;
        }

        // The step is applied only if the whole destination is clear, so a step larger than the
        // remaining gap leaves the mob short of the wall.
        if (!collision(xa, ya)) {
            x += xa;
            y += ya;
        }
    }

    @Override
    public abstract void update();

    @Override
    public void render(Screen screen) {
        screen.renderMob((int) (x - 16), (int) (y - 16), sprite, flip);
    }

    /**
     * Probes the corners of a box around (x + xa, y + ya), at x offsets -7 and +6 and y offsets -6
     * and +7, and divides each by 16 to get a tile index. Example: x = 40 and xa = 0.6 give (40.6
     * - 7) / 16 = 2.1 and (40.6 + 6) / 16 = 2.9, so both corners fall in tile column 2. Any solid
     * corner blocks the move.
     */
    public boolean collision(double xa, double ya) {
        boolean solid = false;

        for(int i = 0; i < 4; i++) {
            double xt = ((x + xa) + (i % 2) * 13 - 7) / 16;
            double yt = ((y + ya) + (i / 2) * 13 - 6) / 16;

            if(level.getTile((int) xt, (int) yt).solid()) {
                solid = true;
            }
        }

        return solid;
    }

    /**
     * Returns true while the player is within MAX_SIGHT and on the side the mob faces, which means
     * at or left of x when flip is set. It also returns true on every 100th consecutive in-range
     * call regardless of facing, so a mob turned away notices the player eventually.
     */
    public boolean playerFound() {
        boolean found = true;

        if (isClose(MAX_SIGHT, level.getPlayer())) {
            sight_timer++;
            if (level.getPlayer().getX() <= x) {
                if (flip || sight_timer % 100 == 0) {
                    return found;
                }
            } else {
                if (!flip || sight_timer % 100 == 0) {
                    return found;
                }
            }
        } else {
            sight_timer = 0;
        }

        return false;
    }

    /**
     * The first test checks the given point; the cast binds before the division, so the value is
     * truncated and then divided by 16. The second test ignores the arguments and asks whether the
     * mob, at its current position, would collide when moving speed to the left, to the right or
     * up.
     */
    public boolean stuck(double x, double y) {
        boolean stuck = false;

        if (level.getTile((int) x/16, (int) y/16).solid()) {
            stuck = true;
        } else if (collision(speed, 0) || collision(-speed, 0) || collision(0, -speed)) {
            stuck = true;
        }

        return stuck;
    }

    /**
     * Spawns three particle bursts at the mob's position, each made of square sprites 1 or 2
     * pixels wide in a fixed colour.
     */
    public void bleed() {
        for (int i = 0; i < 3; i++) {
            int bloodSize = random.nextInt(2) + 1;
            level.add(new ParticleSpawner((int) x, (int) y, 5, new Sprite(bloodSize, bloodSize, 0xB32525), 5, level, ParticleSpawner.ParticleType.Explosion));
        }
    }

    public void setSpawn(Coordinate spawn) {
        this.spawn = spawn;
    }

    /**
     * Clears removed and puts the mob back at spawn; hp and the other stats are left as they are.
     */
    public void respawn() {
        removed = false;
        x = spawn.x();
        y = spawn.y();
    }

    public int getHp() {
        return hp;
    }

    public int getStamina() {
        return stamina;
    }

    public int getMana() {
        return mana;
    }

    /**
     * Shows the gain as floating text (boost 25 shows "25HP"), then adds it and caps hp at 100.
     * Only the upper bound is enforced, so a negative boost can push hp below zero without calling
     * die.
     */
    public void increaseHp(int boost) {
        level.add(new ParticleSpawner((int) x - 16, (int) y - 20, 200, Font.getSprite(boost + "HP", 0xF1A8A1C), 1, level, ParticleSpawner.ParticleType.Text));
        hp += boost;
        if (hp >= 100)
            hp = 100;
    }

    /**
     * Same pattern as increaseHp, applied to stamina and labelled "ST"; increaseMana below does
     * the same for mana with "MA".
     */
    public void increaseStamina(int boost) {
        level.add(new ParticleSpawner((int) x - 16, (int) y - 20, 200, Font.getSprite(boost + "ST", 0xFC0CC41), 1, level, ParticleSpawner.ParticleType.Text));
        stamina += boost;
        if (stamina >= 100)
            stamina = 100;
    }

    public void increaseMana(int boost) {
        level.add(new ParticleSpawner((int) x - 16, (int) y - 20, 200, Font.getSprite(boost + "MA", 0xF4184CC), 1, level, ParticleSpawner.ParticleType.Text));
        mana += boost;
        if (mana >= 100)
            mana = 100;
    }

    /**
     * Does nothing and returns false when the mob is already removed or invunerable. Otherwise the
     * damage is applied even when it is zero or negative, but the result is true only for positive
     * damage. The dir parameter hides the field and sets the knockback direction.
     */
    @Override
    public boolean hurt(int damage, int dir, Entity e) {
        boolean hit = true;
        if (!isRemoved() && !invunerable) {
            bleed();
            playHurtSound();
            showDamage(damage);
            hp -= damage;
            // Knockback is 0 to 2 pixels along the hit direction, and it is skipped when the last
            // move hit a wall so the mob is not pushed into it.
            if (dir == 3 && !collision) {
                x -= random.nextInt(3);
            }
            if (dir == 1 && !collision) {
                x += random.nextInt(3);
            }
            // A killing blow adds one point to the attacker e's score and sets its attack bonus to
            // 2.
            if (hp <= 0) {
                die();
                e.setScore(e.getScore() + 1);
                e.setAttackBonus(2);
            }
            if (damage <= 0)
                hit = false;

        } else {
            hit = false;
        }

        return hit;
    }

    /**
     * Picks one of the two hurt sounds with equal chance.
     */
    public void playHurtSound() {
        int choice = random.nextInt(2);

        switch (choice) {
            case 0:
                Sound.monster_hurt1.play(); break;
            default:
                Sound.monster_hurt2.play();
        }
    }

    /**
     * Plays the death sound, adds an ItemSpawner given a random value from 0 to 5, bursts the
     * current sprite into particles and removes the mob.
     */
    @Override
    public void die() {
        Sound.monster_death.play();
        level.add(new ItemSpawner((int) x, (int) y, random.nextInt(6), level, ItemSpawner.ItemType.Random));
        level.add(new ParticleSpawner((int) x, (int) y, 250, sprite, level, ParticleSpawner.ParticleType.Explosion));
        remove();
    }

    /**
     * Shows the damage as floating text in the alternate colour when it exceeds the player's
     * damage field; the cast requires level.getPlayer() to be a Player.
     */
    public void showDamage(int damage) {
        int color = 0xFF1F1F1;
        if (damage > ((Player) level.getPlayer()).damage) {
            color = 0xFD2D2D2;
        }
        level.add(new ParticleSpawner((int) x - 16, (int) y - 20, 200, Font.getSprite("" + damage, color), 1, level, ParticleSpawner.ParticleType.Text));
    }

}
