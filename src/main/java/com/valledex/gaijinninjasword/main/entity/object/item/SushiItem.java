/*
 * A health pickup worth 20 with the same bounce, drift and lifetime as the onigiri item.
 */
package com.valledex.gaijinninjasword.main.entity.object.item;

import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Level;

public class SushiItem extends Item {
	public SushiItem(double x, double y, Level level) {
		super(x,y,Sprite.sushi,level);
		animation = new AnimatedSprite(SpriteSheet.sushi_item, 8);
		type = Item.Type.Hp_Boost;
		boost = 20;
		ya = Math.abs(ya);
	}
	
	public void update() {
		
		// Each tick pulls za down by 0.1, so from za=0 the height drops 0.1, then 0.2, then 0.3.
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
		
		// Removal follows Item's life of 1000 to 1199 ticks.
		life--;
		if (life <= 0) { remove(); }
	}
	
	public void render(Screen screen) {
		screen.renderSprite((int)x, (int)y-(int)zz, sprite, true);
	}
}
