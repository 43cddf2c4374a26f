/*
 * A health pickup worth 30 that bounces: its height zz falls under gravity, rebounds at 60% speed
 * on landing, its drift slows, and it is removed when its life runs out.
 */
package com.valledex.gaijinninjasword.main.entity.object.item;

import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Level;

public class OnigiriItem extends Item {
	public OnigiriItem(double x, double y, Level level) {
		super(x,y,Sprite.onigiri,level);
		animation = new AnimatedSprite(SpriteSheet.onigiri_item, 8);
		type = Item.Type.Hp_Boost;
		boost = 30;
		// Positive ya makes the item drift downward on screen at first.
		ya = Math.abs(ya);
	}
	
	public void update() {
		
		za -= 0.1;
		if(zz < 0) {
		zz = 0;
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
		// Drawing at y minus zz lifts the sprite by its height.
		screen.renderSprite((int)x, (int)y-(int)zz, sprite, true);
	}
}
