/*
 * Checks the rules of play through a Game helper that builds a running level with its player,
 * advances it by ticks and drives touch input, enemies and items. Each test starts its own game,
 * most through Game.endless(). Gamepad, Games.Achievements and Games.Leaderboards are static and
 * shared between tests, so the tests that use them release the input at the end or clear the
 * collections first. Assertions read pixel positions, hp, mana, stamina, score and inventory
 * counts after a number of ticks or after direct calls such as attack, hurt and pickItem.
 */
package com.valledex.gaijinninjasword.main.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.games.Games;
import com.valledex.gaijinninjasword.R;
import com.valledex.gaijinninjasword.main.entity.mob.enemy.Enemy;
import com.valledex.gaijinninjasword.main.entity.mob.player.Player;
import com.valledex.gaijinninjasword.main.entity.object.item.Item;
import com.valledex.gaijinninjasword.main.entity.object.item.OnigiriItem;
import com.valledex.gaijinninjasword.main.entity.object.item.ShurikenItem;
import com.valledex.gaijinninjasword.main.entity.object.item.SushiItem;
import com.valledex.gaijinninjasword.main.entity.projectile.Knife;
import com.valledex.gaijinninjasword.main.entity.projectile.Shuriken;
import com.valledex.gaijinninjasword.main.input.Gamepad;
import com.valledex.gaijinninjasword.main.inventory.Inventory;
import com.valledex.gaijinninjasword.main.level.Level;
import com.valledex.gaijinninjasword.main.level.tiles.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules that play rests on, in a game started from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void aMapDecodesToItsTilesAndSpawn() {
        Level level = new Game(false, false).level;
        // The map is 48 by 27 tiles, and reads outside it, as at x 48 below, give voidTile rather
        // than failing.
        assertEquals(48, level.width);
        assertEquals(27, level.height);
        assertSame(Tile.grassleft, level.getTile(7, 25));
        assertSame(Tile.grassmiddle, level.getTile(20, 25));
        assertSame(Tile.grassright, level.getTile(40, 25));
        assertSame(Tile.rockwallmiddle, level.getTile(0, 10));
        assertTrue(level.getTile(47, 24).solid());
        assertSame(Tile.voidTile, level.getTile(20, 10));
        assertSame(Tile.voidTile, level.getTile(48, 25));
        // The spawn is held in pixels: tile (20, 24) scaled by 16.
        assertEquals(20 * 16, level.playerSpawn.x());
        assertEquals(24 * 16, level.playerSpawn.y());
    }

    @Test
    public void mobsLandOnTheGroundAndDieBelowTheMap() {
        Game game = Game.endless();
        // After a 100-pixel lift, 120 ticks are enough for the player to fall back onto
        // Game.GROUND, to within one pixel.
        game.player.y -= 100;
        game.tick(120);
        assertEquals(Game.GROUND, game.player.getY(), 1);

        Enemy foe = game.foe(0);
        // A foe moved past the left edge falls below the map and is removed within 60 ticks, and
        // the player's score stays at zero.
        foe.x = -100;
        game.tick(60);
        assertTrue(foe.isRemoved());
        assertEquals("a fall scores nothing", 0, game.player.getScore());
    }

    @Test
    public void theDpadHasADeadZoneAndEachFingerHoldsItsOwnControl() {
        Game game = new Game(true, false);
        // dpadX(0) and dpadY(0) give the pad centre. Offsets of 30 across and 60 down leave every
        // direction off, while 31 and 61 set both axes, so the dead zone ends between them.
        float x = game.dpadX(0), y = game.dpadY(0);
        game.fingers(x + 30, y - 60);
        assertFalse(Gamepad.dpad.right || Gamepad.dpad.left || Gamepad.dpad.up || Gamepad.dpad.down);
        game.fingers(x + 31, y + 61);
        assertTrue(Gamepad.dpad.right && Gamepad.dpad.down && !Gamepad.dpad.left && !Gamepad.dpad.up);
        game.fingers(x - 31, y - 61);
        assertTrue(Gamepad.dpad.left && Gamepad.dpad.up && !Gamepad.dpad.right && !Gamepad.dpad.down);

        // One array carries two fingers, on the pad and on button A. lift(1, both) lifts only the
        // second, which clears A while right stays held, so each pointer keeps its own control.
        float[] both = {x + 100, y, game.buttonX('A'), game.buttonY('A')};
        game.fingers(both);
        assertTrue(Gamepad.dpad.right && Gamepad.btnA.pressed && !Gamepad.btnB.pressed && !Gamepad.btnY.pressed);
        game.lift(1, both);
        assertTrue(Gamepad.dpad.right && !Gamepad.btnA.pressed);
        game.fingers(game.buttonX('A'), game.buttonY('A'));
        assertTrue("no finger on the D-pad", !Gamepad.dpad.right && Gamepad.btnA.pressed);
        // Gamepad is static, so it is released here to leave no press for later tests.
        game.release();
        assertFalse(Gamepad.btnA.pressed);
    }

    @Test
    public void theSwordReachesOnlyAheadWithinItsBand() {
        Game game = Game.endless();
        Enemy foe = game.foe(-10);
        double x = game.player.getX(), y = game.player.getY();
        // The first strike meets the foe 10 pixels behind, the second 24 ahead, the third 23 ahead
        // but 5 lower. All three miss and hp stays at 100, while 4 lower is hit. So reach ends
        // between 23 and 24 pixels ahead, and the band ends between 4 and 5 down.
        game.player.attack(25, false);
        foe.x = x + 24;
        game.player.attack(25, false);
        foe.x = x + 23;
        foe.y = y + 5;
        game.player.attack(25, false);
        assertEquals("behind, too far, too low", 100, foe.getHp());
        foe.y = y + 4;
        game.player.attack(25, false);
        assertTrue(foe.getHp() <= 75);
    }

    @Test
    public void projectilesPassFriendsHitTheFirstFoeAndDestroyEachOther() {
        Game game = Game.endless();
        List<Enemy> wave = game.wave();
        Enemy thrower = wave.get(0), friend = wave.get(1);
        thrower.x = game.player.x + 100;
        Player player = game.player;
        int hp = player.getHp();
        friend.x = player.x + 20;
        friend.y = player.y;
        // A knife owned by the thrower starts 40 pixels ahead. It passes the friend standing at 20
        // and hits the player, who loses 20 hp.
        Knife knife = new Knife(player.x + 40, player.y - 6, 3, 20, game.level, thrower);
        game.level.add(knife);
        // At most 20 updates, stopping as soon as the knife is removed.
        for (int i = 0; i < 20 && !knife.isRemoved(); i++) knife.update();
        assertEquals(100, friend.getHp());
        assertEquals(hp - 20, player.getHp());

        friend.x = player.x + 100;
        // The player's shuriken and the thrower's knife start 20 pixels apart and meet within five
        // updates. Both are removed, and the player's hp is no lower than after the first knife.
        Shuriken star = new Shuriken(player.x + 10, player.y - 6, 1, game.level, player);
        knife = new Knife(player.x + 30, player.y - 6, 3, 20, game.level, thrower);
        game.level.add(star);
        game.level.add(knife);
        for (int i = 0; i < 5; i++) {
            star.update();
            knife.update();
        }
        assertTrue(star.isRemoved() && knife.isRemoved());
        assertEquals(hp - 20, player.getHp());
    }

    @Test
    public void defendingBlocksOnlyFromTheFront() {
        Game game = Game.endless();
        // One tick with the pad right sets the facing, then X is held for two ticks before the
        // hits.
        game.dpad(1, 0);
        game.tick(1);
        Enemy foe = game.foe(150);
        game.hold('X');
        game.tick(2);
        Player player = game.player;
        int hp = player.getHp(), stamina = player.getStamina();
        // The two calls differ only in hurt's third argument. With 3 the 30 damage is blocked for
        // 6 stamina; with 1 it counts as from behind and the full 30 comes off hp.
        player.hurt(30, 3, foe);
        assertEquals(hp, player.getHp());
        assertEquals(stamina - 6, player.getStamina());
        player.hurt(30, 1, foe);
        assertEquals("from behind", hp - 30, player.getHp());
        game.release();
    }

    @Test
    public void theSmokeBombCostsManaAndIsRefusedLowWithoutManaOrIntoAWall() {
        Game game = Game.endless();
        Player player = game.player;
        float right = game.view.getWidth() * 0.75f, left = game.view.getWidth() * 0.25f, height = game.view.getHeight();
        double x = player.getX();
        // A double tap one pixel below the line at height minus height / 2.2 counts as low and is
        // refused, so the player does not move.
        game.doubleTap(right, height - height / 2.2f + 1);
        assertEquals(x, player.getX(), 0);
        // Two double taps high on the right move the player 200 pixels in all and leave 20 mana. A
        // third is refused for lack of mana.
        game.doubleTap(right, 50);
        game.doubleTap(right, 50);
        assertEquals(x + 200, player.getX(), 0);
        assertEquals(20, player.getMana());
        game.doubleTap(right, 50);
        assertEquals("without mana", x + 200, player.getX(), 0);

        // With mana refilled and the player on the ground at x 100, a leftward dash would enter
        // the wall. It is refused and costs no mana.
        player.increaseMana(100);
        player.x = 100;
        player.y = Game.GROUND;
        game.doubleTap(left, 50);
        assertEquals("into the wall", 100, player.getX(), 0);
        assertEquals(100, player.getMana());
    }

    @Test
    public void theSpecialAttackSpendsManaWhileRunningAndStopsWithoutIt() {
        Game game = Game.endless();
        Player player = game.player;
        game.doubleTap(game.view.getWidth() * 0.25f, 50);
        game.doubleTap(game.view.getWidth() * 0.25f, 50);
        game.tick(60);
        int mana = player.getMana();
        // The pad held right with B starts the special. Over 10 ticks it covers at least 7.5
        // pixels and spends about 6 mana.
        game.fingers(game.dpadX(1), game.dpadY(0), game.buttonX('B'), game.buttonY('B'));
        game.tick(2);
        double x = player.getX();
        game.tick(10);
        assertTrue("faster while it lasts", player.getX() - x >= 7.5);
        assertEquals(mana - 6, player.getMana(), 1);
        // After 40 more ticks mana is spent to at most 1, and the next 10 ticks cover no more than
        // 6 pixels, a plain run.
        game.tick(40);
        x = player.getX();
        game.tick(10);
        game.release();
        assertTrue("back to a run", player.getX() - x <= 6);
        assertTrue(player.getMana() <= 1);
    }

    @Test
    public void noWaveComesWhileEnemiesRemain() {
        Game game = Game.endless();
        game.foe(200);
        List<Enemy> wave = game.enemies();
        // Healing every tick keeps the player alive through 600 ticks. The foe placed at 200
        // stays, and the enemy list must stay the same.
        for (int i = 0; i < 600; i++) {
            game.player.increaseHp(100);
            game.tick(1);
        }
        assertEquals(wave, game.enemies());
    }

    @Test
    public void itemsArePickedUpWithinReachCountedByTypeAndHealthHeals() {
        Game game = Game.endless();
        Player player = game.player;
        Inventory inventory = player.getInventory();
        Item[] items = {new OnigiriItem(player.x, player.y, game.level), new SushiItem(player.x, player.y, game.level),
                new ShurikenItem(player.x, player.y, game.level)};
        for (Item item : items) {
            game.level.add(item);
            // All three items sit 6 pixels ahead of the player, just outside reach, so the first
            // pickItem takes none.
            item.x = player.x + 6;
            item.y = player.y;
        }
        player.hurt(30, 0, player);
        int shuriken = inventory.getItemQuantity(Item.Type.Shuriken);
        player.pickItem();
        assertFalse(items[0].isRemoved() || items[1].isRemoved() || items[2].isRemoved());

        // Sushi 5 pixels behind and 10 below is in reach. Taking it brings hp from 70 to 90.
        items[1].x = player.x - 5;
        items[1].y = player.y + 10;
        player.pickItem();
        assertTrue(items[1].isRemoved());
        assertEquals(90, player.getHp());
        items[0].x = player.x + 5;
        items[2].x = player.x + 5;
        // Onigiri and shuriken at 5 pixels ahead are picked together. Healing stops at 100, and
        // both food items count under Hp_Boost, giving 2.
        player.pickItem();
        assertEquals("healed to the top", 100, player.getHp());
        assertEquals(2, inventory.getItemQuantity(Item.Type.Hp_Boost));
        assertEquals(shuriken + 1, inventory.getItemQuantity(Item.Type.Shuriken));
        inventory.useItem(Item.Type.Shuriken);
        assertEquals(shuriken, inventory.getItemQuantity(Item.Type.Shuriken));
        // Every picked item has left the level, searched over bounds of ±1e9.
        assertTrue(game.level.getItems(-1e9, 1e9, -1e9, 1e9).isEmpty());
    }

    @Test
    public void restartClearsTheLevelAndKeepsMoreThanFiveShuriken() {
        Game game = Game.endless();
        game.foe(30);
        // Two shuriken are added to the starting stock. After restart the count is 7 and no
        // enemies remain.
        game.player.giveShuriken(2);
        game.level.restart();
        assertTrue(game.enemies().isEmpty());
        assertEquals(7, game.player.getInventory().getItemQuantity(Item.Type.Shuriken));
    }

    @Test
    public void aLowerScoreInALaterRunKeepsTheTopScore() {
        // best keeps the larger score per leaderboard through merge with Math::max and lives on
        // between tests, so it is cleared first.
        Games.Leaderboards.best.clear();
        for (int score : new int[]{12, 5}) {
            Game game = Game.endless();
            game.player.setScore(score);
            // Each run drops the player to height * 16 pixels, the map's bottom edge, and two
            // ticks record its score. Here the runs score 12, then 5.
            game.player.y = game.level.height * 16;
            game.tick(2);
        }
        // Both the TOPSCORE preference in UserPrefs and the leaderboard's best keep 12 after the
        // later 5.
        assertEquals("12", Phone.view(Phone.start(true, false).get()).getContext()
                .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("TOPSCORE", null));
        assertEquals(12L, (long) Games.Leaderboards.best.get("YOUR_LEADERBOARD_ID"));
    }

    @Test
    public void achievementsUnlockAtTheirScores() {
        Games.Achievements.unlocked.clear();
        Game game = Game.endless();
        int[] scores = {10, 50, 100, 200, 400, 500, 1000};
        int[] ids = {R.string.achievement1, R.string.achievement2, R.string.achievement3, R.string.achievement4,
                R.string.achievement5, R.string.achievement6, R.string.achievement7};
        for (int i = 0; i < scores.length; i++) {
            // One below each threshold unlocks nothing new, and the threshold itself unlocks the
            // matching id. For example, 49 leaves one id unlocked and 50 makes two.
            game.player.setScore(scores[i] - 1);
            game.tick(1);
            assertEquals(i, Games.Achievements.unlocked.size());
            game.player.setScore(scores[i]);
            game.tick(1);
            assertTrue(Games.Achievements.unlocked.contains(game.view.getResources().getString(ids[i])));
        }
    }

    @Test
    public void theCameraWaitsThenCatchesUpAlongTheGround() {
        Game game = Game.endless();
        // After 200 ticks to settle and a 100-pixel jump, the camera holds still for 14 ticks.
        // Within 40 more it sits at player x minus 84.
        game.tick(200);
        double camera = game.view.lastXOffSet;
        game.player.x += 100;
        game.tick(14);
        assertEquals(camera, game.view.lastXOffSet, 0);
        game.tick(40);
        assertEquals(game.player.getX() - 84, game.view.lastXOffSet, 0);
    }
}
