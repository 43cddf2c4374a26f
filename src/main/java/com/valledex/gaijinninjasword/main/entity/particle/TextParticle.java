/*
 * A particle that only rises, at 0.6 per tick, while its height falls; its rise is cut to a fifth
 * each tick it lands.
 */
package com.valledex.gaijinninjasword.main.entity.particle;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class TextParticle extends Particle {

	public TextParticle(int x, int y, int life, Sprite sprite) {
		super(x, y, life, sprite);
		ya = -0.6;
	}
	
	public void update() {
		time++;
		if(time>life) { remove(); }
		za -= 0.01;
		
		if(zz < 0) {
		zz = 0;
		ya *= 0.2;
		}
		
		yy += ya;
		zz += za;
	}
	
}
