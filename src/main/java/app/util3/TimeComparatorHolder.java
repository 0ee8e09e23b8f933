/*
 * A single Comparator class whose kind field selects one of eight orderings, each exposed as a
 * shared constant. compare switches on kind and casts both arguments to the type that kind
 * expects, so mismatched arguments throw ClassCastException. Kinds 0, 1 and 7 compare in this
 * class; kinds 2 to 6 delegate to static helpers of their libraries. Any kind outside 0 to 6 falls
 * through to the contact-time ordering of RECENT_CONTACT_TIME.
 */
package app.util3;

import androidx.camera.core.impl.Config;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaPageLoader;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.lannelio.woochat.entities.MsgBoxBean;

import java.util.Comparator;

import records.TimedRecord;

public final class TimeComparatorHolder implements Comparator {
    public final int kind;
    public static final TimeComparatorHolder CONFIG_KEY = new TimeComparatorHolder(0);
    public static final TimeComparatorHolder TIMESTAMP = new TimeComparatorHolder(1);
    public static final TimeComparatorHolder INTEGER = new TimeComparatorHolder(2);
    public static final TimeComparatorHolder CACHE_SPAN = new TimeComparatorHolder(3);
    public static final TimeComparatorHolder FOLDER = new TimeComparatorHolder(4);
    public static final TimeComparatorHolder DELETE_OPTION = new TimeComparatorHolder(5);
    public static final TimeComparatorHolder PACKET = new TimeComparatorHolder(6);
    public static final TimeComparatorHolder RECENT_CONTACT_TIME = new TimeComparatorHolder(7);

    public TimeComparatorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    final public int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Config.a_2 left = (Config.a_2) first;
                Config.a_2 right = (Config.a_2) second;
                // Orders by the natural compareTo of the values returned by a().
                return left.a().compareTo(right.a());
            }
            case 1: {
                // newest first; records without a timestamp sort last
                TimedRecord left = (TimedRecord) first;
                TimedRecord right = (TimedRecord) second;
                Long leftTime = left.timestamp;
                Long rightTime = right.timestamp;
                if (leftTime != null) {
                    if (rightTime == null) {
                        return -1;
                    }
                    // Example: left 200 and right 100 gives -1, so the newer left sorts first;
                    // equal timestamps give 0.
                    if (rightTime.longValue() >= leftTime.longValue()) {
                        return rightTime.longValue() == leftTime.longValue() ? 0 : 1;
                    }
                    return -1;
                }
                // When left has no timestamp the result is 0 if right also lacks one, and 1
                // otherwise, which puts left after the timestamped record.
                return rightTime == null ? 0 : 1;
            }
            case 2:
                return DefaultTrackSelector.a((Integer) first, (Integer) second);
            case 3:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) first, (CacheSpan) second);
            case 4:
                return LocalMediaPageLoader.a((LocalMediaFolder) first, (LocalMediaFolder) second);
            case 5:
                return com.netease.nimlib.d.c.i.c_2.d((MsgDeleteSelfOption) first, (MsgDeleteSelfOption) second);
            case 6:
                return com.netease.nimlib.d.e.e.j_2.c((com.netease.nimlib.push.packet.b.c_2) first,
                        (com.netease.nimlib.push.packet.b.c_2) second);
            default: {
                // most recent contact first
                MsgBoxBean left = (MsgBoxBean) first;
                MsgBoxBean right = (MsgBoxBean) second;
                // Uses the sign of the difference rather than returning it, since a long cannot be
                // returned as int. Example: left 500 and right 300 give diff 200, so -1 puts left
                // first.
                long diff = left.recentContact.getTime() - right.recentContact.getTime();
                if (diff == 0L) {
                    return 0;
                }
                return diff > 0L ? -1 : 1;
            }
        }
    }
}
