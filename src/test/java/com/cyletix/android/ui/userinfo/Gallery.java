package com.cyletix.android.ui.userinfo;

import static app.util.SessionSupport.nextStarted;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The photo picker as the upload and report tests use it. The gallery can't be driven here: after
 * the app has opened the picker, the picked file goes to the listener the app gave the picker,
 * as the picker does.
 */
public final class Gallery {
    private Gallery() {
    }

    /** Clicks the view, checks that the picker opened and picks the file. */
    public static void pick(Activity screen, View view, File file) throws Exception {
        // The picker ignores a second opening within 800 ms of the clock, which restarts with
        // each test while this field stays.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000L);
        PictureSelectionConfig.listener = null;
        view.performClick();
        assertTrue(nextStarted(screen).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }
}
