/*
 * Base for short-lived effects moving at a float position xx, yy with height zz, drawn raised by
 * zz, and removed once its tick count passes its life.
 */
package com.valledex.gaijinninjasword.main.entity.particle;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;

import java.util.ArrayList;
import java.util.List;

public class Particle extends Entity {

	public static List<Particle> particles = new ArrayList<Particle>();

	protected int time = 0;
	protected double xx, yy, zz;
	protected double xa , ya, za;
	protected int life;
	public Sprite sprite;
	
	public Particle(int x, int y, int life, Sprite sprite) {
		this.sprite = sprite;
		// Randomises life by -20 to +19 ticks, e.g. 60 becomes 40 to 79.
		this.life = life + (random.nextInt(40) - 20);
		this.x = x;
		this.y = y;
		this.xx = x;
		this.yy = y;
		this.xa = random.nextGaussian();
		this.ya = random.nextGaussian();
		this.zz = random.nextFloat();
	}
	
	public void render(Screen screen) {
		screen.renderSprite((int)xx,(int)yy-(int)zz, sprite, true);
	}
	
	public void update() {
		
		time++;
		if(time>life) { remove(); }
		zz += za;
		
		xx += xa;
		yy += ya;
	}
	
	/**
	 * Ignores its arguments and tests only the tile under xx, yy.
	 */
	public boolean collision(double xa, double ya) {
		boolean solid = false;
			double xt = xx / 16; 
			double yt = yy / 16; 
			if (level.getTile((int)xt,(int)yt).solid()) { solid = true; }
		return solid;
	}
	
}
