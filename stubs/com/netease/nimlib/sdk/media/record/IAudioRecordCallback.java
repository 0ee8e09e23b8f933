// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.media.record;

import java.io.File;

/** Recording events, on the main thread. */
public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    /** audioLength in milliseconds. */
    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    /** The recording stopped at the maximum length; handleEndRecord decides what to keep. */
    void onRecordReachedMaxTime(int maxTime);
}
