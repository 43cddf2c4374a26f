/*
 * Base for mobs that never fight: update does nothing, and render draws the current sprite 16 px
 * up and left of the position, mirrored by flip. Subclasses replace update to add behaviour.
 */
package com.valledex.gaijinninjasword.main.entity.mob.npc;

import com.valledex.gaijinninjasword.main.entity.mob.Mob;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Coordinate;
import com.valledex.gaijinninjasword.main.level.Level;

/**
 * shell class for npc objects
 * npcs don't attack and do nothing on update by default
 **/
public class Npc extends Mob{

	public Npc(Coordinate spawn, Level level) {
		super(spawn, level);
		
		sprite = Sprite.ojiisan;
		damage = 25;

		invunerable = false;
	}
	
	

	@Override
	public void update() {}

	@Override
	public void render(Screen screen) {
		screen.renderMob((int) (x - 16), (int) (y - 16), sprite, flip);
	}
	
	
	
}
