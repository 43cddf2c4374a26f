/*
 * Drives an enemy that walks toward the player and swings at it when close, once per update. Each
 * call ticks a cooldown that gates attacks and steers sideways toward the player, leaving a small
 * dead zone. It latches the attack state so a swing always plays to its last frame, then applies
 * gravity and moves. Hit timing, dust particles and the cooldown reset are all keyed to the attack
 * animation's frame number.
 */
package com.valledex.gaijinninjasword.main.entity.mob.enemy;

import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

public class Orc extends Enemy {

	/**
	 * Orc enemy object
	 * Walks toward the player and attacks when close
	**/
	
	public Orc(Coordinate spawn, Level level) {
		super(spawn, level);
		
		sprite = Sprite.orc;
		damage = 25;
		fire_rate = FIRE_RATE;
		attack_range = 20;
		speed = .4;
		
		run = new AnimatedSprite(SpriteSheet.orc_run, 8);
		attack = new AnimatedSprite(SpriteSheet.orc_attack,6);
	}

	@Override
	public void update() {
		double xAccel = 0, yAccel = 0;

		// Cooldown counts down every update. With the random term below, an attack unlocks once
		// fire_rate falls somewhere between 0 and -49, so a reset to 100 means a wait of 100 to
		// 149 updates.
		fire_rate--;

		if(stop) stop_timer++;
		// Clears stop only when the timer's remainder mod 30 is 0 or 1, for example 31 % 30 / 2 =
		// 0.
		if(stop_timer % WAIT / 2 == 0) stop = false;
		if(stop_timer > 2000) stop_timer = 0;

		if(fire_rate + random.nextInt(50) <=  0){
			canAttack = true;
		}

		if(level.getPlayer().getHp() <= 0 && !attacking){
			canAttack = false;
		}


		if(playerFound() && !stop && level.getPlayer().getHp() > 0){

			
			// Both tests pass within 9 px of the player, so the two speeds cancel to zero: at
			// x=100 with the player at 105, 109 > 105 subtracts speed and 91 < 105 adds it back.
			if(x + 9 > level.getPlayer().getX()){
				xAccel -= speed;
			}

			if(x - 9 < level.getPlayer().getX()){
				xAccel += speed;
			}

		}
			
		// Once set, attacking keeps the swing running even after the player leaves range, until
		// the final frame clears it.
		if(((isClose(25, level.getPlayer())  && !stop) ||  attacking) && canAttack) {	

			attacking = true;
				
			attack.startAnimation();
			if(attack.getFrame() == 3 && isClose(25, level.getPlayer()) && !hitPlayer){
				attack(damage + random.nextInt(10));
			}

			// Dust takes the colour of the tile under the orc and appears 13 px out on the side it
			// faces.
			if(attack.getFrame() == 4){
				if (flip) {
					level.add(new ParticleSpawner((int) (getX() - 13), (int) (getY() + 8), 5, new Sprite(2,2,level.getTile((int) (x/16), (int) (y/16) + 1).getColor()), 2, level, ParticleSpawner.ParticleType.Miscellaneous));
				}else{
					level.add(new ParticleSpawner((int) (getX() + 13), (int) (getY() + 8), 5, new Sprite(2,2,level.getTile((int) (x/16), (int) (y/16) + 1).getColor()), 2, level, ParticleSpawner.ParticleType.Miscellaneous));

				}
			}

			sprite = attack.getSprite();

			if(attack.getFrame() == SpriteSheet.orc_attack.getSprites().length){
				attack.stopAnimation();
				fire_rate = FIRE_RATE;
				canAttack = false;
				attacking = false;
				hitPlayer = false;
			}

		}
			
		// Tiles are 16 px, so this fires once the orc has fallen past the bottom row.
		if (y >= level.height*16) die();

		yAccel +=level.GRAVITY;

		if(!attacking){
			if (xAccel != 0) {
				run.startAnimation();
				sprite = run.getSprite();
			} else {
				run.stopAnimation();
			}
		}
			
		moving = xAccel != 0;
		if (!moving && !attacking)  sprite = Sprite.orc;

		// When xAccel is zero, flip keeps its last value, so an idle orc stays facing where it
		// last walked.
		if (xAccel < 0) {
			flip =  true;
		} else if (xAccel > 0) {
			flip = false;
		}
			
		if (flip) {
			dir = 3;
		} else {
			dir = 1;
		}
			
		move(xAccel, yAccel);
	}
		
}
