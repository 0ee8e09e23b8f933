/*
 * Relays the result of a single-user greeting request to PrevalentViewModel, tagged with the grid
 * position of the row that sent it. Success is tracked as a say_hi event and posted to
 * helloLiveData. Failure is wrapped in an ErrorData carrying the code and the position and posted
 * to sayHiErrorLiveData, where PopularFragment branches on the code.
 */
package app.hot;

import com.cyletix.android.ui.prevalent.PrevalentViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.analytics.AnalyticsReporter;

public class SayHelloCallback extends HttpResponeListenerImpl {

    public final PrevalentViewModel model;
    public final long userId;
    public final int position;

    public SayHelloCallback(PrevalentViewModel model, long userId, int position) {
        this.model = model;
        this.userId = userId;
        this.position = position;
    }


    @Override
    public void onSuccess(String s, Object body) {
        HelloRe re = (HelloRe) body;
        super.onSuccess(s, re);
        AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("say_hi", 0, userId);

        // The position is written onto the reply so the helloLiveData observer can mark that row
        // as greeted.
        re.position = position;
        model.helloLiveData.setValue(re);
    }

    @Override
    public void onFailure(String s, int i, Throwable e) {
        super.onFailure(s, i, e);
        ErrorData errorData = new ErrorData(i, e.getMessage(), s);
        // The position is stored in data so that a code-27 failure can still mark the right row as
        // greeted.
        errorData.data = position;
        model.sayHiErrorLiveData.setValue(errorData);
    }
}
