/*
 * Holds a tile map read from an image's pixels plus the live entities, particles, projectiles and
 * particle spawners, and drives their update and drawing each tick. add sorts each new object into
 * its list by type and tracks the current player; getTile maps pixel colours to tiles and places
 * the player when it first meets the spawn colour. Range queries return non-removed entities,
 * projectiles or items inside a box, complete counts enemies, and restart resets the player and
 * clears the lists. The two static levels are built when this class loads, so their constructors,
 * music included, run at that moment.
 */
package com.valledex.gaijinninjasword.main.level;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valledex.gaijinninjasword.main.activity.App;
import com.valledex.gaijinninjasword.main.background.Background;
import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.object.item.Item;
import com.valledex.gaijinninjasword.main.entity.particle.Particle;
import com.valledex.gaijinninjasword.main.entity.projectile.Projectile;
import com.valledex.gaijinninjasword.main.entity.spawner.MobSpawner;
import com.valledex.gaijinninjasword.main.entity.spawner.ParticleSpawner;
import com.valledex.gaijinninjasword.main.graphics.Screen;
import com.valledex.gaijinninjasword.main.graphics.Sprite;
import com.valledex.gaijinninjasword.main.level.tiles.Tile;
import com.valledex.gaijinninjasword.main.sound.Sound;

import java.util.ArrayList;
import java.util.List;

public class Level
{
    /**
     * Both constructors run at class load, which also adds the tutorial's entities and starts
     * music.
     */
    public static final Level tutorial = new TutorialLevel();
    public static final Level endless = new EndlessMode();

    public final double GRAVITY = 0.999;

    public int width, height;

    /**
     * Tile coordinates of the spawn; while null, getTile fills it from the first spawn-coloured
     * pixel it reads.
     */
    public Coordinate playerSpawn;

    /**
     * One colour per tile in row order: tile (x, y) is at index x + y * width.
     */
    protected int[] tiles;

    protected int path;


    private List<Entity> entities = new ArrayList<Entity>();
    private List<Particle> particles = new ArrayList<Particle>();
    private List<ParticleSpawner> spawners = new ArrayList<ParticleSpawner>();
    private List<Projectile> projectiles = new ArrayList<Projectile>();

    protected MobSpawner mobSpawner;
    protected Player player;

    protected Background background;

    public Sound bgm;

    int timer = 0;


    public Level(int path)
    {
        loadLevel(path);
        mobSpawner = new MobSpawner(this);
    }
    public Level(int width, int height)
    {
        this.width = width;
        this.height = height;
        // Every entry starts as 0, which matches no colour in getTile and so reads as voidTile.
        tiles = new int[width*height];
    }

    public Level(int path, Coordinate playerSpawn)
    {
        // Set before loading, so getTile's spawn check is skipped and the image cannot replace
        // this spawn.
        this.playerSpawn = playerSpawn;

        loadLevel(path);
        mobSpawner = new MobSpawner(this);
    }

    protected void loadLevel(int path)
    {

        // Any exception here is caught and ignored, leaving width, height and tiles as they were
        // at the step that failed.
        try {
            this.path = path;

            Bitmap img = BitmapFactory.decodeResource(App.getContext().getResources(), path);
            width = img.getWidth();
            height = img.getHeight();
            tiles = new int[width * height];
            // Each image pixel becomes one tile, copied row by row with a stride of width.
            img.getPixels(tiles, 0, width, 0, 0, width, height);
            tiles = Sprite.convertToRGB(tiles, width, height);
        }catch(Exception e) { }
    }

    public void render(int xScroll, int yScroll, Screen screen)
    {
        // Background is drawn first so tiles and entities land on top of it.
        screen.renderBackground(xScroll, yScroll, background);

        screen.setOffSets(xScroll, yScroll);
        // Shifting by 4 divides by 16, turning pixel scroll into the first tile index; e.g.
        // xScroll = 100 gives x0 = 6.
        int x0 = xScroll >> 4;
        int x1 = screen.width + x0 + 16;
        int y0 = yScroll >> 4;
        int y1 = screen.height + y0 + 16;

        for(int y = y0; y < y1; y++)
        {
            for(int x = x0; x < x1; x++)
            {
                // Off-map indices return voidTile and are skipped; since getTile can place the
                // player, drawing is what finds the spawn when none was preset.
                if(this.getTile(x, y) != Tile.voidTile)
                    this.getTile(x, y).render(x, y, screen);
            }
        }

        // Draw order sets layering: entities, then particles, then projectiles on top.
        for(int i = 0; i < entities.size(); i++)
        {
            entities.get(i).render(screen);
        }
        for(int i = 0; i < particles.size(); i++)
        {
            particles.get(i).render(screen);
        }
        for(int i = 0; i < projectiles.size(); i++)
        {
            projectiles.get(i).render(screen);
        }

    }

    public void update()
    {
        // Each object is checked for removal right after its own update, so one flagged this tick
        // is dropped in the same pass.
        mobSpawner.update();
        for(int i = 0; i < spawners.size(); i++)
        {
            spawners.get(i).update();
            if(spawners.get(i).isRemoved()) { spawners.remove(i); }
        }
        for(int i = 0; i < particles.size(); i++)
        {
            particles.get(i).update();
            if(particles.get(i).isRemoved()) { particles.remove(i); }
        }
        for(int i = 0; i < projectiles.size(); i++)
        {
            projectiles.get(i).update();
            if(projectiles.get(i).isRemoved()){ projectiles.remove(i); }

        }
        for(int i = 0; i < entities.size(); i++)
        {
            // GameView updates the player once a tick after the level.
            if(entities.get(i) != player) entities.get(i).update();
            if(entities.get(i).isRemoved()) { entities.remove(i); }
        }
    }

    public void add(Entity e)
    {
        // init runs before sorting, so every object is bound to this level whichever list it
        // joins.
        e.init(this);

        if(e instanceof Player)
        {
            // A new game on this level replaces the player of the last one.
            entities.remove(player);
            player = (Player)e;
            // With a preset spawn the new player moves there at once; otherwise getTile does this
            // when it reaches the spawn colour.
            if(playerSpawn != null)
            {
                player.setSpawn(playerSpawn);
                player.respawn();
            }
        }
        else if(e instanceof Particle) { particles.add((Particle)e); return; }
        else if(e instanceof Projectile) { projectiles.add((Projectile)e); return; }
        else if(e instanceof ParticleSpawner) { spawners.add((ParticleSpawner)e); return; }
        if(e instanceof Entity) { entities.add(e); }
    }

    public Player getPlayer()
    {
        return player;
    }

    /**
     * Inclusive box test on getX and getY, skipping removed objects; the player is included
     * because it lives in entities.
     */
    public List<Entity> getEntities(double x0, double x1, double y0, double y1)
    {
        List<Entity> result = new ArrayList<Entity>();
        for(int i = 0; i < entities.size(); i++)
        {
            if(entities.get(i).isRemoved()) { continue; }
            if(entities.get(i).getX() >= x0 && entities.get(i).getX() <= x1)
            {
                if(entities.get(i).getY() >= y0 && entities.get(i).getY() <= y1)
                {
                    result.add(entities.get(i));
                }
            }
        }
        return result;
    }
    public List<Projectile> getProjectiles(double x0, double x1, double y0, double y1)
    {
        List<Projectile> result = new ArrayList<Projectile>();
        for(int i = 0; i < projectiles.size(); i++)
        {
            if(projectiles.get(i).isRemoved()) { continue; }
            if(projectiles.get(i).getX() >= x0 && projectiles.get(i).getX() <= x1)
            {
                if(projectiles.get(i).getY() >= y0 && projectiles.get(i).getY() <= y1)
                {
                    result.add(projectiles.get(i));
                }
            }
        }
        return result;
    }
    /**
     * Same box test as getEntities, keeping only Item instances.
     */
    public List<Item> getItems(double x0, double x1, double y0, double y1)
    {
        List<Item> result = new ArrayList<Item>();
        for(int i = 0; i < entities.size(); i++)
        {
            if(entities.get(i).isRemoved()) { continue; }
            if(entities.get(i).getX() >= x0 && entities.get(i).getX() <= x1)
            {
                if(entities.get(i).getY() >= y0 && entities.get(i).getY() <= y1)
                {
                    if(entities.get(i) instanceof Item)
                    result.add((Item)entities.get(i));
                }
            }
        }
        return result;
    }

    // Maps the pixel colour of the level image to a tile; the spawn colour sets the player spawn on first sight.
    public Tile getTile(int x, int y)
    {
        Tile tile;
        // Out-of-range coordinates give voidTile, so callers may scan past the map edges.
        if (x < 0 || x >= width || y < 0 || y >= height) { return Tile.voidTile; }
        else
        {
            // player must already be set when the spawn colour is first read; once playerSpawn is
            // set, later spawn pixels are ignored.
            if(tiles[x + y * width] == 0xFF530FFF && playerSpawn == null)
            {
                playerSpawn = new Coordinate(x, y);
                player.setSpawn(playerSpawn);
                player.respawn();
            }
            // Any colour not in this chain, the spawn colour included, maps to voidTile.
            tile = tiles[x + y * width] == 0xFF174900 ? Tile.grassleft : tiles[x + y * width] == 0xFF267F00 ? Tile.grassmiddle : tiles[x + y * width] == 0xFF1D6000 ? Tile.grassright :
                    tiles[x + y * width] == 0xFF333027 ? Tile.rockwallleft : tiles[x + y * width] == 0xFF444034 ? Tile.rockwallmiddle : tiles[x + y * width] == 0xFF565142 ? Tile.rockwallright :
                            tiles[x + y * width] == 0xFF565656 ? Tile.rock : tiles[x + y * width] == 0xFF5F6452 ? Tile.rock1 : tiles[x + y * width] == 0xFF3F3A62 ? Tile.rock2 :
                                    tiles[x + y * width] == 0xFFBCBCBC ? Tile.fence : tiles[x + y * width] == 0xFF2A150C ? Tile.fenceend :
                                            tiles[x + y * width] == 0xFF460809 ? Tile.lanterntop : tiles[x + y * width] == 0xFF7B0F11 ? Tile.lanternbottom : tiles[x + y * width] == 0xFFFFD800 ? Tile.flower :
                                                    tiles[x + y * width] == 0xFF1F6800 ? Tile.bamboo : tiles[x + y * width] == 0xFF63321C ? Tile.wood : tiles[x + y * width] == 0xFFFF4907 ? Tile.candle :
                                                            tiles[x + y * width] == 0xFF0F0704 ? Tile.woodFloor : tiles[x + y * width] == 0xFFC4A444 ? Tile.deep_sand : tiles[x + y * width] == 0xFFFFD859 ? Tile.sand : Tile.voidTile;
        }
        return tile;
    }

    public boolean complete()
    {
        // Counts Enemy instances in entities without checking isRemoved; the level is complete
        // when the count is zero.
        int enemies = 0;

        for(int i = 0; i < entities.size(); i++)
        {
            if(entities.get(i) instanceof Enemy)
                enemies++;
        }
        return (enemies == 0);
    }

    public void restart()
    {
        // Shuriken are topped up to at least 5: holding 2 gives 3 more, holding 7 gives none.
        player.increaseHp(100);
        player.increaseMana(100);
        player.increaseStamina(100);
        player.setScore(0);
        player.setDamage(25);
        if(player.getInventory().getItemQuantity(Item.Type.Shuriken) < 5)
        player.giveShuriken(5 - player.getInventory().getItemQuantity(Item.Type.Shuriken));

        // New lists drop every entity, particle and projectile, the player included.
        entities = new ArrayList<Entity>();
        particles = new ArrayList<Particle>();
        projectiles = new ArrayList<Projectile>();

        // The player is respawned and re-added after the clear; add also reapplies a preset spawn
        // if one exists.
        player.respawn();
        mobSpawner = new MobSpawner(this);
        this.add(player);
    }
}
