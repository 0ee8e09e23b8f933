/*
 * Forwards a tap on a video player's back button to the activity held by the adapter's callback.
 * It does nothing while the adapter has no callback set, and it treats the callback as a
 * VideoPlayActivity.PlayerCallback.
 */
package app.adapter;

import android.view.View;

import com.cyletix.android.ui.video_play.VideoPlayActivity;

public class BackClickListener implements View.OnClickListener {

    public final VideoPlayAdapter adapter;

    public BackClickListener(VideoPlayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        VideoPlayAdapter.BackClickCallback listener = adapter.listener;
        if (listener != null) {
            ((VideoPlayActivity.PlayerCallback) listener).activity.onBackClick(v);
        }
    }
}
