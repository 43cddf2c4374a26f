/*
 * Base for hostile mobs. It adds run and attack animations for the subclasses to build, a health
 * bar drawn above the sprite, and a melee attack that hits the first Player in a box on the side
 * the enemy faces. Its own update does nothing, so each subclass supplies its own behaviour.
 */
package com.valledex.gaijinninjasword.main.entity.mob.enemy;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.Mob;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

import java.util.List;

public class Enemy extends Mob {

    protected AnimatedSprite attack;
    protected AnimatedSprite run;
    /**
     * This hitPlayer hides the Mob field of the same name; attack writes this one.
     */
    protected boolean stuck, hitPlayer;

    public Enemy(Coordinate spawn, Level level) {
        super(spawn, level);
    }

    @Override
    public void update() {

    }

    @Override
    public void render(Screen screen) {
        // The health bar is a sprite 1 pixel high and hp/10 wide (100 hp gives 10 pixels, 45 hp
        // gives 4), drawn 8 pixels left of x before the body sprite.
        screen.renderMob((int) (x - 8), (int) y - 16, new Sprite (hp/10, 1, 0xFFD40F0F), false);
        screen.renderMob((int) (x - 16), (int) (y - 16), sprite, flip);
    }

    /**
     * Uses a local reach of 23 pixels rather than the attack_range field, over a band from y - 4
     * to y + 4 to the right of x, or to the left when flip is set. Only the first Player found is
     * hurt, for damage plus 0 to 9, and hitPlayer records whether that hit counted.
     */
    public void attack(int damage) {
        if (!isRemoved()) {
            int attack_range = 23;

            List<Entity> entities;

            if (!flip) {
                entities = level.getEntities(x, x + attack_range, y - 4, y + 4);
            } else {
                entities = level.getEntities(x - attack_range, x, y - 4, y + 4);
            }

            if (entities.size() > 0) {
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i) instanceof Player) {
                        hitPlayer = entities.get(i).hurt(damage + random.nextInt(10), dir, this);
                        return;
                    }
                }
            }
        }
    }
}
