package com.cyletix.android.ui.setting;

import static app.util.SessionSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cyletix.android.R;
import com.cyletix.android.ui.team.TeamMessageActivity;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SessionSupport;

/**
 * The team messages screen, opened by its intent action: the notices the IM teams delivered,
 * newest first. (Its tests live here, with the other message screens of the settings area.)
 */
@RunWith(RobolectricTestRunner.class)
public class TeamMessageActivityTest {
    private SessionSupport session;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        session.logIn("10001");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private static TeamMessageActivity open() {
        Intent intent = new Intent("com.cyletix.android.TeamMessageActivity");
        intent.setComponent(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.getComponentName());
        assertEquals(TeamMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TeamMessageActivity.class, intent).setup().get();
    }

    /** Keeps a message in the IM store of the signed-in user. */
    private static void save(String sessionId, SessionTypeEnum type, String text) throws InterruptedException {
        NIMClient.getService(MsgService.class).saveMessageToLocal(
                MessageBuilder.createTextMessage(sessionId, type, text), false);
        Thread.sleep(2); // the next message is newer
    }

    /** The app's server sends a notice to a team the signed-in user is a member of. */
    private static void notice(String teamId, String text) throws InterruptedException {
        LocalImServer.addTeamMember(teamId, "im10001");
        LocalImServer.deliverMessage("notice", MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team, text));
        Thread.sleep(2); // the next message is newer
    }

    @Test
    public void showsTheTeamNoticesNewestFirst() throws Exception {
        notice("team1", "Maintenance tonight");
        save("im10002", SessionTypeEnum.P2P, "Hi there");
        notice("team2", "New gifts are in");

        TeamMessageActivity screen = open();
        await(() -> screen.findViewById(R.id.rv_team_msg).getVisibility() == View.VISIBLE);
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("New gifts are in", screen.adapter.getItem(0).getContent());
        assertEquals("Maintenance tonight", screen.adapter.getItem(1).getContent());
    }

    @Test
    public void noTeamSessionShowsTheEmptyNote() throws Exception {
        save("im10002", SessionTypeEnum.P2P, "Hi there");
        TeamMessageActivity screen = open();
        await(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, screen.adapter.getItemCount());
    }
}
