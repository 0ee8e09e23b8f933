/*
 * Relays the outcome of a report file upload to ReportViewModel. A failure becomes a request
 * error, and success sets uploadResult.
 */
package report.callback;

import com.cyletix.android.ui.report.ReportViewModel;
import com.lannelio.woodata.http.callback.UpFileListener;

public class ReportUploadCallback implements UpFileListener<Object> {

    public final ReportViewModel model;

    public ReportUploadCallback(ReportViewModel model) {
        this.model = model;
    }

    @Override
    public void onProgressUpdate(int progress, long currentSize, long totalSize) {

    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
        // Passes -1 as the code together with the error message and the file path. The upload's
        // own code argument is not forwarded.
        model.onRequestError(-1, error.getMessage(), path);
    }

    @Override
    public void onSuccess(String path, Object result) {
        // Observers receive the fixed string "response". The result argument is not passed on.
        model.uploadResult.setValue("response");
    }
}
