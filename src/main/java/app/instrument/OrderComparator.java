/*
 * Compares either instrument reports or exoplayer Format objects, as chosen by the kind fixed at
 * construction. Kind 0 delegates to the first report's a method under a CrashShield guard on
 * InstrumentCache; any other kind hands the pair to BaseTrackSelection.a. The static block builds
 * the two shared instances, with kinds 0 and 1.
 */
package app.instrument;

import com.facebook.internal.instrument.InstrumentData;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import crashguard.CrashShield;

import java.util.Comparator;

import app.camera.ArrayPool;

public final class OrderComparator implements Comparator {
    public static final OrderComparator reportOrder;
    public static final OrderComparator bitrateOrder;
    /**
     * Only 0 takes the report branch; every other value, not just 1, falls to the Format branch.
     */
    public final int kind;

    @Override
    public final int compare(Object o, Object o2) {
        switch (kind) {
            case 0:
                // Orders instrument reports; yields 0 while the crash shield is active
                InstrumentData instrumentData = (InstrumentData) o;
                InstrumentData instrumentData2 = (InstrumentData) o2;
                InstrumentCache instrumentCache = InstrumentCache.INSTANCE;
                int result = 0;
                if (!CrashShield.isCrashing(InstrumentCache.class)) {
                    try {
                        ArrayPool.checkNotNull(instrumentData2, "o2");
                        result = instrumentData.a(instrumentData2);
                    } catch (Throwable th) {
                        // The throwable is reported instead of rethrown and result stays 0, so a
                        // failing pair compares as equal.
                        CrashShield.handleCrash(th, InstrumentCache.class);
                    }
                }
                return result;
            default:
                return BaseTrackSelection.a((Format) o, (Format) o2);
        }
    }

    static {
        reportOrder = new OrderComparator(0);
        bitrateOrder = new OrderComparator(1);
    }

    public OrderComparator(int kind) {
        this.kind = kind;
    }
}
