/*
 * Keeps one GSY video manager per string key in a static map, and each manager plays through an
 * Exo2PlayerManager. getOrCreate hands out the instance for a key. The static helpers pause,
 * resume or release instances by exact key or by key substring, and they call the instance's
 * listener first when one is set.
 */
package app.player;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlaybackTracker extends GSYVideoBaseManager {

    public static Map<String, PlaybackTracker> players = new HashMap<>();

    /**
     * A null or empty key throws. An unknown key gets a new tracker that is stored in the map, so
     * repeat calls with that key return the same instance.
     */
    public synchronized static PlaybackTracker getOrCreate(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key is not empty");
        }
        PlaybackTracker gsyVideoManager = players.get(key);
        if (null == gsyVideoManager) {
            gsyVideoManager = new PlaybackTracker();
            players.put(key, gsyVideoManager);
        }
        return gsyVideoManager;
    }

    public PlaybackTracker() {
        super();
        init();
    }

    @Override
    public IPlayerManager createPlayerManager() {
        return new Exo2PlayerManager();
    }

    /**
     * Matching is by substring, so key "feed" hits both "feed_1" and "newsfeed". The entries stay
     * in the map.
     */
    public static void pauseMatching(String key) {
        if (players.size() > 0) {
            for (Map.Entry<String, PlaybackTracker> entry : players.entrySet()) {
                if (entry.getKey().contains(key)) {
                    PlaybackTracker player = entry.getValue();
                    Objects.requireNonNull(player);
                    if (getOrCreate(entry.getKey()).listener() != null) {
                        getOrCreate(entry.getKey()).listener().onVideoPause();
                    }
                }
            }
        }
    }

    /**
     * release keeps entries in the map, so clear() is the step that empties it.
     */
    public static void releaseAll() {
        if (players.size() > 0) {
            for (Map.Entry<String, PlaybackTracker> entry : players.entrySet()) {
                release(entry.getKey());
            }
        }
        players.clear();
    }

    /**
     * An unknown key first gets a new tracker registered, and the entry stays in the map after
     * release.
     */
    public static void release(String key) {
        if (getOrCreate(key).listener() != null) {
            getOrCreate(key).listener().onCompletion();
        }
        getOrCreate(key).releaseMediaPlayer();
    }

    /**
     * Keys are removed after the loop because removing them during entry-set iteration throws
     * ConcurrentModificationException.
     */
    public static void releaseMatching(String key) {
        if (players.size() > 0) {
            ArrayList<String> matching = new ArrayList<>();
            for (Map.Entry<String, PlaybackTracker> entry : players.entrySet()) {
                if (entry.getKey().contains(key)) {
                    release(entry.getKey());
                    matching.add(entry.getKey());
                }
            }
            for (String matchingKey : matching) {
                players.remove(matchingKey);
            }
        }
    }

    /**
     * It checks containsKey first, so it never creates a tracker.
     */
    public static void resume(String key) {
        if (players.size() > 0) {
            if (players.containsKey(key)) {
                Objects.requireNonNull(players.get(key));
                if (getOrCreate(key).listener() != null) {
                    getOrCreate(key).listener().onVideoResume();
                }
            }
        }
    }
}
