package com.lannelio.wooui.activity;

import androidx.viewbinding.ViewBinding;

import p9.BaseViewModel;

/**
 * A screen built on one view binding, which the subclass inflates into binding. The view model
 * type names the model the screen works with; these screens create none.
 */
public class WooActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseWooActivity {
    public VB binding;
    /** Video players in this screen are keyed by the screen's toString(). */
    public final Object playerTag = this;

    /** The screens have no swipe-back gesture; the ones that must never have it say so here. */
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
