/*
 * Fills a user-profile screen from a UserBean each time the observed value changes. The bean is
 * stored on the owning ItInfoActivity, the loading and error layouts are hidden, and the binding's
 * views are set or hidden according to the bean's fields. Most optional text fields follow one
 * pattern: a non-empty value shows its view with a formatted resource string, and an empty or null
 * value hides it. After the views are filled, it rebuilds the activity's GiftPanel and
 * MessageSendUtils and wires the mask, more-button and chat callbacks back to this observer. It
 * then posts a delayed GiftAnimationRunnable on the activity's handler.
 */
package com.cyletix.android.ui.userinfo;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.adapter.TextAppender;
import image.ImageLoader;
import app.ui.binding.ItInfoBinding;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import com.lannelio.woodata.entities.UserBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Used as an androidx.lifecycle Observer; its only state is the activity it was built with.
 */
public class ItInfoObserver implements Observer<UserBean> {

	/**
	 * The observer reads binding, handler, resources and giftListener from this activity and
	 * writes userBean, giftPanel and messageSendUtils back onto it.
	 */
	public final ItInfoActivity activity;

	public ItInfoObserver(ItInfoActivity act) {
		this.activity = act;
	}

	@Override
	public void onChanged(UserBean userBean) {
		// Stored first because the GiftPanel built near the end reads activity.userBean rather
		// than the parameter.
		this.activity.userBean = userBean;

		((ItInfoBinding) this.activity.binding).loadingLayout.getRoot().setVisibility(View.GONE);
		((ItInfoBinding) this.activity.binding).errorLayout.getRoot().setVisibility(View.GONE);
		((ItInfoBinding) this.activity.binding).tvNickname.setText(userBean.nickname);
		((ItInfoBinding) this.activity.binding).tvUserId.setText(String.valueOf(userBean.userId));
		TextView tv = ((ItInfoBinding) this.activity.binding).tvAge;
		TextAppender.appendAndShow(new StringBuilder(), userBean.age, "", tv);

		// setCompoundDrawablesRelative draws with each drawable's current bounds, so both icons
		// get bounds equal to their minimum size; without this they would have empty bounds and
		// not show.
		Drawable womanDrawable = this.activity.getResources().getDrawable(R.mipmap.icon_video_woman);
		womanDrawable.setBounds(0, 0, womanDrawable.getMinimumWidth(), womanDrawable.getMinimumHeight());
		// Both icons are loaded on every call; below, gender "2" picks the woman icon and
		// background, and any other value, null included, picks the man ones.
		Drawable manDrawable = this.activity.getResources().getDrawable(R.mipmap.icon_video_man);
		manDrawable.setBounds(0, 0, manDrawable.getMinimumWidth(), manDrawable.getMinimumHeight());
		((ItInfoBinding) this.activity.binding).tvAge.setCompoundDrawablesRelative("2".equals(userBean.gender) ? womanDrawable : manDrawable, null, null, null);
		((ItInfoBinding) this.activity.binding).tvAge.setBackgroundResource("2".equals(userBean.gender) ? R.drawable.bg_video_woman : R.drawable.bg_video_man);
		((ItInfoBinding) this.activity.binding).contentLayout.setVisibility(View.VISIBLE);
		((ItInfoBinding) this.activity.binding).emptyView.setVisibility(View.GONE);
		ImageLoader.loadInto(((ItInfoBinding) this.activity.binding).ivAvatar, userBean.icon, ((ItInfoBinding) this.activity.binding).ivAvatar);
		// The null check comes first so level is only read when levelData exists; a level of zero
		// or below hides the badge.
		if (userBean.levelData == null || userBean.levelData.level <= 0)
			((ItInfoBinding) this.activity.binding).ivLevel.setVisibility(View.GONE);
		else {
			((ItInfoBinding) this.activity.binding).ivLevel.setVisibility(View.VISIBLE);
			ImageLoader.loadInto(((ItInfoBinding) this.activity.binding).ivLevel, userBean.levelData.smallIcon, ((ItInfoBinding) this.activity.binding).ivLevel);
		}
		// When hi is true the chat button replaces say-hi; when false only say-hi shows.
		if (userBean.hi) {
			((ItInfoBinding) this.activity.binding).sayHiView.setVisibility(View.GONE);
			((ItInfoBinding) this.activity.binding).chatView.setVisibility(View.VISIBLE);
		} else {
			((ItInfoBinding) this.activity.binding).sayHiView.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).chatView.setVisibility(View.GONE);
		}
		((ItInfoBinding) this.activity.binding).ivVip.setVisibility(userBean.fakeVip ? View.VISIBLE : View.GONE);
		// Offline uses INVISIBLE rather than GONE, so the status keeps its space in the layout;
		// online shows busy or online text with the matching dot icon.
		if (userBean.online) {
			((ItInfoBinding) this.activity.binding).tvOnlineStatus.setVisibility(View.VISIBLE);
			if (userBean.busy) {
				((ItInfoBinding) this.activity.binding).tvOnlineStatus.setText(this.activity.getResources().getString(R.string.busy));
				((ItInfoBinding) this.activity.binding).tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.point_it_info_busy, 0, 0, 0);
			} else {
				((ItInfoBinding) this.activity.binding).tvOnlineStatus.setText(this.activity.getResources().getString(R.string.online));
				((ItInfoBinding) this.activity.binding).tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.point_it_info_online, 0, 0, 0);
			}
		} else {
			((ItInfoBinding) this.activity.binding).tvOnlineStatus.setVisibility(View.INVISIBLE);
		}
		((ItInfoBinding) this.activity.binding).infoLayout.setVisibility(View.VISIBLE);

		// A height of zero or less hides both height views; weight, set just after, is shown
		// whatever its value.
		if (userBean.height > 0) {
			((ItInfoBinding) this.activity.binding).tvHeight.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).tvHeightValue.setVisibility(View.VISIBLE);

			((ItInfoBinding) this.activity.binding).tvHeight.setText(String.format(this.activity.getResources().getString(R.string.str_height),
					String.valueOf(userBean.height)));
			tv = ((ItInfoBinding) this.activity.binding).tvHeightValue;
			TextAppender.appendAndShow(new StringBuilder(), userBean.height, "", tv);
		} else {
			((ItInfoBinding) this.activity.binding).tvHeight.setVisibility(View.GONE);
			((ItInfoBinding) this.activity.binding).tvHeightValue.setVisibility(View.GONE);
		}

		((ItInfoBinding) this.activity.binding).tvWeight.setText(String.format(this.activity.getResources().getString(R.string.str_weight),
				String.valueOf(userBean.weight)));

		// Job, love concept and purpose each fill a resource format string only when non-empty.
		if (!TextUtils.isEmpty(userBean.job)) {
			((ItInfoBinding) this.activity.binding).tvJob.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).tvJob.setText(String.format(this.activity.getString(R.string.job),
					userBean.job));
		} else {
			((ItInfoBinding) this.activity.binding).tvJob.setVisibility(View.GONE);
		}

		// birthday is taken as epoch milliseconds and formatted as year.month.day in the device's
		// default time zone and locale.
		long time = userBean.birthday;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		Date date = new Date(time);
		String birth = formatter.format(date);

		if (!TextUtils.isEmpty(birth)) {
			((ItInfoBinding) this.activity.binding).tvBirthday.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).tvBirthday.setText(String.format(this.activity.getString(R.string.birthday), birth));
		} else {
			((ItInfoBinding) this.activity.binding).tvBirthday.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(userBean.concept)) {
			((ItInfoBinding) this.activity.binding).tvLoveConcept.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).tvLoveConcept.setText(String.format(this.activity.getString(R.string.Love_concept), userBean.concept));
		} else {
			((ItInfoBinding) this.activity.binding).tvLoveConcept.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(userBean.purpose)) {
			((ItInfoBinding) this.activity.binding).tvPurpose.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).tvPurpose.setText(String.format(this.activity.getString(R.string.Make_friends_purpose), userBean.purpose));
		} else {
			((ItInfoBinding) this.activity.binding).tvPurpose.setVisibility(View.GONE);
		}

		// A second pattern adds hours and minutes for the last-login line, which has no empty
		// check.
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		String time1 = format.format(userBean.offLineTime);

		((ItInfoBinding) this.activity.binding).tvLastLogin.setText(String.format(this.activity.getResources().getString(R.string.last_login_time), time1));


		((ItInfoBinding) this.activity.binding).ivHumanVerify.setVisibility(userBean.humanVerify ? View.VISIBLE : View.GONE);
		((ItInfoBinding) this.activity.binding).ivPhoneVerify.setVisibility(userBean.phoneVerify ? View.VISIBLE : View.GONE);
		// City wins over country; the location view is hidden only when both are empty or null.
		if (!TextUtils.isEmpty(userBean.city)) {
			((ItInfoBinding) this.activity.binding).tvLocation.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).tvLocation.setText(userBean.city);
		} else {
			if (!TextUtils.isEmpty(userBean.country)) {
				((ItInfoBinding) this.activity.binding).tvLocation.setVisibility(View.VISIBLE);
				((ItInfoBinding) this.activity.binding).tvLocation.setText(userBean.country);
			} else {
				((ItInfoBinding) this.activity.binding).tvLocation.setVisibility(View.GONE);
			}
		}


		// distance is a string shown as-is with the km resource appended, so "3.5" becomes "3.5"
		// followed by that suffix.
		if (!TextUtils.isEmpty(userBean.distance)) {
			((ItInfoBinding) this.activity.binding).tvDistance.setVisibility(View.VISIBLE);
			((ItInfoBinding) this.activity.binding).tvDistance.setText(userBean.distance + this.activity.getString(R.string.km));
		} else {
			((ItInfoBinding) this.activity.binding).tvDistance.setVisibility(View.GONE);
		}

		((ItInfoBinding) this.activity.binding).giftPanelMask.setVisibility(View.GONE);
		((ItInfoBinding) this.activity.binding).giftPanelMask.setOnTouchListener(new PopupDismissTouchListener(ItInfoObserver.this));

		// A new panel and sender are built on each change, replacing any earlier ones held by the
		// activity; the gift panel takes the stored bean and the container view from this binding.
		this.activity.giftPanel = new GiftPanel(this.activity.userBean, ((ItInfoBinding) this.activity.binding).giftPanelContainer, this.activity.giftListener, this.activity, 2);
		this.activity.messageSendUtils = new MessageSendUtils(this.activity, new ChatSendCallback(ItInfoObserver.this), "");
		((ItInfoBinding) this.activity.binding).moreView.setOnClickListener(new ShowPopupClickListener(ItInfoObserver.this));

		// The GiftAnimationRunnable runs on the activity's handler 1000 ms after the views are
		// filled; each change posts another one.
		this.activity.handler.postDelayed(new GiftAnimationRunnable(this.activity), 1000L);
	}
}
