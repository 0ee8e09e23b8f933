/*
 * Supplies the NIM SDK with user info and an avatar for message notifications. User info is
 * delegated to ChatConfig.optionsProvider, and the notification display name and title methods
 * both return null. The avatar is fetched synchronously. getAvatarForMessageNotifier asks UserRepo
 * for the one account. AvatarLoadCallback then has Glide load that user's small icon as a rounded
 * 80x80 bitmap, and AvatarLoadTarget writes it into a shared one-element array before releasing a
 * latch. The calling thread waits on that latch for up to ten seconds and falls back to a
 * placeholder drawable when no bitmap arrived.
 */
package nim.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat3.ContextHolder;
import app.core.UserRepo;
import app.res.drawable.DrawableRes;
import util.DimenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.lannelio.woodata.entities.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mellalor.ChatConfig;

public class NimUserInfoProvider implements UserInfoProvider {

    public Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        return ChatConfig.optionsProvider.getUserInfo(account);
    }

    @Override
    public String getDisplayNameForMessageNotifier(String fromAccount, String sessionId,
                                                   SessionTypeEnum sessionType) {

        String name = null;

        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        return null;
    }

    /**
     * ***************************** 状态栏消息通知 **********************************
     */
    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, final String account) {
        // One-element array lets the callback chain write the loaded bitmap back into this
        // method's frame. It stays null if the lookup or load fails or the wait times out.
        Bitmap[] bitmaps = {null};

        int iconRes = DrawableRes.msg_avatar_placeholder;

        // Count of one. It is released when the user lookup fails or is empty, or when Glide
        // delivers or fails the bitmap.
        CountDownLatch latch = new CountDownLatch(1);

        ArrayList<String> list = new ArrayList<>();
        list.add(account);

        // Requests only this account. The callback, not this call, produces the bitmap.
        UserRepo.UserRepoHolder.instance.getUsers(toString(), list, new AvatarLoadCallback(this, bitmaps, latch));

        // 等待头像加载，最多10秒
        try {
            // Waits at most 10 000 ms. The boolean result is ignored, so a timeout falls through
            // to the null check exactly like a failed load.
            latch.await(10 * 1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = bitmaps[0];

        // 头像加载不成功时使用占位图
        if (bitmap == null) {
            // Only a BitmapDrawable placeholder can be unwrapped. Any other drawable type leaves
            // the result null.
            Drawable drawable = context.getResources().getDrawable(iconRes);
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                bitmap = bd.getBitmap();
            }
        }

        return bitmap;
    }

    @Override
    public String getDisplayTitleForMessageNotifier(IMMessage message) {
        return null;
    }


    /**
     * Bridges the UserRepo lookup to a Glide bitmap load, holding the caller's array and latch.
     */
    public static class AvatarLoadCallback implements UserRepo.UserListCallback {

        private Bitmap[] bitmaps;
        private CountDownLatch latch;

        public AvatarLoadCallback(NimUserInfoProvider provider, Bitmap[] bitmaps, CountDownLatch latch) {
            this.bitmaps = bitmaps;
            this.latch =latch;
        }

        @Override
        public void onUsersLoaded(List<UserBean> list) {
            // Only the first user is used. A null or empty result releases the latch at once, so
            // the waiting thread does not sit out the full timeout.
            if (list != null && list.size()>0){
                UserBean bean = list.get(0);


                Context appContext = ContextHolder.InstanceHolder.instance.context;
                // The icon is center-cropped to fill, then its corners are rounded with a 16dp
                // radius converted to pixels. The override below makes Glide produce it at 80 by
                // 80 pixels.
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(DimenUtils.dp2px(16.0F)));

                // The Glide request is bound to the context held by ContextHolder, not to the
                // provider's own context.
                RequestManager glide = Glide.with(appContext);
                RequestBuilder<Bitmap> request = glide.asBitmap()
                        .load(bean.smallIcon)
                        .apply(options)
                        .override(80, 80);

                // Loading is asynchronous. The latch stays held until the target reports the
                // bitmap ready or the load failed.
                request.into(new AvatarLoadTarget(this));

            } else {
                latch.countDown();
            }

        }

        @Override
        public void onLoadFailed() {
            latch.countDown();
        }

        /**
         * Glide target that hands the result back through the callback's private fields, which a
         * nested class may access directly.
         */
        public static class AvatarLoadTarget extends CustomTarget<Bitmap> {

            private AvatarLoadCallback callback;

            public AvatarLoadTarget(AvatarLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = resource;
                // The slot is written before countDown, so the waiting thread sees the bitmap once
                // await returns.
                callback.bitmaps[0] = bitmap;
                callback.latch.countDown();
            }

            /**
             * Leaves the latch untouched. Only the ready and failed paths count it down.
             */
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure releases the waiter with the slot still null, which leads to the
                // placeholder path.
                callback.latch.countDown();
            }
        }
    }
}
