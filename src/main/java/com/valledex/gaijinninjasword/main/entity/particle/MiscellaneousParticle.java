/*
 * Height flips sign and shrinks tenfold each tick; once positive it is zeroed, xa halved and ya
 * reversed at a tenth.
 */
package com.valledex.gaijinninjasword.main.entity.particle;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class MiscellaneousParticle extends Particle {

	public MiscellaneousParticle(int x, int y, int life, Sprite sprite) {
		super(x, y, life, sprite);
	}
	
	public void update() {
		time++;
		if(time>life) { remove(); }
		
		zz *= -0.1;
		za *= zz;
		
		if(zz > 0) {
		xa *= 0.5;
		ya *= -0.1;
		zz = 0;
		}
		xx += xa;
		yy += ya;
	}
	
}
