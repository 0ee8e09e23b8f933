/*
 * Base player that holds an optional init-success listener and passes it the media player and init
 * info when initialization succeeds.
 */
package media.player;

import media.PlayerInitInfo;

public abstract class BasePlayer2 implements PlayerController {
    public OnPlayerInitSuccessListener mPlayerInitSuccessListener;

    public OnPlayerInitSuccessListener getPlayerPreparedSuccessListener() {
        return mPlayerInitSuccessListener;
    }

    public void initSuccess(PlayerInitInfo playerInitInfo) {
        // With no listener set, a successful init is not reported anywhere.
        if (null != mPlayerInitSuccessListener) {
            mPlayerInitSuccessListener.onInitSuccess(getMediaPlayer(), playerInitInfo);
        }
    }

    public void setPlayerInitSuccessListener(OnPlayerInitSuccessListener playerInitSuccessListener) {
        mPlayerInitSuccessListener = playerInitSuccessListener;
    }
}
