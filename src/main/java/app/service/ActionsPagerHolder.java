/*
 * Carries four untyped objects, primary through quaternary, and kind records which constructor
 * filled them. The no-argument form (kind 1) builds three ObjectPools and a 32-slot SolverVariable
 * array. Kind 0 holds a tabs session, a callback and a component name, and kind 2 holds two nodes
 * and two attributes. Kinds 3, 4, 6, 7, 8 and 9 hold a root layout plus three child views, and
 * kind 11 holds an activity, a web view, a fragment and a data map.
 */
package app.service;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.core.SolverVariable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lannelio.wooui.views.CyletixStrokeTextView;
import com.lannelio.wooui.views.videoplayer.WooNormalVideoPlayer;

import app.customtabs.TabsCallback;
import app.customtabs.TabsService;
import app.model.Attribute;
import app.model.Node;
import app.pool.ObjectPool;
import app.ui.binding.ContainerBinding;
import androidx.viewbinding.ViewBinding;

import easypay.appinvoke.actions.EasypayBrowserFragment;

import java.util.Map;

public class ActionsPagerHolder implements ViewBinding {

    public final int kind;

    public ActionsPagerHolder() {
        kind = 1;
        primary = new ObjectPool<>(256, 0);
        secondary = new ObjectPool<>(256, 0);
        tertiary = new ObjectPool<>(256, 0);
        quaternary = new SolverVariable[32];
    }

    /**
     * Every branch casts primary to LinearLayout, so only kinds 3, 4, 8 and 9 return normally.
     * Kind 6 holds a RelativeLayout and kind 7 a FrameLayout, and both throw ClassCastException
     * here.
     */
    public LinearLayout getRootLayout() {
        switch (kind) {
            case(3):
                return ((LinearLayout) primary);
            case(4):
                return ((LinearLayout) primary);
            default:
                return ((LinearLayout) primary);
        }

    }

    /**
     * Satisfies ViewBinding by casting primary to View, so it suits only kinds 3, 4 and 6 to 9,
     * whose primary is a layout. The pools of kind 1 or the plain Object of kind 0 would throw
     * ClassCastException.
     */
    @Override
    public View getRoot() {
        return (View) primary;
    }

    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public ActionsPagerHolder(TabsService session, TabsCallback connection, ComponentName componentName) {
        kind = 0;
        primary = new Object();
        secondary = session;
        tertiary = connection;
        quaternary = componentName;

    }

    public ActionsPagerHolder(Node primary, Node secondary, Attribute tertiary, Attribute quaternary) {
        kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public ActionsPagerHolder(LinearLayout root, TextView iv1, TextView iv2, TextView tv1) {
        kind = 3;
        primary = root;
        secondary = iv1;
        tertiary = iv2;
        quaternary = tv1;
    }

    public ActionsPagerHolder(LinearLayout root, ContainerBinding bindingsTick, RecyclerView rvStrategies, CyletixStrokeTextView tvSeconds) {
        kind = 4;
        primary = root;
        secondary = bindingsTick;
        tertiary = rvStrategies;
        quaternary = tvSeconds;
    }

    public ActionsPagerHolder(RelativeLayout root, TextView iv1, TextView iv2, TextView tv1) {
        kind = 6;
        primary = root;
        secondary = iv1;
        tertiary = iv2;
        quaternary = tv1;
    }

    public ActionsPagerHolder(FrameLayout root, ImageView iv, ProgressBar tv1, WooNormalVideoPlayer tv2) {
        kind = 7;
        primary = root;
        secondary = iv;
        tertiary = tv1;
        quaternary = tv2;
    }

    public ActionsPagerHolder(LinearLayout root, LinearLayout iv1, LinearLayout iv2, ViewPager tv1) {
        kind = 8;
        primary = root;
        secondary = iv1;
        tertiary = iv2;
        quaternary = tv1;
    }

    public ActionsPagerHolder(LinearLayout root, ImageView iv1, RecyclerView iv2, TextView tv1) {
        kind = 9;
        primary = root;
        secondary = iv1;
        tertiary = iv2;
        quaternary = tv1;
    }

    /**
     * Loads the script as soon as the object is built. Given payData values "a(" for functionStart
     * and ")" for functionEnd, the URL is "javascript:a()", and a missing key appends the text
     * "null". secondary and quaternary must be assigned first because the lines below read them
     * through those fields.
     */
    public ActionsPagerHolder(Activity fragmentHome, WebView webview, EasypayBrowserFragment fragment, Map<String,String> payData) {
        kind = 11;
        primary = fragmentHome;
        tertiary = fragment;
        quaternary = payData;
        secondary = webview;

        StringBuilder localNames = new StringBuilder("javascript:");

        localNames.append((String) ((Map) quaternary).get("functionStart"));
        localNames.append((String) ((Map) quaternary).get("functionEnd"));

        ((WebView) secondary).loadUrl(localNames.toString());
    }

}
