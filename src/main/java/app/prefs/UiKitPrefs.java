package app.prefs;

import android.content.SharedPreferences;
import mellalor.ChatConfig;

public class UiKitPrefs {

    // Preferences file name is "UIKit." followed by the logged-in IM account
    public static SharedPreferences getPrefs(){
        // Mode 0 is private mode, so the file is readable only by this app.
        return ChatConfig.appContext.getSharedPreferences(new StringBuilder("UIKit.").append(ChatConfig.currentAccount).toString(), 0);
    }
}
