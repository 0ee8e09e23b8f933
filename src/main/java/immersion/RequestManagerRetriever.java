/*
 * Keeps one ImmersionSupportFragment per y_2 and remembers it in a pending map until a main-thread
 * message clears the entry. getOrCreateFragment tries fm.I(tag), then the pending map, and builds
 * a new fragment only when both give null. It then posts message 2, which handleMessage handles by
 * removing that fm from pendingSupportFragments. A second call made before that message runs gets
 * the same fragment instead of a new one.
 */
package immersion;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.y_2;

import java.util.HashMap;
import java.util.Map;

public class RequestManagerRetriever implements Handler.Callback {
    
    /**
     * The default tag is the fully qualified name of ImmersionConfig.
     */
    public String TAG_REQUEST_MANAGER_FRAGMENT =
          ImmersionConfig.class.getName();
    
    
    /**
     * Counterpart of pendingSupportFragments, keyed by the platform FragmentManager and cleared by
     * message 1.
     */
    public final Map<FragmentManager, ImmersionFragment>
          pendingManagerFragments =
          new HashMap<FragmentManager, ImmersionFragment>();
    public final Map<y_2, ImmersionSupportFragment>
          pendingSupportFragments =
          new HashMap<y_2, ImmersionSupportFragment>();
    public Handler handler;
    
    private RequestManagerRetriever() {
        // A main-looper handler with this as its callback, so pending-map removals run on the UI
        // thread after the current message finishes.
        handler = new Handler(Looper.getMainLooper(), this);
    }
    
    public final ImmersionSupportFragment getOrCreateFragment(y_2 fm, String tag) {
        ImmersionSupportFragment current =
              (ImmersionSupportFragment) fm.I(tag);
        
        if (null == current) {
            current = pendingSupportFragments.get(fm);
            if (null == current) {
                current = new ImmersionSupportFragment();
                pendingSupportFragments.put(fm, current);
                androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fm);
                transaction.g(0, current, tag,
                      1);
                transaction.l();
                // drop the pending entry once the transaction has gone through
                handler
                      .obtainMessage(2, fm)
                      .sendToTarget();
            }
        }
        
        return current;
    }
    
    @Override
    public boolean handleMessage(Message message) {
        boolean handled = true;
        
        switch (message.what) {
            case 1:
                pendingManagerFragments.remove((FragmentManager) message.obj);
                break;
            case 2:
                pendingSupportFragments.remove((y_2) message.obj);
                break;
            default:
                handled = false;
                break;
        }
        
        return handled;
    }
    
    public static class InstanceHolder {
        
        public static final RequestManagerRetriever instance =
              new RequestManagerRetriever();
    }
}
