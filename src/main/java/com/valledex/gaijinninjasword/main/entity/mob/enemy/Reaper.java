/*
 * Runs the same chase-and-swing loop as the orc, with a wider dead zone, a shorter stop window,
 * and both the hit and the dust on frame 5. The cooldown after a swing depends on whether it
 * connected: 100 updates after a hit, 10 after a miss. Its own attack scans a box in front of it
 * and records in hitPlayer whether the player was hurt. That flag blocks repeat hits within one
 * swing and picks the next cooldown.
 */
package com.valledex.gaijinninjasword.main.entity.mob.enemy;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

import java.util.List;

public class Reaper extends Enemy {

	/**
	 * Reaper enemy object
	 * Does more damage
	 * Attacks again quickly after a miss
	**/


	public Reaper(Coordinate spawn, Level level) {
		super(spawn, level);
		
		sprite = Sprite.reaper;

		damage = 35;
		speed = .5;
		attack_range = 25;
		run = new AnimatedSprite(SpriteSheet.reaper_run, 6);
		attack = new AnimatedSprite(SpriteSheet.reaper_attack,5);
	}
		
	@Override
	public void update() {
		double xAccel = 0, yAccel = 0;

		fire_rate--;

		if(stop) stop_timer++;
		// Stop clears whenever the timer lands on a multiple of 20.
		if(stop_timer % 20 == 0) stop = false;
		if(stop_timer > 2000) stop_timer = 0;

		if(fire_rate + random.nextInt(50) <=  0){
			canAttack = true;
		}

		if(level.getPlayer().getHp() <= 0 && !attacking ){
			canAttack = false;
		}


		if(playerFound() && !stop && level.getPlayer().getHp() > 0){

			// The dead zone here is ±10 px: a reaper at x=100 stands still for any player x
			// between 90 and 110 exclusive.
			if(x + 10 > level.getPlayer().getX()){
				xAccel -= speed;
			}

			if(x - 10 < level.getPlayer().getX()){
				xAccel += speed;
			}

		}

		if(((isClose(25, level.getPlayer())  && !stop) ||  attacking) && canAttack) {	

			attacking = true;
			attack.startAnimation();

			// The isClose check repeats here so a player who backed off during the wind-up is not
			// struck.
			if(attack.getFrame() == 5 && isClose(25, level.getPlayer()) && !hitPlayer){
				attack(damage + random.nextInt(10));
			}

			if(attack.getFrame() == 5){
				if (flip) {
					level.add(new ParticleSpawner((int) (getX() - 13), (int) (getY() + 8), 5, new Sprite(2,2,level.getTile((int) (x/16), (int) (y/16) + 1).getColor()), 2, level, ParticleSpawner.ParticleType.Miscellaneous));
				}else{
					level.add(new ParticleSpawner((int) (getX() + 13), (int) (getY() + 8), 5, new Sprite(2,2,level.getTile((int) (x/16), (int) (y/16) + 1).getColor()), 2, level, ParticleSpawner.ParticleType.Miscellaneous));

				}
			}

			sprite = attack.getSprite();

			if(attack.getFrame() == SpriteSheet.reaper_attack.getSprites().length){
				attack.stopAnimation();
				// hitPlayer, set by attack below, decides the cooldown, so a missed swing can be
				// retried after roughly 10 updates instead of 100.
				if(hitPlayer){
					fire_rate = FIRE_RATE;
				}else{
					fire_rate = 10;
				}
				
				canAttack = false;
				attacking = false;
				hitPlayer = false;
			}

		}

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
		if (!moving && !attacking) sprite = Sprite.reaper;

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


	@Override
	public void attack(int damage){
		// A removed reaper does nothing here, so hitPlayer keeps its previous value.
		if(!isRemoved()){
			List<Entity> entities;
			if (!flip) {
				entities = level.getEntities(x, x + attack_range, y - 4, y + 4);
				
			}else{
				entities = level.getEntities(x - attack_range, x, y - 4, y + 4);

			}

			if(entities.size() > 0){
				for(int i = 0; i < entities.size();i++){
					if(entities.get(i) instanceof Player){
						
						hitPlayer = entities.get(i).hurt(random.nextInt(10) + damage, dir, this);

						return;
					}
				}
			}
		}
		
	}
		
}
