/*
 * Groups unrelated static helpers. They cover color blending in linear sRGB and ROM detection
 * through reflective system-property reads. They also handle instant-messaging login and chat
 * launching, lazily created shared executors, and error reporting to a backend endpoint. The rest
 * check permissions together with app-ops and format an object's identity. Most helpers stand
 * alone; the EMUI, MIUI and Flyme checks all go through getSystemProperty, and isEmotionUi3 and
 * isMiui6OrLater first test isEmui or isMiui.
 */
package app.util3;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woochat.chat.http.SessionCustomization;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.ReportErrorReq;

import app.core.UserRepo;
import app.network.ApiClient;
import executors.CallbackExecutor;
import executors.HandlerScheduledExecutor;
import executors.IoExecutor;
import executors.MainThreadExecutor;
import mathutil.MathUtils;
import nim.chat.ChatListenerHub;
import mellalor.ChatConfig;
import mellalor.LoginCallbackWrapper;
import openchat.OpenChatCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogUtils {
    public static String cachedString;

    // blends RGB in linear space; alpha is interpolated directly
    public static int blendColors(float fraction, int color1, int color2) {
        // Identical colors return at once, which skips the sRGB round trip and the rounding drift
        // it could add.
        if (color1 == color2) {
            return color1;
        }
        // Each channel is pulled out with a shift and a 0xff mask and scaled to 0..1. RGB is then
        // linearised so the blend happens in linear light, while alpha stays as is.
        float startA = ((float) ((color1 >> 24) & 0xff)) / 255.0f;
        float startR = srgbToLinear(((float) ((color1 >> 16) & 0xff)) / 255.0f);
        float startG = srgbToLinear(((float) ((color1 >> 8) & 0xff)) / 255.0f);
        float startB = srgbToLinear(((float) (color1 & 0xff)) / 255.0f);
        float endR = srgbToLinear(((float) ((color2 >> 16) & 0xff)) / 255.0f);
        float endG = srgbToLinear(((float) ((color2 >> 8) & 0xff)) / 255.0f);
        float endB = srgbToLinear(((float) (color2 & 0xff)) / 255.0f);
        float a = MathUtils.interpolate((((float) ((color2 >> 24) & 0xff)) / 255.0f), startA, fraction, startA);
        float r = MathUtils.interpolate(endR, startR, fraction, startR);
        float g = MathUtils.interpolate(endG, startG, fraction, startG);
        float b = MathUtils.interpolate(endB, startB, fraction, startB);
        // The blended channels are gamma-encoded back to sRGB and scaled to 0..255 before
        // rounding.
        float r255 = linearToSrgb(r) * 255.0f;
        float g255 = linearToSrgb(g) * 255.0f;
        float b255 = linearToSrgb(b) * 255.0f;
        // The channels are reassembled as ARGB: alpha in bits 24-31, red 16-23, green 8-15 and
        // blue 0-7. The OR order is irrelevant because the bit fields do not overlap.
        int alpha = Math.round(a * 255.0f) << 24;
        int rgb = Math.round(r255) << 16 | alpha | Math.round(g255) << 8;
        return Math.round(b255) | rgb;
    }

    /**
     * Applies the sRGB encoding curve: a linear segment at or below 0.0031308, above it
     * 1.055·f^(1/2.4) − 0.055. Example: 0.5 gives about 0.735.
     */
    public static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) (Math.pow((double) f, 0.4166666567325592d) * 1.055f - 0.055f);
    }
    /**
     * Inverse of linearToSrgb: at or below 0.04045 it divides by 12.92, above it returns ((f +
     * 0.055) / 1.055)^2.4. Example: 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((double) ((f + 0.055f) / 1.055f), 2.4000000953674316d);
    }

    /**
     * Returns null when the stored JSON string is absent, empty or not valid JSON, so callers must
     * check for null. Mode 0 is the private shared-preferences mode.
     */
    public static JSONObject getPrivateConfig(Context context) {
        String configJson = context.getSharedPreferences("nim_demo_private_config", 0).getString("private_config_json", null);
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }
        try {
            return new JSONObject(configJson);
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * android.os.SystemProperties is a hidden class, so it is reached by reflection. Passing the
     * class as the receiver works because get is static. On any failure the stack trace is printed
     * and defaultValue is returned.
     */
    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{property, defaultValue});
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * True when the EMUI version contains "EmotionUI_3.0", equals "EmotionUI 3", or contains
     * "EmotionUI_3.1". On a non-EMUI device both reads yield "", which matches none of these.
     */
    public static boolean isEmotionUi3() {
        String emuiOs = isEmui() ? getSystemProperty("ro.build.version.emui", "") : "";
        boolean isEmotionUi3 = emuiOs.contains("EmotionUI_3.0");
        if (!isEmotionUi3) {
            String version = isEmui() ? getSystemProperty("ro.build.version.emui", "") : "";
            isEmotionUi3 = "EmotionUI 3".equals(version) || version.contains("EmotionUI_3.1");
        }
        return isEmotionUi3;
    }



    /**
     * Any non-empty MIUI version name counts as MIUI.
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }


    public static boolean isFlyme4() {
        // The display id is used only when its lowercase form contains "flyme"; otherwise version
        // is empty and the method returns false.
        String version = getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme") ? getSystemProperty("ro.build.display.id", "") : "";
        if (!version.isEmpty()) {
            try {
                // The major digit is at index 9 when the id contains "os" and at index 6
                // otherwise. Example: "Flyme OS 4.5" reads '4' at index 9, giving true; "Flyme
                // 5.1" reads '5' at index 6. A non-digit there falls into the catch and yields
                // false.
                return version.toLowerCase().contains("os") ? Integer.valueOf(version.substring(9, 10)).intValue() >= 4 : Integer.valueOf(version.substring(6, 7)).intValue() >= 4;
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }

    public static boolean isMiui6OrLater() {
        // The version name is read only on MIUI; otherwise it is empty and the method returns
        // false.
        String miui6Later = isMiui() ? getSystemProperty("ro.miui.ui.version.name", "") : "";
        if (!miui6Later.isEmpty()) {
            try {
                // The first character is dropped before parsing. Example: "V12" parses 12, which
                // is at least 6, so the result is true; a non-numeric remainder is caught and
                // yields false.
                return Integer.valueOf(miui6Later.substring(1)).intValue() >= 6;
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }

    /**
     * Check if this device runs EMUI.
     */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

    /**
     * Starts the login through the SDK's AuthService and attaches the caller's callback wrapped in
     * LoginCallbackWrapper. The returned future lets the caller abort the login.
     */
    public static AbortableFuture<LoginInfo> loginWithCallback(LoginInfo info, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(info);
        future.setCallback(new LoginCallbackWrapper(callback));
        return future;
    }
    /**
     * Launches by implicit action only; if no activity handles the action, startActivity throws
     * ActivityNotFoundException.
     */
    public static void openDiamondRecharge(Activity activity) {
        Intent intent=new Intent("com.cyletix.android.diamondrecharge");
        activity.startActivity(intent);
    }
    public static void openVipPage(Activity activity) {
        Intent intent=new Intent("com.cyletix.android.vip");
        activity.startActivity(intent);
    }

    /**
     * Uses the view's application window token, so any view in the window can dismiss the
     * keyboard. Nothing happens when the input method reports it is inactive.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Lazily creates the shared IoExecutor. The fast path reads without locking; the slow path
     * checks again under the class lock so that concurrent first callers create only one instance.
     */
    public static Executor getIoExecutor() {
        IoExecutor executor;
        if (IoExecutor.instance != null) {
            executor = IoExecutor.instance;
        } else {
            synchronized (IoExecutor.class) {
                if (IoExecutor.instance == null) {
                    IoExecutor.instance = new IoExecutor();
                }
            }
            executor = IoExecutor.instance;
        }
        return executor;
    }


    /**
     * Same lazy pattern as getIoExecutor, but the executor wraps a Handler on the main Looper, so
     * tasks it runs are posted to the UI thread.
     */
    public static ScheduledExecutorService getScheduledExecutor() {
        ScheduledExecutorService executor;
        if (MainThreadExecutor.instance != null) {
            executor = MainThreadExecutor.instance;
        } else {
            synchronized (MainThreadExecutor.class) {
                if (MainThreadExecutor.instance == null) {
                    MainThreadExecutor.instance = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
                }
            }
            executor = MainThreadExecutor.instance;
        }
        return executor;
    }
    /**
     * Same lazy pattern again, for the shared CallbackExecutor.
     */
    public static Executor getCallbackExecutor() {
        Executor executor;
        if (CallbackExecutor.instance != null) {
            executor = CallbackExecutor.instance;
        } else {
            synchronized (CallbackExecutor.class) {
                if (CallbackExecutor.instance == null) {
                    CallbackExecutor.instance = new CallbackExecutor();
                }
            }
            executor = CallbackExecutor.instance;
        }
        return executor;
    }

    /**
     * The detail is recordId + ",time=" + the current time as yyyy-MM-dd HH:mm:ss. The time is
     * always formatted in GMT+08, whatever the device zone. A null recordId is appended as "null"
     * by StringBuilder.
     */
    public static void reportError(String scene, String type, int code, String recordId){
        ReportErrorReq req = new ReportErrorReq();
        req.scene = scene;
        req.type = type;
        req.code = code;
        StringBuilder builder = StringConcat.concat(recordId, ",time=");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        req.detail = builder.append(dateFormat.format(new Date())).toString();
        // Sent without a lifecycle owner and with a null callback argument.
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/Gix6S7ZQep1MZ5D1LaJ6Lg==/OvG6R-Jkg3ZjaoBi2ZxmmQ==", req, Object.class, null);
    }

    /**
     * Lazily creates the ChatListenerHub from the application context and caches it in
     * ChatConfig.kitOptions. Later calls return the cached hub.
     */
    public static ChatListenerHub getDefaultInstance() {
        if(ChatConfig.kitOptions == null){
            ChatConfig.kitOptions = new ChatListenerHub(ChatConfig.appContext);
        }

        return ChatConfig.kitOptions;
    }

    /**
     * Opens the one-to-one chat screen. CLEAR_TOP | SINGLE_TOP reuses an existing chat activity
     * instead of stacking a new one.
     */
    public static void openP2PChat(Context context, UserBean userBean, IMMessage message){
        // 定制化信息
        SessionCustomization customization = ChatConfig.sessionCustomization;

        Intent intent = new Intent();
        intent.putExtra("customization", customization);
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String id = userBean.imId;
        // With a known IM id the activity starts at once. Otherwise the user for the message's
        // session id is fetched and the intent is handed to OpenChatCallback, so message must be
        // non-null on that path.
        if(id != null){
            // 启动
            intent.putExtra("account", id);
            intent.putExtra("userBean", userBean);
            context.startActivity(intent);
        }else{
            ArrayList<String> requests = new ArrayList<>();
            requests.add(message.getSessionId());
            UserRepo.UserRepoHolder.instance.getUsers(new Object(), requests, new OpenChatCallback(intent, context));
        }
    }

    /**
     * Maps the four Surface rotation constants to 0, 90, 180 and 270 degrees; any other value
     * throws.
     */
    public static int surfaceRotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return  0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return  180;
            case Surface.ROTATION_270:
                return  270;
            default:
                // Unexpected display rotation.
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }

    /**
     * Returns 0 when granted. It returns -1 when the runtime permission is denied or no package
     * can be found, and -2 when the permission is granted but its app-op is not allowed.
     */
    public static int hasPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String pkgName = context.getPackageName();
        int noteProxyOpNoThrow = context.checkPermission(permission, pid, uid);
        if (noteProxyOpNoThrow == -1) {
            return -1;
        }
        String appOp = null;
        // permissionToOp exists from API 23. Below that appOp stays null and the method returns 0
        // after the plain permission check alone.
        if (Build.VERSION.SDK_INT >= 23) {
            appOp = AppOpsManager.permissionToOp(permission);
        }
        if (appOp == null) {
            return 0;
        }
        // Without a package name the first package sharing this uid is used; if there is none, the
        // result is -1.
        if (pkgName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            pkgName = packagesForUid[0];
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // noteProxyOpNoThrow returns AppOpsManager.MODE_ALLOWED (0) when the op is allowed;
            // any other mode maps to -2.
            noteProxyOpNoThrow = ((AppOpsManager) context.getSystemService(AppOpsManager.class)).noteProxyOpNoThrow(appOp, pkgName);
        } else {
            noteProxyOpNoThrow = 1;
        }
        return noteProxyOpNoThrow == 0 ? 0 : -2;
    }

    /**
     * Writes the class name, '{' and the hex identity hash, e.g. "CaptureNode{1b6d3586". A null
     * object is written as "null".
     */
    public static void appendObjectIdentity(Object object, StringBuilder builder) {
        if (object == null) {
            builder.append("null");
        } else {
            // Appends e.g. "CaptureNode", instead of "CaptureNode@1234".
            String className = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the fully qualified name is cut
            // after its last dot. Example: "com.x.Foo$1" becomes "Foo$1".
            if (className.length() <= 0) {
                className = object.getClass().getName();
                final int i = className.lastIndexOf('.');
                if (i > 0) {
                    className = className.substring(i + 1);
                }
            }
            builder.append(className).append('{').append(
                    Integer.toHexString(System.identityHashCode(object)));
        }
    }

}
