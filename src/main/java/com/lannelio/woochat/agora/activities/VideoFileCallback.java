/*
 * Continues startPreviewFromMessage once the user lookup returns. It takes the first user and
 * looks for the clip in the download directory, using the video URL string as the file name. If
 * the file exists, the preview launches straight away. Otherwise a VideoDownloadCallback is
 * registered under a new token, and a download starts only when none is already running for that
 * URL, so requests that overlap share one download.
 */
package com.lannelio.woochat.agora.activities;

import android.content.Intent;

import com.lannelio.woodata.entities.UserBean;

import app.core.UserRepo;
import app.core.DownloadManager;
import app.chat3.PreviewVideoManager;
import logging.AppLogger;

import java.io.File;
import java.util.List;

public class VideoFileCallback implements UserRepo.UserListCallback {

    public final String videoUrl;
    public final Intent intent;
    public final int duration;
    public final PreviewVideoStrategyActivity.CallRequest request;
    /**
     * Carries the pid from startPreviewFromMessage; it is the first downloadFile argument and the
     * fallback passed to launchPreview on download failure.
     */
    public final String tag;

    public VideoFileCallback(String videoUrl, Intent intent, int duration, PreviewVideoStrategyActivity.CallRequest request, String tag) {
        this.videoUrl = videoUrl;
        this.intent = intent;
        this.duration = duration;
        this.request = request;
        this.tag = tag;
    }

    @Override
    public void onUsersLoaded(List<UserBean> users) {
        // A null or empty result ends the flow with no preview, just as onLoadFailed does.
        if (users != null && users.size() > 0) {
            UserBean user = users.get(0);
            File file = new File(DownloadManager.getInstance().videoDir, videoUrl);
            Object cardToken = new Object();
            VideoDownloadCallback downloadCallback = new VideoDownloadCallback(this, cardToken, user, file);
            AppLogger.log("PreviewVideoMsg", "startMeNoFile=2");
            if (file.exists()) {
                AppLogger.log("PreviewVideoMsg", "startMeNoFile=3");
                PreviewVideoStrategyActivity.launchPreview(user, intent, file.getAbsolutePath(), duration, request);
            } else if (PreviewVideoManager.ManagerHolder.instance.isDownloading(videoUrl)) {
                AppLogger.log("PreviewVideoMsg", "startMeNoFile=4");
                PreviewVideoManager.ManagerHolder.instance.addCallback(videoUrl, cardToken, downloadCallback);
            } else {
                AppLogger.log("PreviewVideoMsg", "startMeNoFile=5");
                PreviewVideoManager.ManagerHolder.instance.addCallback(videoUrl, cardToken, downloadCallback);
                PreviewVideoManager.ManagerHolder.instance.downloadFile(tag, videoUrl);
            }
        }
    }

    @Override
    public void onLoadFailed() {

    }
}
