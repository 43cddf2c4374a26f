package com.valledex.gaijinninjasword.main.entity.spawner;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.level.Level;

/**
 * Base of the spawners: an entity at a pixel position that puts others into its level.
 */
public class Spawner extends Entity {

    public enum Type { MOB, PARTICLE, ITEM }

    public Spawner(int x, int y, Type type, int amount, Level level) {
        init(level);
        this.x = x;
        this.y = y;
    }
}
