package com.cyletix.android.ui.report;

import static app.util.SessionSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.userinfo.Gallery;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;


import app.ui.binding.ReportBinding;
import app.util.SessionSupport;

/**
 * Reporting a user, with the screen reached by the action com.cyletix.android.report: a reason,
 * an optional screenshot, and the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private SessionSupport session;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        session.logIn("10005");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** The report screen for the user, as the action resolves it; position 2 is the chat's menu. */
    private ReportActivity open(String userStringId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.cyletix.android.report").putExtra("userStringId", userStringId)
                .putExtra("position", 2);
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ReportActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    private static void chooseReason(ReportActivity screen, int index) {
        RecyclerView reasons = ((ReportBinding) screen.binding).reasonList;
        await(() -> reasons.findViewHolderForAdapterPosition(index) != null);
        reasons.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    private List<JsonObject> reports() {
        return (List) session.server.store().reports;
    }

    @Test
    public void reportWithAReasonReachesTheServer() {
        ReportActivity screen = open("s10002");
        chooseReason(screen, 2);
        ((ReportBinding) screen.binding).submitView.performClick();

        await(screen::isFinishing);
        assertEquals(1, reports().size());
        JsonObject report = reports().get(0);
        assertEquals("s10002", report.get("userStringId").getAsString());
        assertEquals("Harassment", report.get("reason").getAsString());
        assertEquals(2, report.get("position").getAsInt());
        assertEquals("s10005", report.get("reporter").getAsString());
        assertEquals(screen.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitWithoutAReasonAsksForOne() {
        ReportActivity screen = open("s10002");
        ((ReportBinding) screen.binding).submitView.performClick();
        SessionSupport.idle();

        assertEquals(screen.getString(R.string.report_choose_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(reports().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void screenshotIsUploadedBeforeTheReport() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screenshot.png");
        Files.copy(Paths.get(System.getProperty("apiserver.dir"), "media", "photo_2.png"), picture.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        ReportActivity screen = open("s10002");
        Gallery.pick(screen, ((ReportBinding) screen.binding).ivImage, picture);
        assertEquals(picture, screen.imageFile);

        chooseReason(screen, 0);
        ((ReportBinding) screen.binding).submitView.performClick();
        await(screen::isFinishing);
        assertEquals(1, session.server.store().uploads.size());
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                session.server.store().uploads.values().iterator().next());
        assertEquals(1, reports().size());
        assertEquals("Fake profile", reports().get(0).get("reason").getAsString());
    }

    @Test
    public void reportTheServerRefusesKeepsTheScreenOpen() {
        ReportActivity screen = open("s99999");
        chooseReason(screen, 1);
        ((ReportBinding) screen.binding).submitView.performClick();

        await(() -> screen.getString(R.string.network_is_not_available).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reports().isEmpty());
        assertFalse(screen.isFinishing());
    }
}
