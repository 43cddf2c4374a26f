/*
 * Draws the player's status panel on each render: a background sprite, three bars sized from hp,
 * mana and stamina, the shuriken count from the inventory, and the score.
 */
package com.valledex.gaijinninjasword.main.graphics;

import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.object.item.Item;
import com.valledex.gaijinninjasword.main.inventory.Inventory;

public class HUD {
	
	private int x = 2, y = 2;
	private Sprite hud = new Sprite(R.drawable.hud);
	private Sprite shuriken = Sprite.shuriken;
	private Player player;
	private Inventory inventory;
	
	public HUD(Player player) {
		this.player = player;
		this.inventory = player.getInventory();
	}

	public void render(Screen screen) {
		screen.renderSprite(x, y, hud, false);
		// Bar sprites are built anew on every render. The size argument is the stat divided by a
		// per-stat factor and truncated, so 100 hp gives 28, and a negative stat draws no bar.
		if (player.getHp() >= 0) screen.renderSprite(x + 10, y + 3, new Sprite((int)(player.getHp() / 3.5), 1, 0xFF11AB00), false);
		if (player.getMana() >= 0) screen.renderSprite(x + 10, y + 5, new Sprite((int)(player.getMana() / 4.5), 1, 0xFF4347FA), false);
		if (player.getStamina() >= 0) screen.renderSprite(x + 10, y + 7, new Sprite((int)(player.getStamina() / 6.5), 1, 0xFFD5ED00), false);
		screen.renderSprite(x + 8, y + 10, shuriken, false);
		Font.write(x + 16, y + 10, "" + inventory.getItemQuantity(Item.Type.Shuriken), screen);
		Font.write(x + 100, y + 4, "Score:" + player.getScore(), screen);
	}
	
	public void update() {
		
	}
	
}
