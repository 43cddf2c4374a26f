/*
 * Stand-in for the Play Games services, which cannot be had here. It keeps the unlocked
 * achievement ids and the best score of each leaderboard on this device, and logs each.
 */
package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

    public static final AchievementBook Achievements = new AchievementBook();
    public static final LeaderboardBook Leaderboards = new LeaderboardBook();

    private Games() {
    }

    public static class AchievementBook {

        public final Set<String> unlocked = new LinkedHashSet<>();

        public void unlock(GoogleApiClient client, String id) {
            if (unlocked.add(id)) Log.i("Games", "achievement unlocked: " + id);
        }
    }

    public static class LeaderboardBook {

        public final Map<String, Long> best = new HashMap<>();

        public void submitScore(GoogleApiClient client, String leaderboard, long score) {
            best.merge(leaderboard, score, Math::max);
            Log.i("Games", "score " + score + " submitted to " + leaderboard);
        }
    }
}
