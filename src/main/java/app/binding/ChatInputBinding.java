package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the chat screen (layout woo_im_msg_fragment): the message list with its pull-to-load
 * layout, the question card, the call buttons, the recording overlay and the bottom input area.
 */
public final class ChatInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final BottomLayoutBinding inputArea;
    /** The text bar of the input area. */
    public final View inputBar;
    public final FrameLayout audioCallButton;
    public final FrameLayout videoCallButton;
    /** The pulsing icon inside the video call button. */
    public final ImageView phoneIcon;
    public final RecyclerView messageList;
    public final SmartRefreshLayout payView;
    public final RelativeLayout questionContainer;
    public final TextView questionTitle;
    public final LinearLayout answerContainer;
    public final FrameLayout recordingLayout;
    public final ImageView recordingIcon;
    /** The volume bars, hidden while a release would cancel the recording. */
    public final LinearLayout recordingSlideHint;
    public final TextView recordingTipText;
    public final ImageView volumeBar1;
    public final ImageView volumeBar2;
    public final ImageView volumeBar3;
    public final ImageView volumeBar4;
    public final ImageView volumeBar5;

    public ChatInputBinding(LinearLayout root, BottomLayoutBinding inputArea, FrameLayout flAudioChat,
                            FrameLayout flPlayAudio, ImageView ivAudioChat, FrameLayout ivVideoChat,
                            ImageView ivVideoChatIn, ImageView ivVoice1, ImageView ivVoice2, ImageView ivVoice3,
                            ImageView ivVoice4, ImageView ivVoice5, ImageView ivVoiceRecord, LinearLayout llQaTitle,
                            LinearLayout llVideoKiss, LinearLayout llVoiceRecordNum, LinearLayout lltQaAnswer,
                            RecyclerView msgList, FrameLayout msgListContainer, RelativeLayout rltQa,
                            SmartRefreshLayout srlLayout, TextView timerTip, TextView tvQaTitle) {
        this.root = root;
        this.inputArea = inputArea;
        this.inputBar = inputArea.jumpLandIcon.root;
        this.audioCallButton = flAudioChat;
        this.videoCallButton = ivVideoChat;
        this.phoneIcon = ivVideoChatIn;
        this.messageList = msgList;
        this.payView = srlLayout;
        this.questionContainer = rltQa;
        this.questionTitle = tvQaTitle;
        this.answerContainer = lltQaAnswer;
        this.recordingLayout = flPlayAudio;
        this.recordingIcon = ivVoiceRecord;
        this.recordingSlideHint = llVoiceRecordNum;
        this.recordingTipText = timerTip;
        this.volumeBar1 = ivVoice1;
        this.volumeBar2 = ivVoice2;
        this.volumeBar3 = ivVoice3;
        this.volumeBar4 = ivVoice4;
        this.volumeBar5 = ivVoice5;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
