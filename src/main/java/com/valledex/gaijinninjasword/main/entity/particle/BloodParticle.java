/*
 * A particle that falls to the ground and then slides, its speed cut to a fifth on every tick it
 * touches down.
 */
package com.valledex.gaijinninjasword.main.entity.particle;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class BloodParticle extends Particle {

	public BloodParticle(int x, int y, int life, Sprite sprite) {
		super(x, y, life, sprite);
	}
	
	public void update() {
		time++;
		if(time>life) { remove(); }
		za -= 0.01;
		
		if(zz < 0) {
		zz = 0;
		xa *= 0.2;
		ya *= 0.2;
		}
		
		xx += xa;
		yy += ya;
		zz += za;
	}
	
}
