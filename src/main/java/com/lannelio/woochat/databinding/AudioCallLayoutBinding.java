package com.lannelio.woochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyletix.android.R;

/**
 * The views of audio_call_layout.
 */
public final class AudioCallLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final View ivAccept;
    public final View ivReject;
    public final ImageView ivAudioControl;
    public final ImageView ivHangup;
    public final ImageView ivAudioChat;
    public final ImageView ivSmall;
    public final ImageView ivCallUser;
    public final LinearLayout llyCancel;
    public final LinearLayout llyInvitedOperation;
    public final LinearLayout llyDialogOperation;
    public final LinearLayout llInfo;
    public final View llHumanVerify;
    public final View rlyTopUserInfo;
    public final TextView tvCallComment;
    public final TextView tvCallUser;
    public final TextView tvCountry;
    public final Chronometer cRecordNertc;

    private AudioCallLayoutBinding(RelativeLayout root) {
        this.root = root;
        this.ivAccept = require(root, R.id.iv_accept);
        this.ivReject = require(root, R.id.iv_reject);
        this.ivAudioControl = require(root, R.id.iv_audio_control);
        this.ivHangup = require(root, R.id.iv_hangup);
        this.ivAudioChat = require(root, R.id.iv_audio_chat);
        this.ivSmall = require(root, R.id.iv_small);
        this.ivCallUser = require(root, R.id.iv_call_user);
        this.llyCancel = require(root, R.id.lly_cancel);
        this.llyInvitedOperation = require(root, R.id.lly_invited_operation);
        this.llyDialogOperation = require(root, R.id.lly_dialog_operation);
        this.llInfo = require(root, R.id.ll_info);
        this.llHumanVerify = require(root, R.id.ll_humanVerify);
        this.rlyTopUserInfo = require(root, R.id.rly_top_user_info);
        this.tvCallComment = require(root, R.id.tv_call_comment);
        this.tvCallUser = require(root, R.id.tv_call_user);
        this.tvCountry = require(root, R.id.tv_country);
        this.cRecordNertc = require(root, R.id.c_record_nertc);
    }

    public static AudioCallLayoutBinding inflate(LayoutInflater inflater) {
        return new AudioCallLayoutBinding((RelativeLayout) inflater.inflate(R.layout.audio_call_layout, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
