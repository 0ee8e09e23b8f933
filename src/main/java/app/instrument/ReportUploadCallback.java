/*
 * Handles the reply to a batched upload of instrument reports. When the response's c is null and
 * its JSON body d has success true, each report's a is passed to FeatureSender.send. Kind 0 does
 * this inside a CrashShield guard on InstrumentCache: it does nothing while the shield is active
 * and routes any throwable to handleCrash. Any other kind runs the same steps with no guard.
 */
package app.instrument;

import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import java.util.List;

import graph.GraphRequestBatch;

import org.json.JSONException;
import org.json.JSONObject;

import reportfiles.FeatureSender;
import crashguard.CrashShield;
import app.camera.ArrayPool;

public final class ReportUploadCallback implements GraphRequestBatch.Callback {
    public final int kind;
    public final List reports;

    public ReportUploadCallback(List list, int kind) {
        this.kind = kind;
        reports = list;
    }

    @Override
    public final void onResponse(GraphResponse graphResponse) {
        int i = kind;
        List list;
        if (i == 0) {
            List list2 = reports;
            if (!CrashShield.isCrashing(InstrumentCache.class)) {
                try {
                    ArrayPool.checkNotNullParameter(list2, "$validReports");
                    try {
                        if (graphResponse.c == null) {
                            JSONObject jSONObject = graphResponse.d;
                            // A null body yields null, which is compared with Boolean.TRUE and so
                            // sends nothing. A body without a success key throws JSONException
                            // before the loop starts, and the callback returns quietly.
                            if (ArrayPool.equalsSafe(jSONObject != null ? Boolean.valueOf(jSONObject.getBoolean("success")) : null, Boolean.TRUE)) {
                                for (InstrumentData instrumentData : (Iterable<InstrumentData>) list2) {
                                    FeatureSender.send(instrumentData.a);
                                }
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        return;
                    }
                } catch (Throwable th) {
                    CrashShield.handleCrash(th, InstrumentCache.class);
                    return;
                }
            }
            return;
        }
        // Unlike kind 0, a throwable other than JSONException here reaches the caller of
        // onResponse.
        list = reports;
        ArrayPool.checkNotNullParameter(list, "$validReports");
        try {
            if (graphResponse.c == null) {
                JSONObject jSONObject2 = graphResponse.d;
                if (ArrayPool.equalsSafe(jSONObject2 != null ? Boolean.valueOf(jSONObject2.getBoolean("success")) : null, Boolean.TRUE)) {
                    for (InstrumentData instrumentData2 : (Iterable<InstrumentData>) list) {
                        FeatureSender.send(instrumentData2.a);
                    }
                }
            }
        } catch (JSONException e2) {
        }
    }
}
