/*
 * Handles the say-hi request for one video at a list position. Success records a say_hi analytics
 * event for the video's user and posts a SayHiBack with the video, response and position. Failure
 * posts an ErrorData whose data field holds the position, so observers can tell which item failed.
 */
package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.VideoBean;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.entities.vmbean.SayHiBack;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.analytics.AnalyticsReporter;

public class SayHiCallback extends HttpResponeListenerImpl {

    public final VideoViewModel viewModel;

    public final VideoBean video;

    public final int position;

    public SayHiCallback(VideoViewModel viewModel, VideoBean video, final int position) {
        this.viewModel = viewModel;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {
        // The base handling runs before the error is published.
        super.onFailure(url, errorCode, error);
        ErrorData data = new ErrorData<>(errorCode, error.getMessage(), url);
        data.data = position;
        viewModel.sayHiFailure.setValue(data);
    }

    @Override
    public void onSuccess(String url, Object date) {
        HelloRe rsp = (HelloRe)date;
        super.onSuccess(url, rsp);
        // video.user must be non-null, or this throws before sayHiResult is set.
        AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("say_hi", 0L, video.user.userId);
        SayHiBack back = new SayHiBack(video, rsp, position);
        viewModel.sayHiResult.setValue(back);
    }
}
