/*
 * Player variant that keeps all of Player's behaviour and only swaps in its own animation set and
 * shuriken-throw frames. Every assignment runs after the Player constructor returns, so these are
 * the sprites in place once construction ends.
 */
package com.valledex.gaijinninjasword.main.entity.mob.player;

import com.valledex.gaijinninjasword.main.activity.game.GameView;
import com.valledex.gaijinninjasword.main.graphics.AnimatedSprite;
import com.valledex.gaijinninjasword.main.graphics.SpriteSheet;
import com.valledex.gaijinninjasword.main.level.Level;

public class Kate extends Player{
    public Kate(GameView gameView, Level level) {
        super(gameView, level);

        player_idle = new AnimatedSprite(SpriteSheet.player_kate_idle,30);

        player_defend1 = new AnimatedSprite(SpriteSheet.player_kate_defend1, 30);
        player_defend2 = new AnimatedSprite(SpriteSheet.player_kate_defend2, 30);

        player_crouch = new AnimatedSprite(SpriteSheet.player_kate_crouch, 30);
        player_run = new AnimatedSprite(SpriteSheet.player_kate_running, 10);
        player_running_attack = new AnimatedSprite(SpriteSheet.player_kate_attack,7);
        player_special_attack = new AnimatedSprite(SpriteSheet.player_kate_strong_attack, 15);

        player_jump = new AnimatedSprite(SpriteSheet.player_kate_jump, 15);
        player_falling = new AnimatedSprite(SpriteSheet.player_kate_falling,20);

        player_standing_attack = new AnimatedSprite(SpriteSheet.player_kate_attack_stand, 7);
        player_standing_attack2 = new AnimatedSprite(SpriteSheet.player_kate_attack1, 7);

        // Standing and crouching throws both come from the stand_shuriken sheet, frames 0 and 1,
        // as single still sprites rather than animations.
        shurikenThrow = SpriteSheet.player_kate_stand_shuriken.getSprites()[0];
        shurikenThrowCrouch = SpriteSheet.player_kate_stand_shuriken.getSprites()[1];

    }
}
