/*
 * Receives media picked through PictureHelper for a report. It stores the first file on the
 * ReportActivity and shows that image in the activity's image view.
 */
package report.callback;

import android.net.Uri;

import app.core.PictureHelper;
import app.ui.binding.ReportBinding;
import com.cyletix.android.ui.report.ReportActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class ReportMediaCallback implements PictureHelper.PictureCallback {

    public final ReportActivity activity;

    public ReportMediaCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        // Only the first converted file is kept, so the picker result must hold at least one item.
        List<File> files = PictureHelper.toFiles(list, activity.getContentResolver());
        activity.imageFile = files.get(0);

        // The image view is loaded from the stored file's path, parsed as a Uri.
        ReportActivity activity = this.activity;
        ((ReportBinding) activity.binding).ivImage.setImageURI(Uri.parse(activity.imageFile.getPath()));

    }
}
