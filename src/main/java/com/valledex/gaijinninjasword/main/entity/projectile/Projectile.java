/*
 * Moves a shot left or right along x each update and checks a small box ahead of it for mobs and
 * other projectiles. The shot is removed on its first hit, on meeting another projectile, or once
 * it has travelled its range. update calls move and then hit while the shot is not removed. hit
 * decides from the owner's class who may be harmed, and hurt with explode removes a shot with a
 * spark burst. The start x0 and y0 are kept so that distance can be measured from them.
 */
package com.valledex.gaijinninjasword.main.entity.projectile;

import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.Mob;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.Level;

import java.util.ArrayList;
import java.util.List;

public class Projectile extends Entity
{
    public static int fire_rate;
    protected double x0, y0;
    protected double speed;
    protected int dir;
    protected Level level;
    protected Sprite sprite;
    protected double range;
    protected int damage;
    protected Entity owner;
    protected List<Entity> entities = new ArrayList<Entity>();
    protected List<Projectile> projectiles = new ArrayList<Projectile>();
    public Projectile(double x, double y, int dir, int damage, Level level, Entity owner)
    {
        this.x = x;
        this.x0 = x;
        this.y = y;
        this.y0 = y;
        this.dir = dir;
        this.level = level;
        this.damage = damage;
        this.owner = owner;
        // range is 200 to 399 pixels of horizontal travel; at speed 3 a range of 300 ends the
        // flight after 100 updates.
        range = random.nextInt(200) + 200;
    }
    public Projectile(double x, double y, int dir, Level level, Entity owner)
    {
        this.x = x;
        this.x0 = x;
        this.y = y;
        this.y0 = y;
        this.dir = dir;
        this.level = level;
        this.owner = owner;
        range = random.nextInt(200) + 200;
    }
    public void render(Screen screen)
    {
        screen.renderSprite((int)x, (int)y, sprite, true);
    }
    /**
     * Vertical movement is never counted, because move only changes x.
     */
    public double distance()
    {
        //horizontal distance travelled
        return Math.abs(x0 - x);
    }
    public void hit()
    {
        //look for targets in a small area ahead of the projectile
        if(dir == 1) entities = level.getEntities(x, x + 5, y - 10, y + 10);
        if(dir == 3) entities = level.getEntities(x - 5, x, y - 10, y + 10);
        // The projectile search begins one pixel ahead of x rather than at x, unlike the mob
        // search.
        if(dir == 1) projectiles = level.getProjectiles(x + 1, x + 5, y - 10, y + 10);
        if(dir == 3) projectiles = level.getProjectiles(x - 5, x - 1, y - 10, y + 10);
        for(int i = 0; i < entities.size(); i++)
        {
            if(entities.get(i) instanceof Mob)
            {
                // Enemy-owned shots hit only non-Enemy mobs; any other owner hits every mob,
                // except that Player-owned shots skip Players, so a Player shot hits an Enemy but
                // not another Player, and an Enemy shot skips Enemies.
                if((owner instanceof Enemy && !(entities.get(i) instanceof Enemy)) || (!(owner instanceof Enemy) && !(owner instanceof Player && entities.get(i) instanceof Player)))
                {
                    entities.get(i).hurt(damage, dir, owner);
                    remove();
                    // Returning here hurts only the first qualifying mob and skips the range
                    // check.
                    return;
                }
            }
        }
        if(projectiles.size() > 0)
        {
            // Only the first projectile found is destroyed; both shots burst through hurt, and
            // this one is then removed a second time.
            projectiles.get(0).hurt();
            hurt();
            remove();
        }
        else if(distance() >= range) remove();
    }
    public boolean hurt()
    {
        remove();
        explode();
        return isRemoved();
    }
    private void explode()
    {
        int sparkleSize = random.nextInt(2) + 1;
        level.add(new ParticleSpawner((int)x, (int)y, 4, new Sprite(sparkleSize, sparkleSize, 0xFFB600), 5, level, ParticleSpawner.ParticleType.Explosion));
        sparkleSize = random.nextInt(2) + 1;
        level.add(new ParticleSpawner((int)x, (int)y, 4, new Sprite(sparkleSize, sparkleSize, 0xFFB600), 5, level, ParticleSpawner.ParticleType.Explosion));
    }
    public void move(int dir)
    {
        if(dir == 1) x += speed;
        else if(dir == 3) x -= speed;
    }
    public void update()
    {
        move(dir);
        if(!removed) hit();
    }
}
