/*
 * Spawns waves of random enemies near the player on a timer that speeds up. Each update raises
 * timer. When timer hits a multiple of wait while the player lives and level.complete() holds, it
 * places spawn_number enemies on free columns at y 24, each with a burst of smoke particles. It
 * then cuts wait by 5%, grows spawn_number by 10% and resets timer.
 */
package com.valledex.gaijinninjasword.main.entity.spawner;

import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Knifer;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Knight;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Mage;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Orc;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Reaper;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

import java.util.Random;

public class MobSpawner extends Spawner
{
    public enum MobType {Knifer, Knight, Reaper, Mage, Orc};
    private double timer;
    private int distance = 7;
    private double spawn_number = 2;
    private double wait = 300;
    public MobSpawner(Level level)
    {
        super(0, 0, Type.MOB, 0, level);
    }
    public void update()
    {
        timer++;
        // wait can be fractional, so the int cast accepts the first tick past it: a wait of 270.75
        // fires at 271. A failed check leaves timer running until the next multiple.
        if((int)(timer % wait) == 0 && level.getPlayer().getHp() > 0 && level.complete())
        {
            // spawn_number is a double, so 2.2 already gives three enemies (i = 0, 1, 2).
            for(int i = 0; i < spawn_number; i++)
            {
                int x;
                Enemy e;
                do
                {
                    x = random.nextInt(distance) - random.nextInt(distance);
                    x += level.getPlayer().getCoordinateX();
                    // Offsets within 2 columns of the player are pushed 3 further out, so an
                    // offset of 0 becomes -3 and 2 becomes 5.
                    if(Math.abs(x - level.getPlayer().getCoordinateX()) < 3)
                    {
                        if(x > level.getPlayer().getCoordinateX()) x += 3;
                        else x -= 3;
                    }
                    e = new Enemy(new Coordinate(x, 24), level);
                } while(e.stuck(e.getX(), e.getY()));
                switch(random.nextInt(5))
                {
                    case 0:
                        e = new Knifer(new Coordinate(x, 24), level);
                        break;
                    case 1:
                        e = new Reaper(new Coordinate(x, 24), level);
                        break;
                    case 2:
                        e = new Knight(new Coordinate(x, 24), level);
                        break;
                    case 3:
                        e = new Mage(new Coordinate(x, 24), level);
                        break;
                    case 4:
                        e = new Orc(new Coordinate(x, 24), level);
                        break;
                }
                level.add(e);
                level.add(new ParticleSpawner(x*16, 368, 15, SpriteSheet.smoke.getSprites()[new Random().nextInt(2)], 30, level, ParticleSpawner.ParticleType.Blood));
            }
            wait *= 0.95;
            spawn_number *= 1.1;
            timer = 0;
        }
    }
}
