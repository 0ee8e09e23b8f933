package app.chat3;

import android.app.Fragment;
import android.graphics.Path;
import android.os.Handler;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.h_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import binding.BindingHolder;
import cache.CacheKey;
import concurrent.NodeSlot;
import config.ChatConfig;
import geometry.Point;
import intrinsics.ArrayPool;
import queue.Node;
import result.QueryResult;
import svgpath.CommandSet;
import text.TextReplace;
import text.TextSearch;
import tuple.Pair;

/**
 * 多用途持有类，first/second 的含义由 type 决定
 */
public class PathHolder implements BindingHolder {
    public static PathHolder instance;

    public final int type;
    public Object first;
    public Object second;


    /**
     * Type 8 keeps an androidx Fragment in first; the constructor below keeps a platform Fragment
     * in second.
     */
    public PathHolder(androidx.fragment.app.Fragment fragment) {
        type = 8;
        ArrayPool.checkNotNullParameter(fragment, "fragment");
        first = fragment;
    }


    public PathHolder(Fragment fragment) {
        type = 8;
        ArrayPool.checkNotNullParameter(fragment, "fragment");
        second = fragment;
    }

    /**
     * Meaningful only for type 3, where first and second are both cache maps.
     */
    public Map<CacheKey, h_2<?>> selectMap(boolean second) {
        return (Map<CacheKey, h_2<?>>) (second ? this.second : this.first);
    }

    /**
     * Type 9: first is the path string and second caches the parsed Path, so the string is parsed
     * once and later calls copy the cached result.
     */
    public void fillPath(Path toPath) {
        ArrayPool.checkNotNullArgument(toPath, "toPath");
        Path cachedPath = (Path) this.second;
        if (cachedPath != null) {
            toPath.set(cachedPath);
        } else {
            Path path = new Path();
            // Command letters are returned as tokens. For example, "M10 20L30 40" yields "M", "10
            // 20", "L", "30 40".
            StringTokenizer st = new StringTokenizer((String) this.first, "MLHVCSQRAZmlhvcsqraz", true);
            // Numbers that appear before any command are applied with an empty command and draw
            // nothing.
            String cm = "";
            while (st.hasMoreTokens()) {
                String s = st.nextToken();
                ArrayPool.checkNotNullExpressionValue(s, "segment");
                if (s.length() == 0) continue;
                if (CommandSet.commands.contains(s)) {
                    cm = s;
                    // Only Z and z are applied at once, since they take no numbers. Other letters
                    // wait for the number token that follows.
                    if (!ArrayPool.areEqual(s, "Z"))
                        if (!ArrayPool.areEqual(s, "z")) continue;
                    applyCommand(path, s, new StringTokenizer("", ""));
                } else applyCommand(path, cm, new StringTokenizer(s, " "));
            }
            this.second = path;
            toPath.set(path);
        }
    }

    public void applyCommand(Path pa, String cm, StringTokenizer st) {
        // Up to six numbers are read and extras are ignored. Missing ones stay 0. A parse error
        // stops reading but keeps the values already parsed.
        float val1 = 0.0f, val2 = 0.0f, val3 = 0.0f, val4 = 0.0f, val5 = 0.0f, val6 = 0.0f;
        int i = 0;
        try {
            while (st.hasMoreTokens()) {
                String s = st.nextToken();
                ArrayPool.checkNotNullExpressionValue(s, "s");
                if (s.length() == 0) continue;
                if (i == 0) val1 = Float.parseFloat(s);
                if (i == 1) val2 = Float.parseFloat(s);
                if (i == 2) val3 = Float.parseFloat(s);
                if (i == 3) val4 = Float.parseFloat(s);
                if (i == 4) val5 = Float.parseFloat(s);
                if (i == 5) val6 = Float.parseFloat(s);
                i++;
            }
        } catch (Exception ignored) {
        }
        // Each call starts point at 0,0, so H uses y 0 and V uses x 0 unless an M in this same
        // call set it. S, A, T and R draw nothing here.
        Point point = new Point(0, 0, 0);
        if (ArrayPool.areEqual(cm, "M")) {
            pa.moveTo(val1, val2);
            point = new Point(val1, val2, 0);
        } else if (ArrayPool.areEqual(cm, "m")) {
            pa.rMoveTo(val1, val2);
            point = new Point(point.x + val1, point.y + val2, 0);
        }
        if (ArrayPool.areEqual(cm, "L")) pa.lineTo(val1, val2);
        else if (ArrayPool.areEqual(cm, "l")) pa.rLineTo(val1, val2);
        if (ArrayPool.areEqual(cm, "C")) pa.cubicTo(val1, val2, val3, val4, val5, val6);
        else if (ArrayPool.areEqual(cm, "c")) pa.rCubicTo(val1, val2, val3, val4, val5, val6);
        if (ArrayPool.areEqual(cm, "Q")) pa.quadTo(val1, val2, val3, val4);
        else if (ArrayPool.areEqual(cm, "q")) pa.rQuadTo(val1, val2, val3, val4);
        if (ArrayPool.areEqual(cm, "H")) pa.lineTo(val1, point.y);
        else if (ArrayPool.areEqual(cm, "h")) pa.rLineTo(val1, 0.0f);
        if (ArrayPool.areEqual(cm, "V")) pa.lineTo(point.x, val1);
        else if (ArrayPool.areEqual(cm, "v")) pa.rLineTo(0.0f, val1);
        if (ArrayPool.areEqual(cm, "Z")) pa.close();
        else if (ArrayPool.areEqual(cm, "z")) pa.close();
    }

    public PathHolder(int type) {
        this.type = type;
        // Types 1 and 12 leave both slots null. Any type not listed gets a main-looper Handler and
        // a single-thread executor.
        switch (type) {
            case 1:
            case 12:
                return;
            case 3:
                first = new HashMap<CacheKey, h_2<?>>();
                second = new HashMap<CacheKey, h_2<?>>();
                return;
            case 4:
                first = new AtomicReference<>();
                second = new NodeSlot<>();
                return;
            default:
                first = new Handler(ChatConfig.context.getMainLooper());
                second = Executors.newSingleThreadExecutor();
        }
    }


    /**
     * Lazily creates the shared type 0 holder under the class lock.
     */
    public static synchronized PathHolder getInstance() {
        if (instance == null) {
            instance = new PathHolder(0);
        }
        return instance;
    }

    public PathHolder(LinearLayout first, LinearLayout second) {
        this.type = 7;
        this.first = first;
        this.second = second;
    }

    public PathHolder(QueryResult result, List list) {
        this.type = 2;
        this.first = list;
        this.second = result;
    }

    public PathHolder(String pathData) {
        this.type = 9;
        // 逗号分隔统一替换为空格
        this.first = TextSearch.contains(pathData, ",", false, 2) ? TextReplace.replace(pathData, ",", " ", false, 4) : pathData;
    }

    @Override
    public boolean equals(Object o) {
        // Only type 1 acts as a value pair and equals a Pair with equal slots. Other types use
        // identity.
        switch (type) {
            case 1:
                if (!(o instanceof Pair)) return false;
                Pair pair = (Pair) o;
                return ((pair.first == first) || (pair.first != null && pair.first.equals(first)))
                        &&
                        ((pair.second == second) || (pair.second != null && pair.second.equals(second)));
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (type) {
            case 1:
                // XOR of both hashes, with null slots counting as 0, to match the type 1 equality.
                int firstHash = first == null ? 0 : first.hashCode();
                return firstHash ^ (second != null ? second.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                return "Pair{" + String.valueOf(first) + " " + String.valueOf(second) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Queue use: first is the head and second is the tail. notifyAll wakes a waiting
     * takeWithTimeout.
     */
    public synchronized void enqueue(Node element) {
        Object t;
        if ((t = second) != null) {
            ((Node) t).next = element;
            second = element;
        } else if ((t = first) != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            second = first = element;
        }
        notifyAll();
    }

    public synchronized Node dequeue() {
        Node head;
        if ((head = (Node) first) != null) {
            if ((first = head.next) == null) {
                second = null;
            }
        }
        return head;
    }

    /**
     * Waits at most once, for timeout milliseconds, so it can still return null after a timeout or
     * an early wake. A timeout of 0 waits until notified.
     */
    public synchronized Node takeWithTimeout(int timeout) throws InterruptedException {
        if ((Node) first == null) {
            wait(timeout);
        }
        return dequeue();
    }
}
