/*
 * A shuriken pickup with the same bounce and lifetime as the other items but a collision test of
 * its own.
 */
package com.valledex.gaijinninjasword.main.entity.object.item;

import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Level;

public class ShurikenItem extends Item {
	public ShurikenItem(double x, double y, Level level) {
		super(x,y,Sprite.shuriken,level);
		animation = new AnimatedSprite(SpriteSheet.shuriken_item, 8);
		type = Item.Type.Shuriken;
		ya = Math.abs(ya);
	}
	
	public void update() {
		
		za -= 0.1;
		if(zz < 0) {
		zz = 0;
		// On landing the vertical speed flips and keeps 60%, e.g. za=-0.7 becomes 0.42, while
		// drift is damped.
		za *= -0.6;
		xa *= 0.2;
		ya *= 0.4;
		}
		if (!collision(x+xa,0)) { x+=xa; }
		if (!collision(y+ya,0)) { y+=ya; }
		
		zz += za;
		
		if (y >= spawn.y()+6) { y = spawn.y()+6; }
		
		animation.startAnimation();
		sprite = animation.getSprite();
		
		life--;
		if (life <= 0) { remove(); }
	}
	
	public void render(Screen screen) {
		screen.renderSprite((int)x, (int)y-(int)zz, sprite, true);
	}
	
	/**
	 * Ignores both arguments and tests only the tile under the current x, y, so steps are blocked
	 * only while that tile is solid.
	 */
	public boolean collision(double xa, double ya) {
		boolean solid = false;
			double xt = (x) / 16; 
			double yt = (y) / 16; 
			if (level.getTile((int)xt,(int)yt).solid()) { solid = true; }
		return solid;
	}
}
