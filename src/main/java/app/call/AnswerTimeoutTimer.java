/*
 * Counts down the wait for the peer after answering: when it runs out and onUserJoined has not set
 * remoteJoined, it reports a call error, and either way it leaves the call.
 */
package app.call;

import android.os.CountDownTimer;

public class AnswerTimeoutTimer extends CountDownTimer {

    public final SwCallHelper helper;

    public AnswerTimeoutTimer(SwCallHelper helper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.helper = helper;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (!helper.remoteJoined) {
            helper.uiCallback.onCallError();
        }
        helper.leaveCall(null);
    }
}
