package com.cyletix.android.ui.userinfo;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.main.MineFragment;
import com.cyletix.android.ui.main.UploadPhotoActivity;
import com.lannelio.wooui.ui.ScanImageActivity;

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
import java.nio.file.Path;
import java.nio.file.Paths;

import apiserver.Store;
import app.util.SessionSupport;

/**
 * The own avatar (from the Me tab's prompt, form field "icon") and the own photos (form field
 * "image"), with the picked file handed over as the picker would (Gallery).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private SessionSupport session;
    private MainActivity main;
    /** A picture the "gallery" holds. */
    private File picture;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        main = session.logIn("10004");
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Path source = Paths.get(System.getProperty("apiserver.dir"), "media", "photo_1.png");
        Files.copy(source, picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** The Me tab's avatar prompt, for a user with no own avatar yet, opens the avatar screen. */
    private UploadAvatarActivity openAvatarScreen() {
        main.binding.bottomNav.setSelectedItemId(R.id.tab_mine);
        MineFragment mine = (MineFragment) main.fragments.get(3);
        await(() -> mine.avatarPopupWindow != null && mine.avatarPopupWindow.popupWindow.isShowing());
        mine.avatarPopupWindow.commitText.performClick();
        Intent intent = nextStarted(main);
        assertEquals(UploadAvatarActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UploadAvatarActivity.class, intent).setup().get();
    }

    @Test
    public void avatarPickedFromTheGalleryBecomesTheUsersAvatar() throws Exception {
        UploadAvatarActivity screen = openAvatarScreen();

        Gallery.pick(screen, screen.binding.icon, picture);
        await(() -> screen.avatarUrl != null);
        Store.User me = session.me();
        assertTrue(me.customAvatar);
        assertTrue(screen.avatarUrl, screen.avatarUrl.endsWith(me.icon));
        String name = me.icon.substring(me.icon.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), session.server.store().uploads.get(name));
    }

    @Test
    public void avatarUploadThatFailsSaysSo() throws Exception {
        UploadAvatarActivity screen = openAvatarScreen();
        session.server.stop();

        Gallery.pick(screen, screen.binding.icon, picture);
        await(() -> screen.getString(R.string.upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, screen.avatarUrl);
    }

    @Test
    public void photoPickedFromTheGalleryIsAddedToTheGrid() throws Exception {
        UploadPhotoActivity screen = Robolectric.buildActivity(UploadPhotoActivity.class).setup().get();
        // The "add" cell first, then the user's two photos.
        await(() -> screen.photos != null && screen.photoAdapter.getItemCount() == 3);
        RecyclerView grid = screen.binding.contentView;
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);

        Gallery.pick(screen, grid.findViewHolderForAdapterPosition(0).itemView, picture);
        await(() -> screen.photos.size() == 3 && screen.photoAdapter.getItemCount() == 4);
        Store.Photo added = session.me().photos.get(2);
        assertTrue(screen.photos.get(2).url.endsWith(added.url));
        String name = added.url.substring(added.url.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), session.server.store().uploads.get(name));
    }

    @Test
    public void photoInTheGridOpensTheImageViewerAtThatPhoto() {
        UploadPhotoActivity screen = Robolectric.buildActivity(UploadPhotoActivity.class).setup().get();
        RecyclerView grid = screen.binding.contentView;
        await(() -> screen.photos != null && grid.findViewHolderForAdapterPosition(2) != null);

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = nextStarted(screen);
        assertEquals(ScanImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((java.util.List<?>) intent.getSerializableExtra("list")).size());
        // The "add" cell comes first, so the grid's third cell is the second photo.
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    @Test
    public void photoListThatFailsToLoadShowsTheErrorView() {
        session.server.stop();
        UploadPhotoActivity screen = Robolectric.buildActivity(UploadPhotoActivity.class).setup().get();
        await(() -> screen.binding.errorView.root.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.contentView.getVisibility());
        assertEquals(screen.getString(R.string.network_is_not_available), ShadowToast.getTextOfLatestToast());
    }
}
