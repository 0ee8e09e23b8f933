/*
 * Callback that receives the user-id list MessageDispatchTask passes on unchanged.
 */
package nim.chat;

import java.util.List;

public interface ConnectionObserver {

    void onUserIds(List<String> userIds);
}
