/*
 * A magic bolt that flies like any Projectile at speed 2.5 but leaves a trail: each update adds a
 * small burst of particles at its position, and removing it adds a larger explosion burst once.
 */
package com.valledex.gaijinninjasword.main.entity.projectile;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Level;

public class Magic extends Projectile
{
    public static int fire_rate = 30;
    public Magic(double x, double y, int dir, Level level, Entity owner)
    {
        super(x, y, dir, 20, level, owner);
        speed = 2.5;
        // Without a damage argument the bolt deals 20 and draws as a single pixel of one fixed
        // colour; with one, its sprite is a black square with a random side of 1 or 2.
        sprite = new Sprite(1, 1, 0xFF1F0606);
    }
    public Magic(double x, double y, int dir, int damage, Level level, Entity owner)
    {
        super(x, y, dir, damage, level, owner);
        speed = 2.5;
        int size = random.nextInt(2) + 1;
        sprite = new Sprite(size, size, 0);

    }
    @Override
    public void update()
    {
        move(dir);
        if(!removed) hit();
        int size = random.nextInt(2) + 1;
        // The trail spawner is added after hit, so it is still added on the update in which the
        // bolt was removed.
        level.add(new ParticleSpawner((int)x, (int)y, 100, new Sprite(size, size, 0), 5, level, ParticleSpawner.ParticleType.Miscellaneous));
    }
    @Override
    public void remove()
    {
        // A bolt that meets another projectile is removed twice; it bursts only the first time.
        if(!removed) level.add(new ParticleSpawner((int)x, (int)y, 100, new Sprite(2, 2, 0), 50, level, ParticleSpawner.ParticleType.Explosion));
        removed = true;
    }
}
