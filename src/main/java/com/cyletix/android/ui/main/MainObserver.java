/*
 * Routes one LiveData value into MineFragment's views or view model, using the selector fixed at
 * construction. Each branch casts the value to the type its source is expected to emit, so
 * attaching an instance to the wrong source throws ClassCastException.
 */
package com.cyletix.android.ui.main;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.binding.MineBinding;
import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.cyletix.android.ui.userinfo.AvatarPopupWindow;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.entities.response.NeedUploadAvatarRsp;
import com.lannelio.woodata.entities.response.UserFollowRe;

/**
 * One observer class serves several MineFragment LiveData sources. `type` selects the handling: 0
 * diamonds, 1 user info, 2 reload, 4 follow counts, any other value avatar prompt.
 */
public final class MainObserver implements androidx.lifecycle.Observer {

    /**
     * Fixed selector; any value without its own case, 3 included, takes the avatar branch.
     */
    public final int type;

    public final MineFragment owner;

    public MainObserver(MineFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                MineFragment mineFragment = this.owner;
                DiamondRe diamondRe = (DiamondRe) obj;
                // Only a positive count is shown: stone 12 shows "12", while 0 or a negative count
                // hides the view.
                if (diamondRe.stone > 0) {
                    ((MineBinding) mineFragment.binding).stoneCount.setText("" + diamondRe.stone);
                    ((MineBinding) mineFragment.binding).stoneCount.setVisibility(View.VISIBLE);
                } else {
                    ((MineBinding) mineFragment.binding).stoneCount.setVisibility(View.GONE);
                }

                return;
            }
            case 1:
                this.owner.bindUser((UserBean) obj);

                return;
            // The emitted value is ignored; the view model is simply asked to load again.
            case 2: {
                MineFragment mineFragment = this.owner;
                ((UserInformationViewModel) mineFragment.viewModel).load();

                return;
            }
            case 4: {
                MineBinding binding = (MineBinding) this.owner.binding;
                UserFollowRe counts = (UserFollowRe) obj;
                // Each count is shown as its decimal string, zero included.
                binding.tvAttention.setText(String.valueOf(counts.followCount));
                binding.tvFans.setText(String.valueOf(counts.fansCount));
                binding.tvBuddy.setText(String.valueOf(counts.friendCount));
                return;
            }
            default: {
                MineFragment mineFragment = this.owner;
                NeedUploadAvatarRsp rsp = (NeedUploadAvatarRsp) obj;
                // The popup shows only if the decor view has a window token, a popup exists, it is
                // not already showing and the activity is not destroyed; otherwise the prompt is
                // skipped for this value.
                if (rsp.showUploadAvatar) {
                    AvatarPopupWindow avatarPopup = mineFragment.avatarPopupWindow;
                    if (avatarPopup.activity.getWindow().getDecorView().getRootView().getWindowToken() != null) {
                        PopupWindow popupWindow = avatarPopup.popupWindow;
                        if (popupWindow != null && !popupWindow.isShowing() && !avatarPopup.activity.isDestroyed()) {
                            // update() runs before showAtLocation places the popup on the decor
                            // view with zero offsets.
                            avatarPopup.popupWindow.update();
                            avatarPopup.popupWindow.showAtLocation(avatarPopup.activity.getWindow().getDecorView(), 17, 0, 0);
                        }
                    }
                }

                return;
            }
        }
    }
}
