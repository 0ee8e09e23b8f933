/*
 * Reacts to a successful say-hi request. It toasts a greeting and swaps the say-hi view for the
 * chat view. It then sends the localized hi text to the user as a P2P IM message and posts a
 * HelloEvent with the user's id. The HelloRe value itself is not read.
 */
package com.cyletix.android.ui.userinfo;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.event.HelloEvent;

import app.chat3.SayHiHelper;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;

public class HelloSuccessObserver implements Observer {
    public final ItInfoActivity activity;

    public HelloSuccessObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        HelloRe helloRe = (HelloRe) value;
        ToastUtils.show(R.string.nice_to_meet_you, Toast.LENGTH_SHORT);
        activity.binding.sayHiView.setVisibility(View.GONE);
        activity.binding.chatView.setVisibility(View.VISIBLE);
        UserBean userBean = activity.userBean;
        // The message is addressed to the user's IM id, so userBean must already be loaded when
        // this result arrives.
        IMMessage imMessage = MessageBuilder.createTextMessage(userBean.imId, SessionTypeEnum.P2P, activity.getString(R.string.hi));
        // The false flag and the user's country go to SayHiHelper as they are. ChatRequestCallback
        // ignores the outcome, so a failed send does not undo the view swap above.
        SayHiHelper.sendHiMessage(imMessage, false, userBean.country, new ChatRequestCallback(activity));
        EventBus.getDefault().post(new HelloEvent(activity.userId));
    }
}
