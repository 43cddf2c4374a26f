package com.valledex.gaijinninjasword.main.entity.mob.player;

import com.valledex.gaijinninjasword.main.activity.game.GameView;
import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.Mob;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.object.item.Item;
import com.valledex.gaijinninjasword.main.entity.object.item.ShurikenItem;
import com.valledex.gaijinninjasword.main.entity.projectile.Projectile;
import com.valledex.gaijinninjasword.main.entity.projectile.Shuriken;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner.ParticleType;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.Font;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.input.Gamepad;
import com.valledex.gaijinninjasword.main.inventory.Inventory;
import com.valledex.gaijinninjasword.main.level.Level;
import com.valledex.gaijinninjasword.main.sound.Sound;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Player extends Mob{
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	//Player variables
	
	//combat
	private int manaSpendingTimer; 
	
	
	
	//////////////////////////////////////////////////////////////////////////
	//combo counter, alternates between the two standing attack animations
	private int combo = 0;
	private int attackTimer = 0;
	//////////////////////////////////////////////////////////////////////////
	
	
	
	//player stat timers
	private int smokeBombTimer;
	private int staminaTimer;
	private int manaTimer;
	private double jumpPower = 4;

	//Booleans
	protected boolean canAttack = true;
	protected boolean canSmokeBomb = true;
	protected boolean standing_attack, defend, defendUp, crouch, jumping, running_attacking, special_attack, hitmob;
	
	
	//color of particle chi
	protected int chiColor = 0xff673be2;
	
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	//Animated Sprites
	protected AnimatedSprite player_idle = new AnimatedSprite(SpriteSheet.player_idle, 30);
	protected AnimatedSprite player_defend1 = new AnimatedSprite(SpriteSheet.player_defend1,30);
	protected AnimatedSprite player_defend2 = new AnimatedSprite(SpriteSheet.player_defend2, 30);
	protected AnimatedSprite player_crouch =  new AnimatedSprite(SpriteSheet.player_crouch, 30);
	protected AnimatedSprite player_run = new AnimatedSprite(SpriteSheet.player_running, 10);
	protected AnimatedSprite player_running_attack = new AnimatedSprite(SpriteSheet.player_attack, 7);
	protected AnimatedSprite player_special_attack = new AnimatedSprite(SpriteSheet.player_strong_attack, 15);
	protected AnimatedSprite player_jump = new AnimatedSprite(SpriteSheet.player_jump, 15);
	protected AnimatedSprite player_falling = new AnimatedSprite(SpriteSheet.player_falling,20);
	protected AnimatedSprite player_standing_attack = new AnimatedSprite(SpriteSheet.player_attack_stand, 7);
	protected AnimatedSprite player_standing_attack2 = new AnimatedSprite(SpriteSheet.player_attack1, 7);
	
		
	protected Sprite shurikenThrow = SpriteSheet.player_stand_shuriken.getSprites()[0];
	protected Sprite shurikenThrowCrouch = SpriteSheet.player_stand_shuriken.getSprites()[1];
	
	
	//Animated sprite player is currently using
	private AnimatedSprite animation;
	
	//////////////////////////////////////////////////////////////////////////////////////////
	//Game view, used for the screen dimensions when placing smoke bomb targets
	private GameView gameView;
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	//player inventory
	private Inventory inventory;
	
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	//Constructor method for player
	public Player(GameView gameView, Level level){
	
		
		//Name for identifying player
		this.name = "Player";
		
		this.gameView = gameView;
		
		//Method for initialising player * has to pass in current level for handling player data - bound by level map
		init(level);
		
		//Player intialised image
		animation = player_run;
		this.sprite = Sprite.player;
		
		List<Item> shurikens = new ArrayList<Item>();
		
		//starting shurikens
		for(int i = 0; i < 5; i++){
			shurikens.add(new ShurikenItem(0,0,level));
		}
		
		inventory = new Inventory(4,this);
		inventory.addItems(shurikens);
		
		
		//Players stats
		damage = 25;
		speed = 0.8;
		
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////
	//render method overridden from entity superclass - draws the player sprite centred on its coordinates
	@Override public void render(Screen screen){screen.renderMob((int) (x - 16), (int) (y - 16), sprite, flip);	}
	
	
	@Override
	public void update(){

		///////////////////////////////////////////////////////////////////////////////////////////////
		//if none of the players animation are visible
		if(!moving && !defendUp && !defend && !crouch && !falling && !standing_attack){
			animation = player_idle;
			player_idle.startAnimation();
		}
		
		
		//Players x/y increments as it mves/falls via physics engine
		double xa = 0, ya = 0;
		
		//fire rate counter for shuriken throw rate
		fire_rate--;
		
		
		//Method calls for updating player status
		updateStats();
		
		
		//proprety changes for falling
		if(falling){
			player_falling.startAnimation();
			animation = player_falling;
		}else{
			player_falling.stopAnimation();
		}
		
		
		//property changes for moving
		if(moving && !falling){
			player_run.startAnimation();
			animation = player_run;
		}else{
			player_run.stopAnimation();
		}
		
		
		
		if(Gamepad.dpad.right){
			flip = false;
			xa += speed;
		}else if(Gamepad.dpad.left){
			flip = true;
			xa -= speed;
		}
		
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		//Player jump Method
		if(jumping){
			player_jump.startAnimation();
			ya -= jumpPower;
			animation = player_jump;
			jumpPower *= 0.9;
			if(ya >= -0.1){
				jumping = false;
				jumpPower = 4.0;
			}
		}else{
			//gravity
			ya += level.GRAVITY;
			player_jump.stopAnimation();
		}
		
		
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		//Toggle players ability and speed to attack
		if(special_attack){
			speed = 0.8;	
		}else{
			speed = 0.5;
		}
		
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		//Methods for interacting with enemies and other player actions
		int standAttackOutPoint = 2;
		
		AnimatedSprite attack_anim;
		
		// Even combo values play the first standing attack, odd values the second; attack() reads
		// the same parity to pick a vertical reach of 10 for odd and 4 for even.
		if(combo %2 == 0){
			attack_anim = player_standing_attack;
		
		}else{
			attack_anim = player_standing_attack2;
		}
		
		
		// Combo wraps back to 0 at 99 so it stays small; 98 then 0 keeps the even/odd alternation
		// intact.
		if(combo >= 99) combo = 0;
		//standing attack
		if(standing_attack){
			attack_anim.startAnimation();
			animation = attack_anim;
			
			boolean hitFrame = attack_anim.getFrame() == standAttackOutPoint || attack_anim.getFrame() == 3;
			if(hitFrame && !hitmob){
				attack(damage, false);
			}
			
			if(attack_anim.getFrame() == attack_anim.length){
				standing_attack = false;
				canAttack = false;
				hitmob = false;
				attack_anim.stopAnimation();
				combo ++;
			}
		}else{
			attack_anim.stopAnimation();
		}
		
		
		//player is attacking property
		if(running_attacking){
			player_running_attack.startAnimation();
			if(player_running_attack.getFrame() >= 3 && !hitmob){
				attack(damage, false);
				}
			animation = player_running_attack;
			if(player_running_attack.getFrame() == player_running_attack.length) {
				running_attacking = false;
				canAttack = false;
				hitmob = false;
				player_running_attack.stopAnimation();
			}
		}else{
			player_running_attack.stopAnimation();
		}
		
		
		//counter  for every tick mana count decrements
		int manaConsumedRate = 2;
		
		
		//Player special attack property
		if(special_attack){
			player_special_attack.startAnimation();
			animation = player_special_attack;
			manaSpendingTimer++;
			// With manaConsumedRate 2, a special attack costs one mana every second tick, e.g. a
			// 30 tick attack spends 15 mana.
			if(manaSpendingTimer %  manaConsumedRate == 0) mana--;
			int damageMultipler = 4;
			int startFrame = 6;
			int healRate = 100;
			releaseChi();
			// Special attack damage starts at frame 6 and is four times base damage; with damage
			// 25 that is 100 plus up to 9 random per enemy, and area true lets it hit every enemy
			// and projectile in range.
			if(player_special_attack.getFrame() >= startFrame && !hitmob){		
				attack(damage * damageMultipler, true);
			}
			// Landing a special attack sets hp and stamina to 100 outright rather than adding to
			// them.
			if(hitmob){
				hp = healRate;
				stamina = healRate;
			}
			
			if(player_special_attack.getFrame() == player_special_attack.length) {
			
				special_attack = false;
				canAttack = false;
				hitmob = false;
				player_special_attack.stopAnimation();
				manaSpendingTimer = 0;
			}
		}else{
			player_special_attack.stopAnimation();
		}
		
		
		// Special attack is re-evaluated every tick after the current one is processed, so
		// releasing B, stopping, or running out of mana cancels it on the next tick.
		special_attack = Gamepad.btnB.pressed && canAttack && moving && mana > 0 && !isRemoved(); 
		
		//Player running attack
		if(Gamepad.btnY.pressed && canAttack && moving && !isRemoved()) running_attacking = true;
		
		//Player Standing attack
		if(Gamepad.btnY.pressed && canAttack && !defend && !defendUp && !crouch && !moving && !isRemoved()) standing_attack = true;
		

		
		
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		//Player defensiove action - Block attack boolean chaining - players cant defense with in air, crouch or standing attack
		defendUp = Gamepad.btnX.pressed && Gamepad.dpad.up && !moving && !falling && !standing_attack && !crouch && stamina > 0;
		
		defend = Gamepad.btnX.pressed && !moving && !falling && !standing_attack && !crouch && stamina > 0;
	
		crouch = Gamepad.dpad.down && !falling && !moving;
		
		//Player jump
		if(Gamepad.dpad.up && !falling && !defendUp) jumping = true;
		
		
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		//handles player moving and falling
		if(xa != 0 || ya !=0){
			// Moving and falling only update when there is some motion; gravity always adds 0.999
			// to ya unless jumping, so falling is cleared when move() is not called only during a
			// jump.
			moving = xa != 0;
			falling = ya > 0;
			if(!isRemoved()) this.move(xa, ya);
		}
		
		
		///////////////////////////////////////////////////////////
		//player attack timer
		if(!special_attack && !running_attacking && !standing_attack){
			attackTimer++;
		}else{
			attackTimer = 0;
		}
		
		int attackInterval = 20;
		
		// attackTimer counts only while no attack is running, so a new attack is allowed every 20
		// idle ticks; it resets to 0 during any attack, and 0 % 20 is 0 so canAttack is set again
		// on the first idle tick.
		if(attackTimer % attackInterval == 0){
			canAttack = true;
		}
		
		
		/////////////////////////////////////////////////////////////////////////////////////////
		//animation sprite
		sprite = animation.getSprite();
		
		
		//property changes for defend
		if(defend){
			animation = player_defend1;
			player_defend1.startAnimation();
		}	
	
		if(defendUp){
			animation = player_defend2;
			player_defend2.startAnimation();
		}
	
		//property changes for crouch
		if(crouch){
			animation = player_crouch;
			player_crouch.startAnimation();
		}
		
	
		///////////////////////////////
		//method for throwing shuriken - can only shoot if player is not busy
	
		if(Gamepad.btnA.pressed && !moving && !falling && !defendUp && !defend && !standing_attack) {
			sprite = shurikenThrow;
			if(crouch) sprite = shurikenThrowCrouch;
			shoot(flip);
			
		}
		
		// Holding B while standing still charges mana by one every 20 ticks up to 100, sharing
		// manaSpendingTimer with the special attack.
		if(Gamepad.btnB.pressed && mana < 100 && !moving && !falling && !defendUp && !defend && !standing_attack){
			manaSpendingTimer++;
			int manaChargeRate = 20;
			if(manaSpendingTimer % manaChargeRate == 0){
				mana++;
				releaseChi();
			}
		}
	
		
		
	
		//property changes for running dust particles
		if(speed > 0.5 && falling == false) slideOverGround();
		
		int countdown = 1000;
		smokeBombTimer++;
		// Smoke bomb is re-enabled once every 1000 ticks after smokebomb() resets the timer to 0.
		if(smokeBombTimer % countdown == 0)	canSmokeBomb = true;

		
		//Player falling out of level bounds loses all remaining hp
		if(y >= level.height * 16) hurt(hp, 0, this);
		
		//pick up nearby items
		pickItem();
		
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	//Particle Emitters, particle beahviours and player stat Methods
	private void slideOverGround(){
	
		if(flip){
			level.add(new ParticleSpawner((int) (getX() - 8), (int) (getY() + 8), 10,new Sprite(2, 2,level.getTile((int) (x / 16), (int) (y / 16) + 1).getColor()), 2, level, ParticleType.Miscellaneous));
		}else{
			level.add(new ParticleSpawner((int) (getX() + 8), (int) (getY() + 8), 10,new Sprite(2, 2,level.getTile((int) (x / 16), (int) (y / 16) + 1).getColor()), 2, level, ParticleType.Miscellaneous));
		}

	}
	
	private void releaseChi(){
		
		int manaParticleSize = random.nextInt(3) + 1;
		
		if(flip){
			level.add(new ParticleSpawner((int) (getX()), (int) (getY() + 8), 80,new Sprite(manaParticleSize, manaParticleSize,chiColor), 4, level, ParticleType.Chi));
		}else{
			level.add(new ParticleSpawner((int) (getX()-3),(int) (getY() + 8), 80,new Sprite(manaParticleSize, manaParticleSize,chiColor), 4, level, ParticleType.Chi));
		}
	}
	
	private void updateStats(){
		int staminaClock = 20;
		int manaClock = 40;
		
		// The stamina timer only resets while both defend flags are set; regen needs neither flag
		// and a tick count divisible by 20.
		if(defend  && defendUp) staminaTimer = 0;
	
		else staminaTimer++;
		
		// Mana regenerates one point every 40 ticks outside a special attack, capped at 100.
		if(!special_attack)manaTimer++;
	
		else  	manaTimer = 0;

		
		
	
		if(stamina < 100 && staminaTimer  % staminaClock == 0  && !defend && !defendUp) stamina++;
	
		if(mana < 100 && manaTimer %  manaClock == 0 && !special_attack) mana++;

	}
	
	/**
	 * The teleport target ignores the touch position apart from which half of the screen was
	 * tapped: 100 pixels left or right of the player and 45 above.
	 */
	public double getXOnGame(double xOnScreen){
		if(xOnScreen < gameView.getWidth()/2){
			return x - 100;
		}else{
			return x + 100;
		}
	}
	
	public double getYOnGame(double yOnScreen){
		return y - 45;
	}
	
	
	public void smokebomb(int xTouch, int yTouch){
		// Smoke bomb needs hp, 40 mana, and a touch above the bottom part of the screen, that is
		// above height minus height/2.2; it does nothing if the target is stuck in a tile.
		if(hp > 0 && yTouch < gameView.getHeight() - gameView.getHeight()/2.2 && mana - 40 >= 0){
			final int manaConsumed = 40;
			double xt = getXOnGame(xTouch);
			double yt = getYOnGame(yTouch);
			if(!stuck(xt, yt)){
				mana -= manaConsumed;
				level.add(new ParticleSpawner((int) (getX()), (int) getY() - sprite.height / 2, 30, SpriteSheet.smoke.getSprites()[new Random().nextInt(2)], 100, level, ParticleType.Blood));
				level.add(new com.valledex.gaijinninjasword.main.entity.object.Object((int)getX(),(int) getY() - sprite.height/2 + 3, Sprite.log, 300, level));
				level.add(new ParticleSpawner((int) (xt), (int) (yt), 30, SpriteSheet.smoke.getSprites()[new Random().nextInt(2)], 100, level, ParticleType.Blood));
				flip = getX() > xt;
				// A log object is left at the old position for 300 ticks before the player moves
				// to the target.
				x = (int) xt;
				y = (int) yt;
				smokeBombTimer  = 0;
				canSmokeBomb = false;
				Sound.smokeBomb.play(); 
			}
		}
	}
	
	
	
	//Player hit testing mob method for main game loop
	public void attack(int damage, boolean area){
		if(!isRemoved()){		//player is not dead already
			
			List<Entity> entities;
			List<Projectile> projectiles;
			
			int yRange;
			int standing = 10;
			int running = 4;
			// attack() reaches the full attack_range ahead in the facing direction and yRange
			// above and below.
			if(combo%2 != 0){
				yRange = standing;
			}else{
				yRange = running;
			}
			
		
			
			
			if(!flip){
				entities = level.getEntities(x, x + attack_range, y - yRange, y + yRange);
			}else{
				entities = level.getEntities(x - attack_range, x, y - yRange, y + yRange);
			}
			
			
			if(!flip){
				projectiles = level.getProjectiles(x, x + attack_range, y - yRange, y + yRange);
			}else{
				projectiles = level.getProjectiles(x - attack_range, x, y - yRange, y + yRange);
			}
			
			
			if(entities.size() > 0){
				for(int i = 0; i < entities.size(); i++){
					
					// Without area, only the first enemy in range is hit; hitmob keeps the result
					// of the last hurt call, so a missed later target can clear it.
					if(entities.get(i) instanceof Enemy){				//if entity is mob
						final int randomDamage = 10;
						hitmob = entities.get(i).hurt(random.nextInt(randomDamage) + damage, dir, this);
						//area attacks hit every enemy in range
						if(!area) break;
						}
				}
			
			}
			if(projectiles.size() > 0){
				for(int i = 0; i < projectiles.size(); i++){
					hitmob = projectiles.get(i).hurt();
					if(!area) break;
				}
			}	
		}
	}
	
	
	
	
	//Player shoot - Shuriken
	public void shoot(boolean flip){
		
		// Shuriken throws are limited by fire_rate, which counts down once per update and is reset
		// to Shuriken.fire_rate after each throw.
		if(	fire_rate > 0 || isRemoved() || moving){
			return;
		}
		
		//Player needs at least one shuriken
		if(inventory.getItemQuantity(Item.Type.Shuriken) > 0){
		
			double xx = 0, yy;
			
			if(flip){
				xx = x - 7;
				dir = 3;
			}
		
			if(!flip){
				xx = x;
				dir = 1;
			}
			
			if(crouch){
				yy = y - 2;
			}else{
				yy = y - 7;
			}
			// Each shuriken gets a random value from 20 to 29 and uses one item from the
			// inventory.
			level.add(new Shuriken(xx,yy,dir,(random.nextInt(10) + 20),level,this));
			inventory.useItem(Item.Type.Shuriken);
			fire_rate = Shuriken.fire_rate;
		}
	}
	
	public void sparkle(){
		final int maxParticleSize = 2;
		int sparkleSize = random.nextInt(maxParticleSize) + 1;
		int sparkColor = 0xffb600;
		int particleDetail = 3;
		int sparkleDecayRate = 10;
		if(!flip) level.add(new ParticleSpawner((int) x + 5, (int) y - 3, particleDetail, new Sprite(sparkleSize,sparkleSize,sparkColor), this.damage/sparkleDecayRate, level, ParticleType.Explosion));
		
		else level.add(new ParticleSpawner((int) x - 5, (int) y - 3, particleDetail, new Sprite(sparkleSize,sparkleSize,sparkColor),damage/sparkleDecayRate, level, ParticleType.Explosion));
		
	}

	
	//Player hurt method, also used when the player falls out of the level
	@Override public boolean hurt(int damage, int dir, Entity e) {
		
		//Use isRemoved method when controling player objects
		if(isRemoved() || invunerable) return false;
		
		//blocking an enemy attack from the front, or a projectile while defending up
		if((defend || defendUp) && (e instanceof Enemy) && this.dir != dir){
			stamina -= damage/5;
			sparkle();
			damage = 0;
		}else if(e instanceof Projectile && defendUp){
			stamina -= damage/5;
			sparkle();
			damage = 0;
		}
		
		//if player hurt then hurt sound plays
		if(damage > 0){
			
			bleed();
			int r = random.nextInt(3);
			switch(r){
			case 0: Sound.player_hurt1.play(); break;
			case 1: Sound.player_hurt2.play(); break;
			case 2: Sound.player_hurt3.play(); break;
			}
		
			hp -= damage;
			showDamage(damage);
		}

		
		//knockback when not colliding
	
		if(dir == 3 && !collision){
			x -= random.nextInt(3);
		}
		
		
		if(dir == 1 && !collision){
			x += random.nextInt(3);
		}
		
		//player out of hp
		if(hp <= 0){
			die();
			hp = 0;
		}
		return damage > 0;
	}
	
	@Override
	public void die(){
		Sound.player_death.play();
		level.add(new ParticleSpawner((int) x, (int) y, 250, sprite, level, ParticleType.Explosion));
		remove();
	}
	
	public void pickItem(){
		
		if(!isRemoved()){
			// Everything within 5 pixels across and 10 up or down is picked up at once.
			List<Item> item = level.getItems(x - 5, x + 5, y - 10, y + 10);
			
			if(item.size() > 0){
				inventory.addItems(item);
				Sound.pickup.play();
			}
		}
	}
	

	public Inventory getInventory(){
		return inventory;
	}
	
	//display damage on player
	@Override
	public void showDamage(int damage){
		level.add(new ParticleSpawner((int) x - 16, (int) y - 20, 200, Font.getSprite(String.valueOf(damage), 0xfb52a2a), 1, level, ParticleType.Text));
	}
	
	public void giveShuriken(int amount){
		inventory.addItem(Item.Type.Shuriken, amount);
	}
	
	
	//Player orientation on screen - horizontal flip
	public boolean isFlipped(){
		return flip;
	}
	
	
	//Current map player is on
	public Level getLevel(){
		return level;
	}
}
