/*
 * Takes the first user from a UserRepo load, downloads the resource named by sourceKey into the
 * download manager's cache directory, and then opens the strategy video screen. The download only
 * decides which path the screen receives: the path handed to onSuccess, or the original sourceKey
 * if the download fails. A null or empty list, or a failed user load, starts nothing.
 */
package com.lannelio.woochat.agora.activities;

import android.content.Intent;

import com.lannelio.woodata.entities.UserBean;

import app.core.DownloadManager;
import app.core.UserRepo;
import logging.AppLogger;

import java.util.List;

public class VideoStrategyUserCallback implements UserRepo.UserListCallback {
    public final VideoStrategyActivity.LaunchInfo callback;
    public final Intent intent;
    public final int requestCode;
    public final String sourceKey;

    public VideoStrategyUserCallback(String str, Intent intent, int i, VideoStrategyActivity.LaunchInfo launchInfo) {
        this.sourceKey = str;
        this.intent = intent;
        this.requestCode = i;
        this.callback = launchInfo;
    }

    @Override // app.core.UserRepo.UserListCallback
    public void onUsersLoaded(List<UserBean> list) {
        if (list != null && list.size() > 0) {
            // userBean is final so the anonymous download callback can still use it after this
            // method returns.
            final UserBean userBean = list.get(0);
            DownloadManager downloadManager = DownloadManager.getInstance();
            downloadManager.download(sourceKey, downloadManager.cacheDir, null, new DownloadManager.DownloadCallback() {
                @Override
                public void onSuccess(String str) {
                    VideoStrategyActivity.start(userBean, intent, str, requestCode, callback);
                    AppLogger.log("VideoStrategyActivity", "onDownloadSuccess:" + VideoStrategyUserCallback.this.sourceKey);
                }

                @Override
                public void onFailure() {
                    // A failed download still starts the screen, passing sourceKey in place of a
                    // downloaded path.
                    VideoStrategyActivity.start(userBean, intent, sourceKey, requestCode, callback);
                    AppLogger.log("VideoStrategyActivity", "onDownloadFailed:" + VideoStrategyUserCallback.this.sourceKey);
                }

                @Override
                public void onProgress(int i) {
                    AppLogger.log("VideoStrategyActivity", "onDownloading:" + i);
                }
            });
        }
    }

    @Override // app.core.UserRepo.UserListCallback
    public void onLoadFailed() {
    }
}
