/*
 * Binds one of three row kinds, chosen once per adapter by an integer type: popular-user cards,
 * selectable report reasons, or ranked users with medal badges. The type picks both the layout in
 * the constructor and the branch in convert, so every item in the list must be the class that
 * branch casts to, or binding throws ClassCastException. The card and ranked branches first
 * resolve their child views in a fixed order and throw a NullPointerException naming the first
 * missing id. The report branch writes through the holder by id.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import image.ImageLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.cyletix.android.ui.report.ReportEntity;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.MacyRe;

/**
 * Raw BaseQuickAdapter, so items are plain Objects whose type is checked only by the casts in
 * convert.
 */
public class RankAdapter extends BaseQuickAdapter {

    /**
     * Fixed for the adapter's life; both the constructor's layout choice and convert's switch read
     * it.
     */
    public final int itemType;


    /**
     * The type must match the items later passed in. layoutFor is static and runs before the field
     * is set, because super must come first.
     */
    public RankAdapter(int type) {
        super(layoutFor(type), null);
        this.itemType = type;
    }

    /**
     * Type 1 gives item_report_text and type 2 gives item_it_rank; 0 and every other value fall to
     * item_prevalant. In convert, 0 binds UserBean, 1 binds ReportEntity, and 2 and any other
     * value take the MacyRe branch.
     */
    private static int layoutFor(int type) {
        if (type == 1) return R.layout.item_report_text;
        if (type == 2) return R.layout.item_it_rank;
        return R.layout.item_prevalant;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (itemType) {
            // UserBean card: an item of any other class throws ClassCastException here, before any
            // view lookup. The video-call view is required, though nothing in it is set.
            case 0: {
                UserBean bean = (UserBean) item;
                View itemView = holder.itemView;
                // id of the view being looked up, reported if it is missing
                int missingId = R.id.iv_blue_chat_with_somebody;
                TextView ivBlueChatWithSomebody = (TextView) ViewBindings.findChildViewById(itemView, R.id.iv_blue_chat_with_somebody);
                if (ivBlueChatWithSomebody != null) {
                    missingId = R.id.iv_pink_greet_somebody;
                    TextView ivPinkGreetSomebody = (TextView) ViewBindings.findChildViewById(itemView, R.id.iv_pink_greet_somebody);
                    if (ivPinkGreetSomebody != null) {
                        missingId = R.id.iv_popular_country_flag;
                        ImageView ivPopularCountryFlag = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_popular_country_flag);
                        if (ivPopularCountryFlag != null) {
                            missingId = R.id.iv_prevalent_portrait;
                            ImageView ivPrevalentPortrait = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_prevalent_portrait);
                            if (ivPrevalentPortrait != null) {
                                missingId = R.id.iv_video_call;
                                if ((TextView) ViewBindings.findChildViewById(itemView, R.id.iv_video_call) != null) {
                                    missingId = R.id.llt_prevalent_online;
                                    LinearLayout llPrevalentOnline = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.llt_prevalent_online);
                                    if (llPrevalentOnline != null) {
                                        missingId = R.id.tv_online_status;
                                        TextView tvOnlineStatus = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_online_status);
                                        if (tvOnlineStatus != null) {
                                            missingId = R.id.tv_popular_country;
                                            TextView tvPopularCountry = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_popular_country);
                                            if (tvPopularCountry != null) {
                                                missingId = R.id.tv_popular_name;
                                                TextView tvPopularName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_popular_name);
                                                if (tvPopularName != null) {
                                                    missingId = R.id.view_green;
                                                    View viewGreen = ViewBindings.findChildViewById(itemView, R.id.view_green);
                                                    if (viewGreen != null) {
                                                        missingId = R.id.view_yellow;
                                                        View viewYellow = ViewBindings.findChildViewById(itemView, R.id.view_yellow);
                                                        if (viewYellow != null) {
                                                            // The cast requires a CardView root; other root
                                                            // types throw ClassCastException.
                                                            CardView rootCard = (CardView) itemView;
                                                            tvPopularName.setText(bean.nickname);
                                                            // Offline hides the whole status row. Online shows
                                                            // it with either the yellow dot and busy text or the
                                                            // green dot and online text, with the other dot
                                                            // hidden.
                                                            if (bean.online) {
                                                                llPrevalentOnline.setVisibility(View.VISIBLE);
                                                                if (bean.busy) {
                                                                    viewYellow.setVisibility(View.VISIBLE);
                                                                    viewGreen.setVisibility(View.GONE);
                                                                    tvOnlineStatus.setText(holder.itemView.getContext().getString(R.string.busy));
                                                                } else {
                                                                    viewYellow.setVisibility(View.GONE);
                                                                    viewGreen.setVisibility(View.VISIBLE);
                                                                    tvOnlineStatus.setText(holder.itemView.getContext().getString(R.string.online));
                                                                }
                                                            } else {
                                                                llPrevalentOnline.setVisibility(View.GONE);
                                                            }
                                                            // When hi is true, the chat button shows and the
                                                            // greet button is hidden; when false, only greet
                                                            // shows, so exactly one of the two is visible.
                                                            if (bean.hi) {
                                                                ivBlueChatWithSomebody.setVisibility(View.VISIBLE);
                                                                ivPinkGreetSomebody.setVisibility(View.GONE);
                                                            } else {
                                                                ivBlueChatWithSomebody.setVisibility(View.GONE);
                                                                ivPinkGreetSomebody.setVisibility(View.VISIBLE);
                                                            }
                                                            tvPopularCountry.setText(bean.country);
                                                            String url = bean.middleIcon;
                                                            // The portrait loads from middleIcon through a Glide
                                                            // request built on the portrait view, with
                                                            // ic_index_default_portrait passed for both image
                                                            // slots.
                                                            ImageLoader.loadRequestWithPlaceholder(Glide.with(ivPrevalentPortrait).load(url),ivPrevalentPortrait, 0, 0, R.mipmap.ic_index_default_portrait, R.mipmap.ic_index_default_portrait);

                                                            // The flag uses the generic icon_placeholder rather
                                                            // than the portrait default.
                                                            ImageLoader.loadImageWithPlaceholder(ivPopularCountryFlag,bean.nationalFlagUrl,ivPopularCountryFlag, 0, 0, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the card's lookups failed; missingId names the first
                // absent view.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Report reason chip: check true shows white text on shape_cff58e0_c14, and false
            // shows grey #898989 text on the outlined white shape. A row takes a new style only
            // when it is bound again after check changes.
            case 1: {
                ReportEntity rep = (ReportEntity) item;
                holder.setText(R.id.tv_title, rep.title);
                if (rep.check) {
                    holder.setTextColor(R.id.tv_title, Color.WHITE);
                    holder.setBackgroundResource(R.id.tv_title, R.drawable.shape_cff58e0_c14);
                } else {
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#898989"));
                    holder.setBackgroundResource(R.id.tv_title, R.drawable.shape_cffffff_c14_saaaaaa);
                }
                break;
            }
            // Ranked user on item_it_rank (type 2, or any type other than 0 and 1): the root must
            // be a LinearLayout, and rl_content is required but not set.
            default: {
                MacyRe bean = (MacyRe) item;
                View itemView = holder.itemView;
                // id of the view being looked up, reported if it is missing
                int missingId = R.id.iv_avatar;
                ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_avatar);
                if (ivAvatar != null) {
                    missingId = R.id.iv_top;
                    ImageView ivTop = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_top);
                    if (ivTop != null) {
                        missingId = R.id.rl_content;
                        if ((RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.rl_content) != null) {
                            missingId = R.id.tv_name;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name);
                            if (tvName != null) {
                                LinearLayout rootLayout = (LinearLayout) itemView;
                                // Badges follow adapter position, not a rank field. Position 0
                                // gets it_rank_two with the s8990a6 ring, position 1 gets
                                // it_rank_one, and position 2 gets it_rank_three. Positions 3 and
                                // above, and NO_POSITION (-1), leave the avatar background and
                                // badge as they were.
                                if (holder.getAdapterPosition() == 0) {
                                    ivAvatar.setBackgroundResource(R.drawable.shape_cffffff_oval_s8990a6);
                                    ivTop.setImageResource(R.mipmap.it_rank_two);
                                } else if (holder.getAdapterPosition() == 1) {
                                    ivAvatar.setBackgroundResource(R.drawable.shape_cffffff_oval_sffb700);
                                    ivTop.setImageResource(R.mipmap.it_rank_one);

                                } else if (holder.getAdapterPosition() == 2) {
                                    ivAvatar.setBackgroundResource(R.drawable.shape_cffffff_oval_s4a99ff);
                                    ivTop.setImageResource(R.mipmap.it_rank_three);
                                }
                                // The avatar loads from smallIcon, with the circle default
                                // portrait passed for both image slots.
                                ImageLoader.loadImageWithPlaceholder(ivAvatar,bean.smallIcon,ivAvatar, 0, 0, R.mipmap.ic_default_circle_portriat, R.mipmap.ic_default_circle_portriat);
                                // Appending "" makes a null nickname show as the text "null"
                                // instead of clearing the field.
                                tvName.setText(bean.nickname + "");
                                return;
                            }
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

    }

}
