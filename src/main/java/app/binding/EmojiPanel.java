/*
 * Keeps the views of one of three layouts in a single class, storing each child as Object so that
 * one field can carry different view classes; type records which constructor ran (0, 1 or 2). bind
 * builds only the type-0 form from an existing view tree. It finds the banner, its RecyclerView,
 * the recharge row and two text views, and passes the root LinearLayout as both root and
 * llContainer. A caller must check type before casting a field back to a concrete view class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import app.res.drawable.IdRes;
import androidx.viewbinding.ViewBinding;

/**
 * View binding class for the emoji panel. The same class also holds the views of two
 * other layouts; {@link #type} tells which constructor filled it.
 */
public final class EmojiPanel implements ViewBinding {
  /**
   * 0 for the banner/RecyclerView/LinearLayout set, 1 for the FrameLayout and ImageView set, 2 for
   * the all-TextView set. Each Object field must be cast according to this value.
   */
  public final int type;

  @NonNull
  public final LinearLayout root;

  /**
   * In type 0 this holds the banner view, in type 1 an ImageView and in type 2 a TextView.
   */
  @NonNull
  public final Object banner;

  @NonNull
  public final Object bannerRv;

  @NonNull
  public final Object llRecharge;

  @NonNull
  public final Object llContainer;

  @NonNull
  public final Object tvDiamondsNum;

  @NonNull
  public final Object tvSendGift;

  /**
   * Type 0 is the form bind creates, with a banner, a RecyclerView, two LinearLayouts and two
   * TextViews.
   */
  public EmojiPanel(@NonNull LinearLayout root, @NonNull BGABanner banner,
      @NonNull RecyclerView bannerRv, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llRecharge, @NonNull TextView tvDiamondsNum,
      @NonNull TextView tvSendGift) {
    this.type = 0;
    this.root = root;
    this.banner = banner;
    this.bannerRv = bannerRv;
    this.llContainer = llContainer;
    this.llRecharge = llRecharge;
    this.tvDiamondsNum = tvDiamondsNum;
    this.tvSendGift = tvSendGift;
  }

  /**
   * In type 1 the container and recharge slots hold FrameLayouts, and the banner and both text
   * slots hold ImageViews.
   */
  public EmojiPanel(@NonNull FrameLayout llContainer, @NonNull FrameLayout llRecharge,
      @NonNull ImageView banner, @NonNull ImageView tvDiamondsNum,
      @NonNull ImageView tvSendGift, @NonNull LinearLayout root,
      @NonNull RecyclerView bannerRv) {
    this.type = 1;
    this.llContainer = llContainer;
    this.llRecharge = llRecharge;
    this.banner = banner;
    this.tvDiamondsNum = tvDiamondsNum;
    this.tvSendGift = tvSendGift;
    this.root = root;
    this.bannerRv = bannerRv;
  }

  /**
   * In type 2 every slot except the layouts holds a TextView, including banner and bannerRv.
   */
  public EmojiPanel(@NonNull LinearLayout root, @NonNull TextView tvDiamondsNum,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRecharge,
      @NonNull TextView tvSendGift, @NonNull TextView banner,
      @NonNull TextView bannerRv) {
    this.type = 2;
    this.root = root;
    this.tvDiamondsNum = tvDiamondsNum;
    this.llContainer = llContainer;
    this.llRecharge = llRecharge;
    this.tvSendGift = tvSendGift;
    this.banner = banner;
    this.bannerRv = bannerRv;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Both branches return root, so the result is the same for every type. All three constructors
    // take a LinearLayout root.
    switch (type) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  @NonNull
  public static EmojiPanel bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order banner, banner_rv, ll_recharge, tv_diamonds_num, tv_send_gift,
      // and the first absent id decides the error message.
      id = IdRes.banner;
      BGABanner banner = (BGABanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = IdRes.banner_rv;
      RecyclerView bannerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerRv == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after the first two lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = IdRes.ll_recharge;
      LinearLayout llRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = IdRes.tv_diamonds_num;
      TextView tvDiamondsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsNum == null) {
        break missingId;
      }

      id = IdRes.tv_send_gift;
      TextView tvSendGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // The root is passed in two argument positions, so llContainer and root refer to the same
      // LinearLayout.
      return new EmojiPanel(root, banner, bannerRv, root, llRecharge, tvDiamondsNum, tvSendGift);
    }
    // Builds the error from the id of the failed lookup. An id with no resource name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
