/*
 * Turns incoming custom notifications into hint updates on stored chat messages. The listener
 * parses each notification's JSON content and hands its type and data object to
 * handleNotification, which acts only on type 1003. It looks up the target message locally by
 * uuid, stores the hint text in that message's local extension and persists it, then posts events
 * so the UI can refresh. Parse errors and missing keys are swallowed by the listener's catch-all,
 * so a malformed notification is dropped silently.
 */
package app.call2;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;

import app.event.MessageHintEvent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woodata.event.LocationUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomNotificationHandler {

    /**
     * Reads a custom notification's content as {"id": type, "data": {...}}; content that is not
     * such JSON is ignored.
     */
    public final Observer<CustomNotification> listener = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // getInt and getJSONObject throw when "id" or "data" is missing, and any JSONException
            // from handleNotification also lands in the catch below.
            try {
                JSONObject content = new JSONObject(notification.getContent());
                handleNotification(content.getInt("id"), content.getJSONObject("data"));
            } catch (Exception ignored) {
            }
        }
    };

    private CustomNotificationHandler() {
    }

    public final void handleNotification(int type, JSONObject jsonObject) throws JSONException {
        if (type == 1003) {
            String uuid;
            // optString yields "" for a missing key, so an absent or empty realMsgUuid falls back
            // to targetMsgId; if that is also missing, getString throws and the notification is
            // dropped.
            if (!TextUtils.isEmpty(jsonObject.optString("realMsgUuid"))) {
                uuid = jsonObject.getString("realMsgUuid");
            } else {
                uuid = jsonObject.getString("targetMsgId");
            }

            final String str = jsonObject.getString("hintStr");

            final ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(uuid);
            // Blocking local query by uuid; it runs on whatever thread delivered the notification.
            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(arrayList);
            if (messages.size() > 0) {
                IMMessage message = messages.get(0);
                Map<String, Object> map = message.getLocalExtension();
                // A message with no local extension yet gets a fresh map, so the hint is still
                // stored.
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put("warnHintStr", jsonObject.getString("hintStr"));
                // The extension is only saved once updateIMMessage persists the modified message.
                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new LocationUpdateEvent<>(message));
                EventBus.getDefault().post(new MessageHintEvent<>(message));
            } else {
                // The message is not stored locally, so only the uuid and hint text are broadcast.
                EventBus.getDefault().post(new MessageHintEvent<>(uuid, str));
            }
        }

    }

    public static class InstanceHolder {
        public static CustomNotificationHandler INSTANCE = new CustomNotificationHandler();
    }
}
