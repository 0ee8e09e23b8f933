package app.prefs;

import android.content.SharedPreferences;
import android.support.v4.media.b_2;

import app.config.ChatConfig;

public class UiKitPrefs {

    // Preferences file name is "UIKit." followed by the configured suffix
    public static SharedPreferences getPrefs(){
        // Mode 0 is private mode, so the file is readable only by this app.
        return ChatConfig.context.getSharedPreferences(b_2.a("UIKit.").append(ChatConfig.prefsSuffix).toString(), 0);
    }
}
