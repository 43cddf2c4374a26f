/*
 * Tutorial character that stays in place, turns to face the player and shows its message lines
 * above its head as text particles, one every 300 updates. After the last line it wraps to the
 * first and pauses 1000 updates before starting again. xAccel stays zero, so only gravity moves
 * it.
 */
package com.valledex.gaijinninjasword.main.entity.mob.npc;

import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Font;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

public class Ojiisan extends Npc {

	private int messageTimer = 300;
	private int messageIndex = 0;
	private AnimatedSprite idle = new AnimatedSprite(SpriteSheet.ojiisan_idle,30);

	private String[] message = new String[]{"Y Attacks!", 
	"Hold X Defends!", 
	"A throws shuriken!", 
	"B Jumps!", 
	"Double tap and hold dpad!", 
	"For a special attack!", 
	"Hold up to recover!",
	 "Double tap anywhere!",
	 "Substitution jutsu!",
	 "Now fight!!!"};

	public Ojiisan(Coordinate spawn, Level level) {
		super(spawn, level);

		sprite = Sprite.ojiisan;
		damage = 25;
		invunerable = true;
	}

	@Override
	public void update() {
		double xAccel = 0, yAccel = 0;

		if(level.getPlayer().getX() > x){
			flip = false;
		}else{
			flip = true;
		}

		// Counts updates until the next line is shown.
		messageTimer--;
		
		if(messageTimer <= 0){
			
			level.add(new ParticleSpawner((int) x - 16, (int)y - 20, 200, Font.getSprite(message[messageIndex], 0xFF1F1F1), 1, level, ParticleSpawner.ParticleType.Text));

			messageTimer = 300;
			messageIndex++;
			
			// After the tenth line messageIndex reaches 10, the array length, so it returns to 0
			// with the longer pause.
			if(messageIndex == message.length){
				messageIndex = 0;
				messageTimer = 1000;
			}
			
		}

		
		if(!moving) {
			idle.startAnimation();
			sprite = idle.getSprite();
		}
		
		yAccel +=level.GRAVITY;

		move(xAccel, yAccel);
	}
	
}
