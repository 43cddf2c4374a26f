/*
 * Drops a given number of pickup items at one spot when constructed, either all of one kind or
 * each of a kind chosen at random. It then removes itself, so it never acts after construction.
 */
package com.valledex.gaijinninjasword.main.entity.spawner;

import com.valledex.gaijinninjasword.main.entity.object.item.OnigiriItem;
import com.valledex.gaijinninjasword.main.entity.object.item.ShurikenItem;
import com.valledex.gaijinninjasword.main.entity.object.item.SushiItem;
import com.valledex.gaijinninjasword.main.level.Level;

public class ItemSpawner extends Spawner
{
    public enum ItemType{Onigiri, Sushi, Shuriken, Random}
    /**
     * Every item is added at the same x and y; with amount 0 nothing is added, but the spawner is
     * still removed.
     */
    public ItemSpawner(int x, int y, int amount, Level level, ItemType itemType)
    {
        super(x, y, Type.ITEM, amount, level);
        for(int i = 0; i < amount; i++)
        {
            if(itemType == ItemType.Random)
            {
                // random.nextInt(3) returns 0, 1 or 2, one for each item class.
                switch(random.nextInt(3))
                {
                    case 0:
                        level.add(new OnigiriItem(x, y, level));
                        break;
                    case 1:
                        level.add(new SushiItem(x, y, level));
                        break;
                    case 2:
                        level.add(new ShurikenItem(x, y, level));
                        break;
                }
            }
            else
            {
                // Random is handled above, so this switch only needs the three fixed kinds.
                switch(itemType)
                {
                    case Onigiri:
                        level.add(new OnigiriItem(x, y, level));
                        break;
                    case Sushi:
                        level.add(new SushiItem(x, y, level));
                        break;
                    case Shuriken:
                        level.add(new ShurikenItem(x, y, level));
                        break;
                }
            }
        }
        // The items are already in the level, so the spawner itself is removed at once.
        remove();
    }
}
