package com.cyletix.android.ui.vip;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.main.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.VisitorsActivityBinding;
import app.util.SessionSupport;

/** The visitors entry of the Me tab: locked visitors for a non-VIP, the visitors themselves for a VIP. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsActivityTest {
    private SessionSupport session;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        main = session.logIn("10001");
        // Maria (s10002) looked at the profile.
        session.me().visitors.put(10002L, System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Taps the visitors entry of the Me tab and returns the screen it starts. */
    private Intent tapVisitors() {
        ((MineFragment) main.fragments.get(3)).binding.llVisitors.performClick();
        return nextStarted(main);
    }

    private static String firstVisitorName(VisitorsActivityBinding views) {
        views.visitors.measure(0, 0);
        views.visitors.layout(0, 0, 1000, 1000);
        return ((TextView) views.visitors.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_visitor_name)).getText().toString();
    }

    @Test
    public void nonVipSeesHowManyVisitedButNotWhoAndIsOfferedVip() {
        Intent intent = tapVisitors();
        assertEquals(VisitorsActivity.class.getName(), intent.getComponent().getClassName());
        VisitorsActivity screen = Robolectric.buildActivity(VisitorsActivity.class, intent).setup().get();
        VisitorsActivityBinding views = (VisitorsActivityBinding) screen.binding;
        await(() -> views.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("1 people visited you", views.visitorCount.getText().toString());
        assertEquals("", firstVisitorName(views));

        views.unlock.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void vipSeesTheVisitors() {
        session.me().vipUntil = System.currentTimeMillis() + 86_400_000L;
        Intent intent = tapVisitors();
        assertEquals(RecentVisitorsActivity.class.getName(), intent.getComponent().getClassName());
        RecentVisitorsActivity screen = Robolectric.buildActivity(RecentVisitorsActivity.class, intent).setup().get();
        VisitorsActivityBinding views = (VisitorsActivityBinding) screen.binding;
        await(() -> views.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Maria", firstVisitorName(views));
        assertEquals(View.GONE, views.unlock.getVisibility());
    }
}
