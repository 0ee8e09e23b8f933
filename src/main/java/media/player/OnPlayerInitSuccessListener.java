/*
 * Callback that receives the IjkPlayer media player together with its init info once
 * initialization succeeds.
 */
package media.player;

import media.PlayerInitInfo;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface OnPlayerInitSuccessListener {
    void onInitSuccess(IMediaPlayer player, PlayerInitInfo info);
}
