/*
 * A level object drawn centred on its position that sinks 0.999 every update and, if built with a
 * life span, removes itself when that runs out; move splits diagonal steps and checks four corner
 * points against solid tiles before changing x or y.
 */
package com.valledex.gaijinninjasword.main.entity.object;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

public class Object extends Entity {

	protected boolean destructable;
	protected boolean temporary;
	protected int life;
	
	public Object(double x, double y, Sprite sprite, Level level) {
		super(new Coordinate((int)x/16,(int)y/16),level); // Convert pixel position to tile coordinates
		this.sprite = sprite; // Set sprite equals to object that gets passed in
		temporary = false; // This is not a temporary object.
	}

	public Object(double x, double y, Sprite sprite, int life, Level level) {
		super(new Coordinate((int)x/16,(int)y/16),level); // Convert pixel position to tile coordinates
		this.sprite = sprite; // Set sprite equals to object that gets passed in
		this.life = life + 20 - random.nextInt(20); // Adds between 1 and 20 extra ticks of life
		temporary = true; // This is a temporary object.
	}
	
	public void render(Screen screen) {
		screen.renderMob((int)x-sprite.width/2, (int)y-sprite.height/2, sprite, false);
	}
	
	public void update() {
		if (temporary) {
			life--; // decreases life by 1
			if (life <= 0) { remove(); } // When life is less than or equal to 0 remove the object
		}
		fall();
	}
	
	public void fall() {
		// Speed restarts at zero each call, so the drop never accelerates.
		double ya = 0; // Falling speed
		ya += level.GRAVITY; // Apply gravity to the falling speed
		move(0,ya); // move current y axis to falling speed
	}
	
	/**
	 * Corners of a box 10 wide and 6 tall whose bottom middle is the target; e.g. x=32, y=40,
	 * ya=0.999 checks tiles (1,2) and (2,2).
	 */
	public boolean collision(double xa, double ya) {
		boolean solid = false;
		for (int i = 0; i<4; i++) {
			double xt = ((x+xa) + (i%2 * 10) - 5 ) / 16; 
			double yt = ((y+ya) + (i/2 * 6) - 6) / 16; 
			if (level.getTile((int)xt,(int)yt).solid()) { solid = true; }
		}
		return solid;
	}
	
	public void move(double xa, double ya) {
		// Split into two single-axis moves, so being blocked on one axis still lets the other
		// happen.
		if(xa != 0 && ya != 0) { 
			move(xa,0);
			 move(0,ya);
			 return;
		}
		
		// The flag reflects only the horizontal check.
		if (collision(xa,0)) { collision = true; }
		else { collision = false; }
		
		if (!collision(xa,ya)) {
			x += xa;
			y += ya;
		}
	}
}
