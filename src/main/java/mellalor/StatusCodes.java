/*
 * Holds a DEFAULT constant and the routine that rebuilds the shared user cache from every profile
 * that the SDK's UserService returns.
 */
package mellalor;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.Objects;

import logging.AppLogger;

public class StatusCodes {
    
    public static final int DEFAULT;
    
    static {
        DEFAULT = 0;
    }
    
    
    public static void buildUserCache() {
        if (ChatConfig.uiKit != null) {
            RecentContactCache.InstanceHolder.instance.userInfos.clear();
        }
        // ChatConfig.uiKit must be set; when it is null, the cache is left as it is and this
        // throws NullPointerException.
        Objects.requireNonNull(ChatConfig.uiKit);
        
        RecentContactCache cache = RecentContactCache.InstanceHolder.instance;
        Objects.requireNonNull(cache);
        
        // Passing false means a rebuild dispatches no change events.
        cache.updateUserInfos(NIMClient
              .getService(UserService.class).getAllUserInfo(), false);
        
        
        AppLogger.d("nim_user_cache", "build NimUserInfoCache completed" + ", users count = " + cache.userInfos.size());
    }
    
}
