package com.lannelio.woochat.custom;

import android.content.Intent;

import com.lannelio.woochat.agora.activities.PreviewStrategyUserCallback;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;

import java.io.File;
import java.util.Collections;

import app.chat3.PreviewVideoManager;
import app.core.UserRepo;

/**
 * Waits for the preview video of a strategy call that is already downloading, then loads the
 * sender and starts the call: from the downloaded file, or from the video's URL if the download
 * failed.
 */
public class PreviewDownloadCallback implements PreviewVideoManager.DownloadCallback {
    public final CustomPreviewNERTCMsgAttachment attachment;
    public final Object tag;
    public final String fromAccount;
    public final File file;
    public final Intent intent;
    public final PreviewLaunchCallback launchCallback;

    public PreviewDownloadCallback(CustomPreviewNERTCMsgAttachment attachment, Object tag, String fromAccount, File file,
                                   Intent intent, PreviewLaunchCallback launchCallback) {
        this.attachment = attachment;
        this.tag = tag;
        this.fromAccount = fromAccount;
        this.file = file;
        this.intent = intent;
        this.launchCallback = launchCallback;
    }

    @Override
    public void onSuccess() {
        launch(file.getAbsolutePath());
    }

    @Override
    public void onFailure() {
        launch(attachment.getVideoUrl());
    }

    private void launch(String video) {
        PreviewVideoManager.ManagerHolder.instance.removeCallback(attachment.getVideoID(), tag);
        UserRepo.UserRepoHolder.instance.getUsers(tag, Collections.singletonList(fromAccount),
                new PreviewStrategyUserCallback(intent, video, (int) attachment.getDuration(), launchCallback));
    }
}
