package com.lannelio.wooui.views.playloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyletix.android.ui.match.MatchCallActivity;
import com.lannelio.woodata.entities.response.ClientMatchRe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The jump game: a tap starts it, the head jumps from platform to platform, the last one reports the match. */
@RunWith(RobolectricTestRunner.class)
public class PlayLoadingViewTest {

    @Test
    public void playingToTheLastPlatformReportsTheMatch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // As a host's layout would: the view inflates its game layout, then finishes inflating.
        PlayLoadingView game = new PlayLoadingView(activity);
        game.onFinishInflate();
        parent.addView(game, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(parent);
        List<ClientMatchRe> reported = new ArrayList<>();
        game.setOnPlayLoadingListener(new MatchCallActivity.PlayLoadingCallback() {
            @Override
            public void setMatchView(ClientMatchRe matchResult) {
                reported.add(matchResult);
            }

            @Override
            public void showWaitPop() {
            }
        });
        game.setUpGame();
        // The first two platforms never carry gold, and the list holds 100 of them.
        assertEquals(100, game.adapter.getItemCount());
        assertTrue(!game.adapter.getItem(0).hasGold && !game.adapter.getItem(1).hasGold);
        game.matchResult = new ClientMatchRe();
        game.targetIndex = 2;
        game.canJump = true;
        shadowOf(Looper.getMainLooper()).idle();

        game.binding.clickJumpView.performClick();
        for (int i = 0; i < 100 && reported.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, reported.size());
        assertSame(game.matchResult, reported.get(0));
        assertEquals(2, game.currentIndex);
    }
}
