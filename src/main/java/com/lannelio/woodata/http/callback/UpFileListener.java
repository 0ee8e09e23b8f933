package com.lannelio.woodata.http.callback;

/**
 * Callbacks for a file upload: progress in percent and bytes, then the parsed result or an error.
 */
public interface UpFileListener<T> {
    void onProgressUpdate(int progress, long currentSize, long totalSize);

    void onSuccess(String path, T data);

    void onFailure(String path, int code, Throwable error);
}
