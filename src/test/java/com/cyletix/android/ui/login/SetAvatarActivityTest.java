package com.cyletix.android.ui.login;

import static com.cyletix.android.ui.login.LoginFlow.assertOpens;
import static app.util.SessionSupport.await;
import static com.cyletix.android.ui.login.LoginFlow.click;
import static com.cyletix.android.ui.login.LoginFlow.lastToast;
import static com.cyletix.android.ui.login.LoginFlow.launch;
import static com.cyletix.android.ui.login.LoginFlow.next;
import static com.cyletix.android.ui.login.LoginFlow.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyletix.android.R;
import com.cyletix.android.ui.login_index.LoginIndexActivity;
import com.cyletix.android.ui.main.MainActivity;
import com.lannelio.woodata.local.KeyValueData;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import app.util.SessionSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import apiserver.Store;

/** The last step of a new Google user's sign-up: upload an avatar or skip, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SetAvatarActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LoginFlow flow;
    private LoginIndexActivity index;
    private CompleteUserInfoActivity complete;

    @Before
    public void setUp() throws Exception {
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** A new Google user completes the profile and lands on this screen. */
    private SetAvatarActivity newGoogleUser() throws Exception {
        index = launch(LoginIndexActivity.class);
        index.onToken("google-avatar");
        complete = next(index, CompleteUserInfoActivity.class);
        click(complete, R.id.iv_male);
        click(complete, R.id.tv_next);
        return next(complete, SetAvatarActivity.class);
    }

    /** Opens the gallery from the avatar and picks a picture there. */
    private byte[] pickPicture(SetAvatarActivity screen) throws Exception {
        click(screen, R.id.iv_avatar);
        assertTrue(started(screen).getComponent().getClassName().endsWith("PictureSelectorActivity"));
        File picture = folder.newFile("me.png");
        Files.copy(Paths.get(System.getProperty("apiserver.dir", "stubs/apiserver"), "media", "avatar_5.png"),
                picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        SessionSupport.idle();
        return Files.readAllBytes(picture.toPath());
    }

    @Test
    public void uploadedAvatarEndsOnMainAndClosesLoginScreens() throws Exception {
        SetAvatarActivity screen = newGoogleUser();
        byte[] picture = pickPicture(screen);
        click(screen, R.id.tv_upload);

        assertOpens(screen, MainActivity.class);
        Store.User user = flow.server.store().userByToken(screen.loginRe.accessToken);
        assertTrue(user.customAvatar);
        assertArrayEquals(picture, flow.server.store().uploads.get(user.icon.substring(user.icon.lastIndexOf('/') + 1)));
        assertEquals(user.imToken, KeyValueData.getInstance().getNimToken());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertTrue(screen.isFinishing());
        assertTrue(complete.isFinishing());
        assertTrue(index.isFinishing());
    }

    @Test
    public void skipEndsOnMainWithoutAvatar() throws Exception {
        SetAvatarActivity screen = newGoogleUser();
        click(screen, R.id.tv_skip);

        assertOpens(screen, MainActivity.class);
        Store.User user = flow.server.store().userByToken(screen.loginRe.accessToken);
        assertFalse(user.customAvatar);
        assertEquals(user.accessToken, KeyValueData.getInstance().getLoginToken());
        assertEquals(user.imToken, KeyValueData.getInstance().getNimToken());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void uploadWithoutPictureAsksForOne() throws Exception {
        SetAvatarActivity screen = newGoogleUser();
        click(screen, R.id.tv_upload);

        assertEquals("Please select a picture", lastToast());
        assertTrue(flow.server.store().uploads.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void imLoginRefusedAfterUploadShowsFailureAndStays() throws Exception {
        SetAvatarActivity screen = newGoogleUser();
        pickPicture(screen);
        // The IM server no longer accepts the token the app holds.
        LocalImServer.register(screen.loginRe.user.imId, "replaced");
        click(screen, R.id.tv_upload);

        await(() -> "Login failed".equals(lastToast()));
        assertNull(screen.loadingDialog);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("", KeyValueData.getInstance().getNimToken());
    }

    @Test
    public void imLoginRefusedOnSkipShowsFailureAndStays() throws Exception {
        SetAvatarActivity screen = newGoogleUser();
        LocalImServer.register(screen.loginRe.user.imId, "replaced");
        click(screen, R.id.tv_skip);

        await(() -> "Login failed".equals(lastToast()));
        assertNull(screen.loadingDialog);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
