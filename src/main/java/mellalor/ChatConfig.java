/*
 * Process-wide static holders for chat state: the app Context, the logged-in account and shared
 * helpers. Nothing here sets them. LoginCallbackWrapper sets currentAccount, and
 * RecentContactCache creates kitOptions on first use.
 */
package mellalor;

import android.content.Context;

import com.lannelio.woochat.chat.http.RecentCustomization;
import com.lannelio.woochat.chat.http.SessionCustomization;

import app.chat3.ContextHolder;
import app.service.AppDataHelper;
import nim.chat.ChatListenerHub;
import nim.chat.RecordConfig;

public final class ChatConfig {
    
    public static Context appContext;
    
    public static String currentAccount;
    
    public static AppDataHelper optionsProvider;
    
    public static RecentCustomization recentCustomization;
    
    public static SessionCustomization sessionCustomization;
    
    /**
     * StatusCodes.buildUserCache needs this to be non-null.
     */
    public static RecordConfig uiKit;
    
    public static ContextHolder contextProvider;
    
    public static ChatListenerHub kitOptions;
}
