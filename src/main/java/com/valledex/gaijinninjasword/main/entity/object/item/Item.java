/*
 * Shared base for pickups: sets a random start velocity, height and lifetime that subclasses
 * animate, and exposes the item's type and boost amount.
 */
package com.valledex.gaijinninjasword.main.entity.object.item;

import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Level;

public class Item extends com.valledex.gaijinninjasword.main.entity.object.Object {

	public static enum Type { Shuriken, SmokeBomb, Hp_Boost, Stamina_Boost, Mana_Boost }
	
	protected AnimatedSprite animation;
	protected Item.Type type;
	protected int boost;
	
	protected double xa = random.nextGaussian();
	protected double ya = random.nextGaussian();
	protected double za;
	protected double zz = random.nextFloat() + 2.0;
	protected boolean collectable = true;
	
	/**
	 * Hides Object's life; subclass updates count this one down from between 1000 and 1199 ticks.
	 */
	protected int life = random.nextInt(200) + 1000;

	public Item(double x, double y, Sprite sprite, Level level) {
		// Uses the non-temporary constructor, so Object's own countdown stays off.
		super((int)x, (int)y, sprite, level);
	}
	
	public Item.Type getName() { return type; }
	
	public void update() {}
	
	public void setRemoved() {
		removed = true;
	}
	
	public Item.Type getType() { return type; }

	public int getBoost() {
		return boost;
	}

}
