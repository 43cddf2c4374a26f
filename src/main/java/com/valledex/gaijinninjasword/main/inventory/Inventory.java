package com.valledex.gaijinninjasword.main.inventory;

import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.object.item.Item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Counts the player's items by type. A picked-up item leaves the level, and a health item heals
 * its owner by its boost as it is taken.
 */
public class Inventory {

    private final Map<Item.Type, Integer> quantities = new EnumMap<>(Item.Type.class);
    private final Player owner;

    /**
     * The number of slots is not limited by the game.
     */
    public Inventory(int slots, Player owner) {
        this.owner = owner;
    }

    public void addItems(List<Item> items) {
        for (Item item : items) {
            item.setRemoved();
            addItem(item.getType(), 1);
            if (item.getType() == Item.Type.Hp_Boost) owner.increaseHp(item.getBoost());
        }
    }

    public void addItem(Item.Type type, int amount) {
        quantities.put(type, getItemQuantity(type) + amount);
    }

    public int getItemQuantity(Item.Type type) {
        Integer quantity = quantities.get(type);
        return quantity == null ? 0 : quantity;
    }

    public void useItem(Item.Type type) {
        addItem(type, -1);
    }
}
