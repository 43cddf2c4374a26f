/*
 * Runs the game end to end under Robolectric. Each test builds a Game, which goes through the
 * launcher, picks the mode and character, and then calls GameView's update and render by hand.
 * Most tests start from Game.endless so that nothing from earlier games on the shared endless
 * level remains. Timings are counted in update calls and positions in pixels, 16 to a tile.
 * Touches go through onTouchEvent at the D-pad and button positions that Game computes. The tests
 * then check the player, the level's entities, projectiles and items, the inventory, or drawn
 * pixels.
 */
package com.valledex.gaijinninjasword.main.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;

import com.google.android.gms.games.Games;
import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.entity.Entity;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Dummy;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.mob.player.Kate;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.object.item.Item;
import com.valledex.gaijinninjasword.main.entity.projectile.Shuriken;
import com.valledex.gaijinninjasword.main.entity.spawner.ItemSpawner;
import com.valledex.gaijinninjasword.main.level.Level;
import com.valledex.gaijinninjasword.main.sound.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

/**
 * What the game does, each through the app as it starts from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void theMenuStartsEachLevelWithEachCharacter() {
        // An unticked checkbox on the tutorial button gives the plain Player class, and that
        // player is the one the level holds.
        Game tutorial = new Game(false, false);
        assertSame(Level.tutorial, tutorial.level);
        assertSame(Player.class, tutorial.player.getClass());
        assertSame(tutorial.player, tutorial.level.getPlayer());

        // A first endless game is opened and dropped, so the next one shows that the shared level
        // keeps only the newest player.
        new Game(true, false);
        Game endless = new Game(true, true);
        assertSame(Level.endless, endless.level);
        assertTrue(endless.player instanceof Kate);
        assertEquals("the last game's player is gone", 1,
                endless.level.getEntities(-1e9, 1e9, -1e9, 1e9).stream().filter(e -> e instanceof Player).count());
    }

    /**
     * The only test that runs the tutorial, whose old man and dummies live as long as the app.
     */
    @Test
    public void theTutorialTeachesWithoutWaves() {
        Game game = new Game(false, false);
        // The spawn is tile (20, 24), which is (320, 384) in pixels.
        assertEquals(20 * 16, game.player.getX(), 0);
        assertEquals(24 * 16, game.player.getY(), 0);

        // The line appears exactly on the 300th update: the colour is absent after 299 updates and
        // present after one more.
        game.tick(299);
        assertFalse(game.shows(0xFF1F1F1));
        game.tick(1);
        assertTrue("the old man's first line", game.shows(0xFF1F1F1));

        game.dpad(1, 0);
        // Runs right until x reaches 412, just short of tile column 27. The 400-update cap keeps a
        // blocked player from hanging the test.
        for (int i = 0; i < 400 && game.player.getX() < 27 * 16 - 20; i++) game.tick(1);
        game.release();
        game.hold('Y');
        game.tick(20);
        game.release();
        assertTrue("the dummy bleeds", game.shows(0x6B4025));
        // After the swing, every enemy is a Dummy still at 100 hp, so no wave came and the hit did
        // not lower a dummy's hp.
        for (Enemy e : game.enemies()) {
            assertTrue("no wave in the tutorial", e instanceof Dummy);
            assertEquals(100, e.getHp());
        }
    }

    @Test
    public void endlessWavesComeNearThePlayerAndGrow() {
        Game game = Game.endless();
        // The first wave lands on update 300 with 2 enemies, each 40 to 104 pixels from the player
        // horizontally (3 to 6 tiles, give or take 8).
        game.tick(299);
        assertTrue(game.enemies().isEmpty());
        game.tick(1);
        List<Enemy> wave = game.enemies();
        assertEquals(2, wave.size());
        for (Enemy e : wave) {
            double distance = Math.abs(e.getX() - game.player.getX());
            assertTrue("" + distance, distance >= 3 * 16 - 8 && distance <= 6 * 16 + 8);
            // Removing the first wave leaves the count to the next wave, which holds 3 enemies
            // after 285 more updates.
            e.remove();
        }
        game.tick(285);
        assertEquals(3, game.enemies().size());
    }

    @Test
    public void theDpadRunsAndJumpsUnderGravityAndWalls() {
        Game game = Game.endless();
        double x = game.player.getX();
        // 20 updates to the right end about 10 pixels right of the start, and 40 to the left then
        // end about 10 pixels left of it, each within 1 pixel.
        game.dpad(1, 0);
        game.tick(20);
        assertEquals("half a pixel an update", x + 10, game.player.getX(), 1);
        game.dpad(-1, 0);
        game.tick(40);
        assertEquals(x - 10, game.player.getX(), 1);

        // Up for 5 updates lifts the player above GROUND - 10, and 100 more updates bring it back
        // to GROUND (393).
        game.dpad(0, -1);
        game.tick(5);
        game.release();
        assertTrue(game.player.getY() < Game.GROUND - 10);
        game.tick(100);
        assertEquals("ground stops the fall", Game.GROUND, game.player.getY(), 1);

        // Starting 32 pixels right of tile column 7, 60 updates of running left end at x = 119, 7
        // pixels past the tile edge at 112.
        game.player.x = 7 * 16 + 32;
        game.dpad(-1, 0);
        game.tick(60);
        game.release();
        assertEquals("the wall stops the run", 7 * 16 + 7, game.player.getX(), 1);
    }

    @Test
    public void yHitsTheEnemyInFrontAndAKillScores() {
        Game game = Game.endless();
        // The foe stands 10 pixels ahead. Holding Y for 20 updates lowers its hp, and kill keeps
        // swinging until the foe is removed, which scores exactly 1.
        Enemy foe = game.foe(10);
        game.hold('Y');
        game.tick(20);
        game.release();
        assertTrue(foe.getHp() < 100);
        assertTrue("it bleeds", game.shows(0xB32525));

        game.kill(foe, 1);
        assertTrue(foe.isRemoved());
        assertEquals(1, game.player.getScore());
    }

    @Test
    public void xBlocksAHitFromTheFrontForStamina() {
        Game game = Game.endless();
        // One update of running right comes before the foe is placed 15 pixels ahead.
        game.dpad(1, 0);
        game.tick(1);
        Enemy foe = game.foe(15);
        // X, then X with up: each guards on the ground.
        for (boolean up : new boolean[] {false, true}) {
            int stamina = game.player.getStamina();
            // Pairing X with up on the D-pad must still guard: the player stays at GROUND instead
            // of jumping.
            if (up) game.fingers(game.dpadX(0), game.dpadY(-1), game.buttonX('X'), game.buttonY('X'));
            else game.hold('X');
            for (int i = 0; i < 1000 && game.player.getStamina() == stamina; i++) {
                // The foe is kept at least 5 pixels ahead so it stays in front. Stamina must drop
                // while hp stays at 100, so a blocked hit costs stamina and not health.
                foe.x = Math.max(foe.x, game.player.x + 5);
                game.tick(1);
                assertEquals(Game.GROUND, game.player.getY(), 1);
            }
            game.release();
            assertTrue(game.player.getStamina() < stamina);
            assertEquals(100, game.player.getHp());
        }
    }

    @Test
    public void aThrowsAShurikenThatHurtsTheFirstEnemy() {
        Game game = Game.endless();
        Enemy foe = game.foe(12);
        // One update holding A throws exactly one shuriken and takes one from the inventory. Five
        // updates later the foe 12 pixels away is hurt.
        int shuriken = game.player.getInventory().getItemQuantity(Item.Type.Shuriken);
        game.hold('A');
        game.tick(1);
        game.release();
        assertEquals(shuriken - 1, game.player.getInventory().getItemQuantity(Item.Type.Shuriken));
        assertEquals(1, shurikens(game).size());
        game.tick(5);
        assertTrue(foe.getHp() < 100);

        while (game.player.getInventory().getItemQuantity(Item.Type.Shuriken) > 0) game.player.getInventory().useItem(Item.Type.Shuriken);
        game.hold('A');
        game.tick(40);
        game.release();
        assertTrue("none is thrown at 0", shurikens(game).isEmpty());
        assertEquals(0, game.player.getInventory().getItemQuantity(Item.Type.Shuriken));
    }

    private static List<?> shurikens(Game game) {
        // Bounds of ±1e9 cover the whole level, and only Shuriken instances are kept.
        List<?> projectiles = game.level.getProjectiles(-1e9, 1e9, -1e9, 1e9);
        projectiles.removeIf(p -> !(p instanceof Shuriken));
        return projectiles;
    }

    @Test
    public void bChargesManaStandingAndSpendsItOnASpecialAttack() {
        Game game = Game.endless();
        // The smoke bomb spends mana first (it leaves 60, as a later test shows), so 200 updates
        // of B standing still have room to add at least 10.
        game.doubleTap(game.view.getWidth() * 0.75f, 50);
        int mana = game.player.getMana();
        game.hold('B');
        game.tick(200);
        game.release();
        assertTrue("charged " + (game.player.getMana() - mana), game.player.getMana() >= mana + 10);

        // Each enemy of the next wave is placed 6 + 8k pixels ahead on every update while right
        // and B are held. This lasts until the first enemy is removed or 200 updates pass. All of
        // them must fall, the score must equal the wave size, and mana must drop.
        List<Enemy> wave = game.wave();
        mana = game.player.getMana();
        game.fingers(game.dpadX(1), game.dpadY(0), game.buttonX('B'), game.buttonY('B'));
        for (int i = 0; i < 200 && !wave.get(0).isRemoved(); i++) {
            for (int k = 0; k < wave.size(); k++) {
                wave.get(k).x = game.player.x + 6 + 8 * k;
                wave.get(k).y = game.player.y;
            }
            game.tick(1);
        }
        game.release();
        for (Enemy e : wave) assertTrue("every enemy in reach falls to one blow", e.isRemoved());
        assertEquals(wave.size(), game.player.getScore());
        assertTrue(game.player.getMana() < mana);
    }

    @Test
    public void aDoubleTapHighUpSmokeBombsToThatSide() {
        Game game = Game.endless();
        double x = game.player.getX(), y = game.player.getY();
        // A double tap at three quarters of the width and y = 50 moves the player exactly 100
        // pixels right and 45 up (truncated to int), and leaves mana at 60.
        game.doubleTap(game.view.getWidth() * 0.75f, 50);
        assertEquals(x + 100, game.player.getX(), 0);
        assertEquals((int) (y - 45), game.player.getY(), 0);
        assertEquals(60, game.player.getMana());
        boolean log = false;
        // The name is fully qualified because a bare Object would mean java.lang.Object, which
        // every entity is.
        for (Entity e : game.level.getEntities(x - 16, x + 16, y - 32, y + 16)) log |= e.getClass() == com.valledex.gaijinninjasword.main.entity.object.Object.class;
        assertTrue("a log is left behind", log);

        game.tick(100);
        // At x = 122, a double tap to the left leaves the player where it is, and 100 updates
        // later hp is still 100.
        game.player.x = 7 * 16 + 10;
        game.doubleTap(game.view.getWidth() * 0.25f, 50);
        assertEquals("the end wall refuses it", 7 * 16 + 10, game.player.getX(), 0);
        game.tick(100);
        assertEquals(100, game.player.getHp());
    }

    @Test
    public void walkingOverAnItemTakesAndAppliesIt() {
        Game game = Game.endless();
        // Facing left from the spawn, a kill drops its items a tile away from the player.
        game.dpad(-1, 0);
        game.tick(1);
        List<Item> items = game.level.getItems(-1e9, 1e9, -1e9, 1e9);
        for (int i = 0; i < 10 && items.isEmpty(); i++) {
            game.kill(game.foe(-10), -1);
            game.tick(60);
            items = game.level.getItems(-1e9, 1e9, -1e9, 1e9);
        }
        // The player is hurt by 70 so the heal can show. Walking may take several items, so the
        // expected hp is min(100, hp + all taken boosts). For example, hp 30 with boosts of 40 and
        // 50 gives 100, not 120.
        game.player.hurt(70, 0, game.player);
        int hp = game.player.getHp();
        Item item = items.get(0);
        game.dpad(item.getX() > game.player.getX() ? 1 : -1, 0);
        for (int i = 0; i < 300 && !item.isRemoved(); i++) game.tick(1);
        game.release();
        assertTrue(item.isRemoved());
        int boost = 0;
        for (Item i : items) if (i.isRemoved()) boost += i.getBoost();
        assertEquals(Math.min(100, hp + boost), game.player.getHp());
        // Taken items must no longer be listed by the level.
        assertTrue(game.level.getItems(-1e9, 1e9, -1e9, 1e9).stream().noneMatch(Item::isRemoved));

        // 300 random drops miss one of the three kinds with odds below 1e-50.
        new ItemSpawner(0, 0, 300, game.level, ItemSpawner.ItemType.Random);
        // Items are told apart by their runtime class, and all three must be present.
        assertEquals(3, game.level.getItems(-1e9, 1e9, -1e9, 1e9).stream().map(Object::getClass).distinct().count());
    }

    @Test
    public void enemiesHurtThePlayerAndFallingKills() {
        Game game = Game.endless();
        // The foe starts 30 pixels ahead, and up to 2000 updates are allowed for its first hit.
        game.foe(30);
        for (int i = 0; i < 2000 && game.player.getHp() == 100; i++) game.tick(1);
        assertTrue(game.player.getHp() < 100);

        // Placing the player at the level's bottom edge (height in tiles × 16 pixels) drops hp to
        // 0 within one update.
        game.player.y = game.level.height * 16;
        game.tick(1);
        assertEquals(0, game.player.getHp());
    }

    @Test
    public void theDeadPlayerIsBackAtTheSpawnAfter250Updates() {
        Game game = Game.endless();
        // Spending 3 shurikens and setting the score to 3 makes the respawn's resets visible. Hp
        // stays at 0 through update 249. Update 250 restores 100 hp at x = 512 (tile 32), a score
        // of 0 and 5 shurikens.
        for (int i = 0; i < 3; i++) game.player.getInventory().useItem(Item.Type.Shuriken);
        game.player.setScore(3);
        game.player.y = game.level.height * 16;
        game.tick(1);
        assertTrue("YOU ARE DEAD", game.shows(0x8B0000));
        game.tick(248);
        assertEquals(0, game.player.getHp());
        game.tick(1);
        assertEquals(100, game.player.getHp());
        assertEquals(32 * 16, game.player.getX(), 0);
        assertEquals(0, game.player.getScore());
        assertEquals(5, game.player.getInventory().getItemQuantity(Item.Type.Shuriken));
    }

    @Test
    public void theTopScoreIsKeptAndSubmittedAndAchievementsUnlock() {
        // Both are static collections, so they are cleared to keep earlier tests from counting.
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.best.clear();
        Game game = Game.endless();
        // A score of 10 unlocks achievement1 after one update. On death, the score is saved as the
        // string "10" under TOPSCORE in UserPrefs and recorded as 10 for the leaderboard id.
        game.player.setScore(10);
        game.tick(1);
        assertTrue(Games.Achievements.unlocked.contains(game.view.getResources().getString(R.string.achievement1)));
        game.player.y = game.level.height * 16;
        game.tick(1);
        assertEquals("10", game.view.getContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("TOPSCORE", null));
        assertEquals(10L, (long) Games.Leaderboards.best.get("YOUR_LEADERBOARD_ID"));
    }

    @Test
    public void aFrameHoldsTilesPlayerHudAndButtons() {
        Game game = Game.endless();
        game.tick(200);
        game.view.render();
        int[] screen = game.view.getScreen().pixels;
        Bitmap frame = Phone.holder(game.view).frame;
        // The screen position is the world position minus the last camera offsets. The camera
        // holds the player at x = 84 on the 200-pixel-wide screen, which is why rows are indexed
        // with * 200.
        int x = (int) (game.player.getX() - game.view.lastXOffSet), y = (int) (game.player.getY() - game.view.lastYOffSet);
        assertEquals("the camera leads the player", 100 - 16, x);
        assertEquals(0xff1f2a6b, screen[x + (y - 2) * 200]);
        assertEquals("the grass under the player", 0xff3fa535, screen[x + (y + 12) * 200]);
        assertEquals("the HUD", 0xff202020, screen[5 + 5 * 200]);
        // Maps screen pixel (5, 5) onto the view's bitmap with integer arithmetic. For a 1010-wide
        // frame, x = 5 * 1020 / 200 - 10 = 15.
        int hud = frame.getPixel(5 * (frame.getWidth() + 10) / 200 - 10, 5 * frame.getHeight() / 108);
        // Only the top 5 bits of red are compared (0x20 >> 3 = 4), which allows for the 16-bit
        // colour the message names.
        assertEquals("the HUD on the view, in 16 bits", 0x20 >> 3, Color.red(hud) >> 3);
        char[] buttons = {'Y', 'X', 'B', 'A'};
        int[] colours = {0xfff2c500, 0xff1e63d6, 0xffd32f2f, 0xff21a038};
        for (int i = 0; i < 4; i++) {
            // Each button is sampled 45 pixels left of its centre.
            assertEquals("button " + buttons[i], colours[i], frame.getPixel((int) game.buttonX(buttons[i]) - 45, (int) game.buttonY(buttons[i])));
        }
    }

    @Test
    public void eachSoundHasAPlayerAndTheMusicPlays() throws Exception {
        new Game(true, false);
        // Every public field of Sound must hold a MediaPlayer in its private clip field, read by
        // reflection. The music track is already playing once the game starts.
        for (Field field : Sound.class.getFields()) assertNotNull(field.getName(), clip((Sound) field.get(null)));
        assertTrue(clip(Sound.ninja_style).isPlaying());
        // As on the phone, a clip started out of its states does not play.
        shadowOf(clip(Sound.ninja_style)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Sound.ninja_style.stop();
        Sound.ninja_style.play();
        assertTrue("a stopped track plays again", clip(Sound.ninja_style).isPlaying());
    }

    private static MediaPlayer clip(Sound sound) throws Exception {
        Field clip = Sound.class.getDeclaredField("clip");
        clip.setAccessible(true);
        return (MediaPlayer) clip.get(sound);
    }

    @Test
    public void noUpdateRunsWhilePaused() throws Exception {
        Game game = Game.endless();
        // created fires the surfaceCreated callbacks, so updates run on their own and the test
        // measures real time with sleeps. The finally block fires surfaceDestroyed even if an
        // assertion fails.
        Phone.holder(game.view).created();
        try {
            game.controller.pause();
            // While paused, a player placed 40 pixels above ground stays put for 300 ms. After
            // resume, it falls within 300 ms.
            game.player.y = Game.GROUND - 40;
            Thread.sleep(300);
            assertEquals(Game.GROUND - 40, game.player.getY(), 0);
            game.controller.resume();
            Thread.sleep(300);
            assertTrue(game.player.getY() > Game.GROUND - 40);
        } finally {
            Phone.holder(game.view).destroyed();
        }
    }
}
