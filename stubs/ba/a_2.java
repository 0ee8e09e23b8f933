// Plain stand-in for the Branch SDK (Branch event, shrunk name ba.a_2).
package ba;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.Defines;
import io.branch.referral.ServerRequest;

import org.json.JSONObject;

/**
 * An event for Branch, with its properties. The stand-in knows none of Branch's named standard
 * events, so every event is a custom one.
 */
public class a_2 {
    private final String name;
    /** True for one of Branch's standard events. */
    public final boolean b = false;
    /** The event's properties. */
    public final JSONObject d = new JSONObject();
    /** The event's custom data. */
    public final JSONObject e = new JSONObject();

    public a_2(String name) {
        this.name = name;
    }

    /** The request that logs this event. */
    public class a_3 extends ServerRequest {

        public a_3(Context context, Defines.RequestPath path) {
            super(context);
        }

        /** There is no server to log the event to, so it is dropped. */
        @Override
        protected void handleLocally(Branch branch) {
        }
    }
}
