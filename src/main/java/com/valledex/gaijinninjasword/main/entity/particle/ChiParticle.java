/*
 * A particle that rises under drag, ya shrinking by 3% per tick, and on touching the ground jumps
 * to a random height with a fresh random drift.
 */
package com.valledex.gaijinninjasword.main.entity.particle;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class ChiParticle extends Particle {


	public ChiParticle(int x, int y, int life, Sprite sprite) {
		super(x, y, life, sprite);
		ya = -Math.abs(ya);
	}
	
	public void update() {
		time++;
		if(time>life) { remove(); }
		za -= 0.001;
		xa *= 0.92;
		ya *= 0.97;

			
			if(zz < 0) {
				zz = random.nextFloat();
				xa = random.nextGaussian();
				xa *= -1;
			}
			
			xx += xa;
			yy += ya;
			zz += za;
	}

	
}
