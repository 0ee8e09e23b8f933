/*
 * Builds a gift picker around a GiftLayoutBinding and keeps the user's diamond balance on screen.
 * The constructor wires a horizontal item list, a paged banner, and the send and recharge click
 * handlers. It then requests the gift list for the device language and giftType, and hands the
 * response to GiftListCallback. Every helper is constructed with this panel, and the panel's state
 * (diamonds, gifts, selectedGift, adapter) is left in public fields. The panel observes the
 * activity lifecycle: each resume re-requests the balance through DiamondCallback, and destroy
 * unregisters it.
 */
package com.lannelio.woochat.chat.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.VipItemAdapter;

import app.binding.GiftLayoutBinding;
import app.chat2.GiftPageAdapter;
import app.chat2.GiftTabAdapter;

import app.chat2.DiamondCallback;
import app.chat2.GiftListCallback;
import app.chat2.GiftPagerChangeListener;
import app.chat2.RechargeClickListener;
import app.chat2.SendGiftClickListener;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.GiftsReq;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.entities.response.GiftRe;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.network.ApiClient;

import app.session.MessageView;

public class GiftPanel implements LifecycleEventObserver {
    public GiftLayoutBinding binding;
    public MessageView callback;
    public FragmentActivity activity;
    public UserBean user;
    public int diamonds = 0;
    public int giftType = 1;
    public VipItemAdapter adapter;
    public List<GiftRe> gifts;
    public GiftRe selectedGift;

    public GiftPanel(UserBean user, GiftLayoutBinding binding, MessageView callback, FragmentActivity activity, int giftType) {
        this.user = user;
        this.binding = binding;
        this.callback = callback;
        this.activity = activity;
        this.giftType = giftType;

        // LifecycleRegistry brings a newly added observer up to the current state, so if the
        // activity is already resumed, onStateChanged gets ON_RESUME right away and the balance
        // loads immediately.
        activity.getLifecycle().addObserver(this);

        adapter = new VipItemAdapter(2);
        Locale locale = Locale.getDefault();
        // Right-to-left locales reverse the horizontal layout, so the first item sits at the right
        // edge instead of the left.
        boolean mIsRtl = TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, mIsRtl);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        HashMap<String, GiftTabAdapter> res = new HashMap<>();
        binding.banner.setAdapter(new GiftPageAdapter(this, res));
        binding.banner.setOnPageChangeListener(new GiftPagerChangeListener(this));

        binding.sendButton.setOnClickListener(new SendGiftClickListener(this));

        binding.rechargeLayout.setOnClickListener(new RechargeClickListener(this));

        // The request carries the default locale's language code, e.g. "en", plus the giftType
        // passed to the constructor.
        ApiClient.Holder.instance.factory.requestList("/x3L6n_NEc4iuPsPGQilT1g==/S0a-6hmAImrtoJUZ5Vsx0g==",
                new GiftsReq(Locale.getDefault().getLanguage(), giftType), GiftRe.class,
                new GiftListCallback(this));
    }

    /**
     * Clamps a negative balance to zero in the field itself before showing it; for example, -5 is
     * stored and displayed as "0".
     */
    public static void refreshDiamonds(GiftPanel giftPanel) {
        if (giftPanel.diamonds < 0) {
            giftPanel.diamonds = 0;
        }
        giftPanel.binding.diamondsText.setText(giftPanel.diamonds + "");
    }

    public void hide() {
        binding.getRoot().setVisibility(View.GONE);
    }

    public void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Unregistering on destroy stops further lifecycle events from reaching this panel.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // The request is not bound to any lifecycle and sends a bare Object as its body, so
            // every resume starts a fresh balance fetch.
            ApiClient.Holder.instance.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/A4FbE1FrAMzdUttnArwaHQZYuSrjYxOcnYepCOcSx7o=",
                    new Object(), DiamondRe.class, new DiamondCallback(this));
        }
    }
}
