/*
 * A particle that never moves and stays at its start height until its life runs out.
 */
package com.valledex.gaijinninjasword.main.entity.particle;

import com.valledex.gaijinninjasword.main.graphics.Sprite;

public class TestParticle extends Particle {

	public TestParticle(int x, int y, int life, Sprite sprite) {
		super(x, y, life, sprite);
	}
	
	public void update() {
		time++;
		if(time>life) { remove(); }
	}
	
}
