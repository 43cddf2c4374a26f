/*
 * Adds a batch of particles to the level at a pixel position when constructed, then marks itself
 * removed, so the spawner does nothing after construction. The first constructor adds amount
 * particles of the chosen type, all sharing one sprite. The second breaks a sprite into its pixels
 * and adds one 1x1 particle per pixel in that pixel's colour. Every particle gets the same life.
 */
package com.valledex.gaijinninjasword.main.entity.spawner;

import com.valledex.gaijinninjasword.main.entity.particle.BloodParticle;
import com.valledex.gaijinninjasword.main.entity.particle.ChiParticle;
import com.valledex.gaijinninjasword.main.entity.particle.ExplosionParticle;
import com.valledex.gaijinninjasword.main.entity.particle.MiscellaneousParticle;
import com.valledex.gaijinninjasword.main.entity.particle.Particle;
import com.valledex.gaijinninjasword.main.entity.particle.TestParticle;
import com.valledex.gaijinninjasword.main.entity.particle.TextParticle;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Level;

public class ParticleSpawner extends Spawner
{
    public enum ParticleType{Blood, Explosion, Miscellaneous, Standard, Chi, Text, Test}
    /**
     * life is only read during construction, to pass to each particle.
     */
    private int life;
    public ParticleSpawner(int x, int y, int life, Sprite sprite, int amount, Level level, ParticleType type)
    {
        //uses x and y in pixels instead of tiles
        super(x, y, Type.PARTICLE, amount, level);
        this.life = life;
        // amount 0 adds nothing; the type picks which particle class is created, and every type in
        // the enum has a case here.
        for(int i = 0; i < amount; i++)
        {
            switch(type)
            {
                case Miscellaneous:
                    level.add(new MiscellaneousParticle(x, y, this.life, sprite));
                    break;
                case Blood:
                    level.add(new BloodParticle(x, y, this.life, sprite));
                    break;
                case Explosion:
                    level.add(new ExplosionParticle(x, y, this.life, sprite));
                    break;
                case Chi:
                    level.add(new ChiParticle(x, y, this.life, sprite));
                    break;
                case Standard:
                    level.add(new Particle(x, y, this.life, sprite));
                    break;
                case Text:
                    level.add(new TextParticle(x, y, this.life, sprite));
                    break;
                case Test:
                    level.add(new TestParticle(x, y, this.life, sprite));
                    break;
            }
        }
        removed = true;
    }
    public ParticleSpawner(int x, int y, int life, Sprite sprite, Level level, ParticleType particletype)
    {
        //uses x and y in pixels instead of tiles
        super(x, y, Type.PARTICLE, sprite.pixels.length, level);
        this.life = life;
        for(int i = 0; i < sprite.pixels.length; i++)
        {
            // Only five types have cases here; Text and Test add no particles through this
            // constructor.
            switch(particletype)
            {
                case Miscellaneous:
                    // Each particle's colour is pixels[i], so a 2x2 sprite yields four
                    // single-pixel particles, one per colour.
                    level.add(new MiscellaneousParticle(x, y, this.life, new Sprite(1, 1, sprite.pixels[i])));
                    break;
                case Blood:
                    level.add(new BloodParticle(x, y, this.life, new Sprite(1, 1, sprite.pixels[i])));
                    break;
                case Explosion:
                    level.add(new ExplosionParticle(x, y, this.life, new Sprite(1, 1, sprite.pixels[i])));
                    break;
                case Chi:
                    level.add(new ChiParticle(x, y, this.life, new Sprite(1, 1, sprite.pixels[i])));
                    break;
                case Standard:
                    level.add(new Particle(x, y, this.life, new Sprite(1, 1, sprite.pixels[i])));
                    break;
            }
        }
        remove();
    }
}
