/*
 * Sends a tracked event through the Branch SDK. trackEvent wraps the given text in an event object
 * and stores the text under two keys. It picks the standard or custom request path from a flag on
 * the event. The request is passed on only when Branch.i() is non-null, and it carries the
 * application field, so that field must be set first.
 */
package app.util;

import android.app.Application;

import io.branch.referral.Branch;
import io.branch.referral.Defines;

import org.json.JSONException;

import ba.a_2;

public class BranchEventTracker {

    public Application application;

    public static class SingletonHolder {
        public static BranchEventTracker instance = new BranchEventTracker();
    }


    public void trackEvent(String content) {
        a_2 branchEvent = new a_2(content);
        // A JSON failure is only printed, so the event is still sent without that entry.
        try {
            branchEvent.e.put(content, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = Defines.Jsonkey.Description.getKey();
        try {
            branchEvent.d.put(key, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Application application = this.application;
        Defines.RequestPath path = branchEvent.b ? Defines.RequestPath.TrackStandardEvent : Defines.RequestPath.TrackCustomEvent;
        if (Branch.i() != null) {
            Branch.i().k(branchEvent.new a_3(application, path));
        }
    }
}
