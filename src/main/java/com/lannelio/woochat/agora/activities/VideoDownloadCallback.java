/*
 * Receives the result of a clip download started for a preview. On either outcome it first
 * unregisters itself from PreviewVideoManager using the token it was added with, then calls
 * launchPreview. Success passes the downloaded file's absolute path, and failure passes the owning
 * VideoFileCallback's tag in its place.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.woodata.entities.UserBean;

import app.chat3.PreviewVideoManager;
import logging.AppLogger;

import java.io.File;

public class VideoDownloadCallback implements PreviewVideoManager.DownloadCallback {

    public final VideoFileCallback fileCallback;
    /**
     * Identity key used with addCallback, so removeCallback removes exactly this registration.
     */
    public final Object cardToken;
    public final UserBean user;
    public final File file;

    public VideoDownloadCallback(VideoFileCallback fileCallback, Object cardToken, UserBean user, File file) {
        this.fileCallback = fileCallback;
        this.cardToken = cardToken;
        this.user = user;
        this.file = file;
    }

    @Override
    public void onFailure() {
        PreviewVideoManager.ManagerHolder.instance.removeCallback(fileCallback.videoUrl, cardToken);
        AppLogger.log("PreviewVideoMsg", "startMeNoFile=onFail");
        PreviewVideoStrategyActivity.launchPreview(user, fileCallback.intent, fileCallback.tag, fileCallback.duration, fileCallback.request);
    }

    @Override
    public void onSuccess() {
        PreviewVideoManager.ManagerHolder.instance.removeCallback(fileCallback.videoUrl, cardToken);
        AppLogger.log("PreviewVideoMsg", "startMeNoFile=onSuccess");
        PreviewVideoStrategyActivity.launchPreview(user, fileCallback.intent, file.getAbsolutePath(), fileCallback.duration, fileCallback.request);
    }
}
