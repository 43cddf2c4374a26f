/*
 * A particle with very weak gravity, so it barely sinks: a height of 0.5 takes about 316 ticks to
 * reach the ground.
 */
package com.valledex.gaijinninjasword.main.entity.particle;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class ExplosionParticle extends Particle {

	public ExplosionParticle(int x, int y, int life, Sprite sprite) {
		super(x, y, life, sprite);
	}
	
	public void update() {
		time++;
		if(time>life) { remove(); }
		za -= 0.00001;
		
		if(zz < 0) {
		zz = 0;
		xa *= 0.99;
		ya *= 0.5;
		}
		
		xx += xa;
		yy += ya;
		zz += za;
	}
	
}
