/*
 * Holds the position, level, spawn point, score and damage shared by level objects; the Coordinate
 * constructor binds the level through init before copying the spawn into x and y, while the base
 * render, update and die do nothing and hurt returns false.
 */
package com.valledex.gaijinninjasword.main.entity;

import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

import java.io.Serializable;
import java.util.Random;

/**
 * Base class for the entities of a level
 */
public class Entity implements Serializable{
    protected String name;
    protected Random random = new Random();
    protected Level level;
    protected Sprite sprite;
    protected Coordinate spawn;

    protected int damage;
    protected int score;
    protected int highscore;
    public double x, y;
    protected boolean removed;
    protected boolean collision;

    public Entity() {}

    public Entity(Coordinate c, Level level) {
        init(level);
        this.spawn = c;
        x = c.x();
        y = c.y();
    }

    public void remove() {
        removed = true;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Tile index from pixel position: x is cut to an int and divided by 16, so 37.9 gives 37 / 16
     * = 2.
     */
    public int getCoordinateX() {
        return (int)x / 16;
    }

    public int getCoordinateY() {
        return (int)y / 16;
    }

    public void render(Screen screen) {}

    public void update() {}

    public boolean isRemoved() {
        return removed;
    }

    public void init(Level level) {
        this.level = level;
    }

    public void die() {
    }

    public boolean hurt(int damage, int dir, Entity e) {
        return false;
    }

    /**
     * Square test, not a circle: each axis distance must be within range, so offsets of 10 and 10
     * count as close at range 10.
     */
    public boolean isClose(int range, Entity entity) {
        return Math.abs(entity.getX() - x) <= range && Math.abs(entity.getY() - y) <= range;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int newScore) {
        this.score = newScore;
    }

    public void setHighscore(int newHighscore) {
        this.highscore = newHighscore;
    }

    public int getHighscore() {
        return highscore;
    }

    /**
     * Adds a random bonus from 0 to newbonus - 1; newbonus must be positive or nextInt throws, and
     * bonuses build up over calls.
     */
    public void setAttackBonus(int newbonus) {
        damage += random.nextInt(newbonus);
    }

    public void setDamage(int newDmg) {
        damage = newDmg;
    }
}
