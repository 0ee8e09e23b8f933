/*
 * In-memory cache of user profiles keyed by account, filled from bulk loads and change
 * notifications. updateUserInfos stores every given user and logs the affected accounts. Only for
 * change notifications does it post a MessageDispatchTask with those accounts to the shared
 * ChatListenerHub handler. userInfoObserver feeds change events in with isUserInfoChange true,
 * while StatusCodes.buildUserCache calls it with false after clearing the map. pendingCallbacks
 * holds per-account requesters that UserInfoCallbackWrapper notifies and then removes.
 */
package mellalor;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util3.StringConcat;
import logging.AppLogger;
import nim.chat.ChatListenerHub;
import nim.chat.MessageDispatchTask;

public class RecentContactCache {
    
    /**
     * A later entry for the same account overwrites the earlier one, so the map keeps the newest
     * profile.
     */
    public Map<String, NimUserInfo> userInfos = new ConcurrentHashMap<>();
    
    /**
     * Maps each account to the callbacks waiting on a profile fetch; UserInfoCallbackWrapper
     * removes the whole entry after answering it.
     */
    public Map<String, List<RequestCallback<NimUserInfo>>>
          pendingCallbacks = new ConcurrentHashMap<>();
    
    public Observer<List<NimUserInfo>> userInfoObserver =
          new Observer<List<NimUserInfo>>() {
              @Override
              public void onEvent(List<NimUserInfo> users) {
                  if (users != null && !users.isEmpty()) {
                      updateUserInfos(users, true);
                  }
              }
          };
    
    public final void updateUserInfos(List<NimUserInfo> users, boolean isUserInfoChange) {
        if (users != null && !users.isEmpty()) {
            
            Iterator userIterator = users.iterator();
            
            while (userIterator.hasNext()) {
                NimUserInfo user = (NimUserInfo) userIterator.next();
                
                userInfos.put(user.getAccount(), user);
            }
            
            // Example: profiles for a, b, a give accounts [a, b, a] in list order, while the map
            // ends with two entries.
            List<String> accounts =
                  users.isEmpty() ? null : new ArrayList(users.size());
            if (accounts != null) {
                Iterator iterator = users.iterator();
    
                while (iterator.hasNext()) {
                    NimUserInfo user = (NimUserInfo) iterator.next();
        
                    accounts.add(user.getAccount());
                }
                
            }
            
            
            int defaultValue = StatusCodes.DEFAULT;
            StringBuilder sb = StringConcat.concat("on userInfo changed", " : ");
            
            for (Iterator iterator2 = ((List<String>) accounts).iterator(); iterator2
                  .hasNext(); ) {
                String account = (String) iterator2.next();
                
                sb.append(account);
                sb.append(" ");
            }
            AppLogger.d("nim_user_cache", sb.append(new StringBuilder(", total size=").append(((List<String>) accounts).size()).toString()).toString());
            
            // Bulk loads pass false, so rebuilding the cache notifies no listeners.
            if (isUserInfoChange && !((List<String>) accounts).isEmpty()) {
                // The hub is created on first use from ChatConfig.appContext.
                if (ChatConfig.kitOptions == null) {
                    ChatConfig.kitOptions = new ChatListenerHub(ChatConfig.appContext);
                }
                ChatListenerHub hub = ChatConfig.kitOptions;
                synchronized (hub) {
                    hub.handler.post(new MessageDispatchTask(hub, (List<String>) accounts));
                }
            }
        }
    }
    
    public static class InstanceHolder{
        
        public static final RecentContactCache instance =
              new RecentContactCache();
    }
}
