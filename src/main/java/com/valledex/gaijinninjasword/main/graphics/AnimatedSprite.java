/*
 * Cycles through one sheet's sprites as update is called. It advances the frame every rate ticks
 * and wraps to the first sprite after the last.
 */
package com.valledex.gaijinninjasword.main.graphics;

public class AnimatedSprite {
	
	private Sprite sprite;
	private int time = 0;
	private int frame = 0;
	private int rate = 5;
	private SpriteSheet sheet;
	public int length;
	private boolean running;
	
	public AnimatedSprite(SpriteSheet sheet, int rate) {
		this.sheet = sheet;
		setFrameRate(rate);
		this.length = sheet.getSprites().length;
		this.time = 0;
		this.running = false;
	}
	
	public void setFrameRate(int rate) {
		this.rate = rate;
	}
	
	public void stopAnimation() {
		if (this.running) {
			this.running = false;
			this.frame = 0;
		}
	}

	public void startAnimation() {
		if (!this.running) {
			this.running = true;
		}
		update();
	}
	
	public int getFrame() {
		return this.frame;
	}
	
	public int getRate() {
		return this.rate;
	}
	
	public Sprite getSprite() {
		return this.sprite;
	}
	
	/**
	 * With rate 5, frame goes up on every fifth running call. Once frame reaches length, the next
	 * call only resets it to 0, so the last sprite stays one call longer. A rate of 0 throws
	 * ArithmeticException from the modulo.
	 */
	public void update() {
		if (running) {
			this.time++;
			if (this.frame >= 0 && this.frame < this.length) {
				this.sprite = sheet.getSprites()[this.frame];
			}
			else {
				this.frame = 0;
			}
			if (time % rate == 0) {
				this.frame++;
				this.time = 0;
			}
		}
	}
}
