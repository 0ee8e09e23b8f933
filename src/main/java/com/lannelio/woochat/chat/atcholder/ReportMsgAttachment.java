package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * An analytics event that the server asks the app to report (name, properties and the reporters
 * to use).
 */
public class ReportMsgAttachment extends CustomAttachment {
    private final String name;
    private final HashMap<String, Object> property;
    private final boolean branch;
    private final Boolean firebase;
    private final boolean paySuccess;
    private final boolean afInApp;

    public ReportMsgAttachment(String name, HashMap<String, Object> property, boolean branch, Boolean firebase,
                               boolean paySuccess, boolean afInApp) {
        super(TYPE_REPORT);
        this.name = name;
        this.property = property;
        this.branch = branch;
        this.firebase = firebase;
        this.paySuccess = paySuccess;
        this.afInApp = afInApp;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, Object> getProperty() {
        return property;
    }

    public boolean isBranch() {
        return branch;
    }

    public Boolean isFirebase() {
        return firebase;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public boolean isAfInApp() {
        return afInApp;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("name", name).put("property", property == null ? null : new JSONObject(property)).put("branch", branch)
                .put("firebase", firebase).put("paySuccess", paySuccess).put("afInApp", afInApp);
    }
}
