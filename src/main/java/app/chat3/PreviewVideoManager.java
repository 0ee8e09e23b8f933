/*
 * Downloads preview videos on command and reports the outcome to registered listeners. The
 * notification observer parses a custom notification's JSON content. For id 1002 it passes
 * data.videoUrl and data.videoID to downloadFile, which stores the video under videoID in
 * DownloadManager's video directory once the name is checked to stay inside that directory.
 * downloadState records for each videoID whether a download is running (false) or has finished
 * (true); a failure removes the entry. Outcomes go to the callbacks registered for that videoID,
 * run on the main thread through DownloadFailureTask or DownloadSuccessTask.
 */
package app.chat3;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.core.DownloadManager;
import logging.AppLogger;

public class PreviewVideoManager {
    /**
     * Listener for one videoID's download result; it is called on the main thread.
     */
    public interface DownloadCallback {
        void onSuccess();
        void onFailure();
    }
    /**
     * The single instance is created when ManagerHolder is first used.
     */
    public static class ManagerHolder {
        public static PreviewVideoManager instance = new PreviewVideoManager();
    }

    /**
     * Main-thread handler through which result callbacks are posted.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps videoID to false while its download runs and to true after a successful copy. The entry
     * is absent when never started or after a failure.
     */
    public Map<String, Boolean> downloadState = new HashMap<>();
    /**
     * Maps videoID to a map of caller key to callback; a second addCallback with the same caller
     * key replaces the earlier callback.
     */
    public Map<String, Map<Object, DownloadCallback>> callbacks = new HashMap<>();


    public PreviewVideoManager() {}

    /**
     * Expects content shaped like {"id":1002,"data":{"videoUrl":…,"videoID":…}}. Any parse error
     * or missing field is caught and the notification is dropped without a log entry. That
     * includes a missing data object, which is read before id is checked.
     */
    public final Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            String content = notification.getContent();
            try {
                JSONObject json = new JSONObject(content);
                int id = json.getInt("id");
                JSONObject data = json.getJSONObject("data");
                if(id == 1002) {
                    AppLogger.log("PreviewVideoMsg","showCommandMessage=");

                    String videoUrl = data.getString("videoUrl");
                    String videoID = data.getString("videoID");

                    PreviewVideoManager.this.downloadFile(videoUrl,videoID);
                }
            }catch (Exception e){

            }
        }
    };

    /**
     * The per-videoID map is created on first registration.
     */
    public void addCallback(String key, Object callbackKey, DownloadCallback callback) {
        Map<Object, DownloadCallback> cbMap = callbacks.get(key);
        if (cbMap == null) {
            cbMap = new HashMap<>();
            callbacks.put(key, cbMap);
        }
        cbMap.put(callbackKey, callback);
    }

    /**
     * Removes the entry but keeps the per-videoID map, even when it becomes empty.
     */
    public void removeCallback(String key, Object callbackKey) {
        Map<Object, DownloadCallback> cbMap = callbacks.get(key);
        if (cbMap != null) {
            cbMap.remove(callbackKey);
        }
    }

    /**
     * True only while a download for that name is running; a finished (true) or unknown name gives
     * false.
     */
    public boolean isDownloading(String fileName) {
        return downloadState.containsKey(fileName) && !downloadState.get(fileName);
    }
    public void downloadFile(String videoUrl, String videoID) {
        AppLogger.log("PreviewVideoMsg","downloadFile=1="+videoUrl+"@"+videoID);

        // The file name comes straight from the notification, so it is checked for containment
        // before any use.
        File videoFile = new File(DownloadManager.getInstance().videoDir,videoID);
        // Rejects names that resolve outside the video directory, such as "../x"; no callback is
        // told.
        if(!isInsideDir(DownloadManager.getInstance().videoDir, videoFile)){
            AppLogger.log("PreviewVideoMsg","downloadFile=invalidName");

            return;
        }
        // An existing file ends the request without notifying callbacks.
        if(videoFile.exists()){
            AppLogger.log("PreviewVideoMsg","downloadFile=2");

            return;
        }

        // A true entry with no file on disk is cleared, so the video is fetched again. A false
        // entry means a download is already running, so this request is dropped.
        if(downloadState.containsKey(videoID) && downloadState.get(videoID)){
            downloadState.remove(videoID);
        }else if(downloadState.containsKey(videoID) && !downloadState.get(videoID)){
            //downloading
            AppLogger.log("PreviewVideoMsg","downloadFile=22");

            return;
        }

        AppLogger.log("PreviewVideoMsg","downloadFile=3");

        // The entry is marked as running before the download starts, so repeated commands for the
        // same videoID are dropped until it ends.
        downloadState.put(videoID, false);
        DownloadManager.getInstance().download(videoUrl, DownloadManager.getInstance().tag, null, new DownloadManager.DownloadCallback() {
            @Override
            public void onFailure() {
                AppLogger.log("PreviewVideoMsg","downloadFile=onDownloadFailed");

                notifyDownloadFail(videoID);
            }

            @Override
            public void onSuccess(String localPath) {
                AppLogger.log("PreviewVideoMsg","downloadFile=onDownloadSuccess");

                // Copies the downloaded file at localPath to videoDir/videoID; any failure along
                // the way is reported to the callbacks as a failed download.
                boolean isCopySuccess = false;
                File file = new File(localPath);
                if(file.exists()) {
                    try {
                        String dir = DownloadManager.getInstance().videoDir;
                        // An IOException from ensureDir is handled by the outer catch, which
                        // reports failure.
                        dir = DownloadManager.ensureDir(dir);

                        File outFile = new File(dir,videoID);
                        // Checked again against the directory that ensureDir returned.
                        if(!isInsideDir(dir, outFile)){
                            notifyDownloadFail(videoID);
                            return;
                        }
                        FileInputStream is = null;
                        FileOutputStream os = null;
                        try {
                            // A failed copy closes the streams and removes the partial output;
                            // the temporary file is deleted only after a successful copy.
                            is = new FileInputStream(localPath);
                            os = new FileOutputStream(outFile.getAbsolutePath());
                            // Copies in 1 KB chunks until read reports the end of the stream.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = is.read(buffer)) > 0) {
                                os.write(buffer, 0, length);
                            }
                            is.close();
                            os.close();
                            isCopySuccess = true;
                        } catch (Exception e) {
                            isCopySuccess = false;
                            closeQuietly(is);
                            closeQuietly(os);
                            outFile.delete();
                        }
                        if(isCopySuccess) {
                            file.delete();
                            notifyDownloadSuccess(videoID);
                        }else{
                            notifyDownloadFail(videoID);
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                        notifyDownloadFail(videoID);
                    }
                }else{
                    // A missing file at localPath counts as a failed download.
                    notifyDownloadFail(videoID);
                }

            }

            @Override
            public void onProgress(int progress) {
                AppLogger.log("PreviewVideoMsg","downloadFile=onDownloading="+progress);
            }
        });
    }

    /**
     * Closes c if it is non-null and ignores any IOException from close.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. Appending the separator
     * keeps out a sibling that shares the prefix: with base /data/v/, the file /data/video/a gives
     * false while /data/v/a gives true. If canonicalization throws, the result is false.
     */
    private static boolean isInsideDir(String dir, File file) {
        try {
            String base = new File(dir, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Removing the state lets a later command retry this videoID. The callbacks stay registered,
     * and the inner map is passed as is, so the task sees whatever the map holds when it runs.
     */
    public void notifyDownloadFail(String fileName) {
        AppLogger.log("PreviewVideoMsg","notifyDownloadFail="+fileName);

        downloadState.remove(fileName);
        Map<Object, DownloadCallback> cbMap = callbacks.get(fileName);
        if (cbMap != null) {
            handler.post(new DownloadFailureTask(this, cbMap));
        }
    }

    /**
     * Marks the videoID as finished, then posts onSuccess for its callbacks to the main thread.
     */
    public void notifyDownloadSuccess(String fileName) {
        AppLogger.log("PreviewVideoMsg","notifyDownloadSuc="+fileName);

        downloadState.put(fileName, true);
        Map<Object, DownloadCallback> cbMap = callbacks.get(fileName);
        if (cbMap != null) {
            handler.post(new DownloadSuccessTask(this, cbMap));
        }
    }

}
