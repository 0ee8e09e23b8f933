/*
 * Static slots holding one session and one recent-contact customization for the whole process;
 * each is null until assigned.
 */
package chat.session;

import com.lannelio.woochat.chat.http.RecentCustomization;
import com.lannelio.woochat.chat.http.SessionCustomization;

public class CustomizationHolder {
    public static SessionCustomization sessionCustomization;
    public static RecentCustomization recentCustomization;
}
