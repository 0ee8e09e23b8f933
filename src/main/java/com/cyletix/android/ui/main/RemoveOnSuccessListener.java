/*
 * Calls VideoFragment.removeVideoById with the stored position only when the request succeeds;
 * start, failure and finish are ignored, so a failed request leaves the list as it was.
 */
package com.cyletix.android.ui.main;

import com.lannelio.woodata.http.callback.HttpResponeListener;

public class RemoveOnSuccessListener implements HttpResponeListener<Object> {

    public final int position;

    public final VideoFragment host;

    public RemoveOnSuccessListener(VideoFragment host, int position) {
        this.host = host;
        this.position = position;
    }


    @Override
    public void onStart(String url) {

    }

    @Override
    public void onSuccess(String url, Object date) {
        VideoFragment.removeVideoById(host, position);
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {

    }

    @Override
    public void onFinished() {

    }
}
