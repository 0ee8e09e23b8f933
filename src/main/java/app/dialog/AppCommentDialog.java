/*
 * Shows a five-star rating dialog: the star list writes the chosen count into rating, and the
 * confirm button reads it to decide whether to open the app's store listing before reporting back.
 * onCreateView builds the view binding by hand and wires both buttons and the horizontal star
 * list. Each star tap, through IndexedClickListener, sets rating and redraws all stars. onClick
 * then dismisses the dialog and fires CommentCallback.onConfirm or onCancel, so callback must be
 * set before the user taps for the caller to be told.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.DrawableRes;
import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import app.ui.binding.DialogCommentAppBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 评论弹窗
 */
public class AppCommentDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set in onCreateView; onClick tells the buttons apart by comparing the clicked view with this
     * binding's sure and cancel views.
     */
    public DialogCommentAppBinding binding;
    /**
     * Number of stars chosen, from 0 to 5; it stays 0 until a star is tapped, and the star at
     * position p is drawn pressed when p < rating.
     */
    public int rating = 0;
    public CommentCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = inflater.inflate(LayoutRes.dialog_comment_app, container, false);
        // id always holds the last id looked up, so if a lookup fails the error at the end names
        // that view; for example, a missing list leaves id at ViewIdRes.recyclerView.
        int id = ViewIdRes.iv_cancel;
        ImageView iv_cancel = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iv_cancel != null) {
            id = ViewIdRes.recyclerView;
            RecyclerView rv_member = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rv_member != null) {
                id = ViewIdRes.tv_sure;
                TextView tv_sure = (TextView) ViewBindings.findChildViewById(view, id);
                if (tv_sure != null) {
                    // Reached only when all three views exist; the binding's cancel, sure and list
                    // fields are these same views.
                    binding = new DialogCommentAppBinding((LinearLayout) view, iv_cancel, rv_member, tv_sure);

                    iv_cancel.setOnClickListener(this);
                    ((TextView) binding.sure).setOnClickListener(this);
                    // Horizontal, so the five stars sit in one row.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((RecyclerView) binding.list).setLayoutManager(layoutManager);
                    // The adapter reads rating from this dialog, so it needs no data of its own.
                    StarAdapter adapter = new StarAdapter();
                    ((RecyclerView) binding.list).setAdapter(adapter);

                    return binding.getRoot();
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.sure) {
            // Only 4 or 5 stars lead to the store; for example, rating 3 goes straight to the else
            // branch.
            if (rating > 3) {
                Context context = getContext();
                try {
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                    // First target the store app by its package; if no activity resolves, drop the
                    // package and use the web listing for the same package name so any browser can
                    // open it.
                    goToMarket.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    goToMarket.setPackage("com.android.vending");
                    if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(goToMarket);
                    } else {
                        goToMarket.setPackage(null);
                        goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                        if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(goToMarket);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
                // Here dismiss runs before onConfirm, while the low-rating branch calls onConfirm
                // first; both call onConfirm once when a callback is set.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            } else {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        } else if (v == binding.cancel) {
            // The cancel icon dismisses and then reports onCancel.
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * Renders a fixed five stars whose look comes from the dialog's rating field; it holds no list
     * data.
     */
    public class StarAdapter extends RecyclerView.Adapter {

        public StarAdapter() {
        }

        // Gives the star click listener access to the dialog that holds the rating
        AppCommentDialog getOwner() {
            return AppCommentDialog.this;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getContext()).inflate(LayoutRes.item_dialog_comment_app, parent, false);
            return new StarViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            StarViewHolder starViewHolder = (StarViewHolder) holder;
            // Example: with rating 2, positions 0 and 1 show star_press and positions 2 to 4 show
            // star_normal.
            starViewHolder.starView.setImageResource(position < rating ? DrawableRes.star_press : DrawableRes.star_normal);
            // Tapping the star at position p sets rating to p + 1 and rebinds all five items, so
            // the row fills up to the tapped star.
            holder.itemView.setOnClickListener(new IndexedClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return 5;
        }

        public class StarViewHolder extends RecyclerView.ViewHolder {
            public ImageView starView;

            public StarViewHolder(@NonNull View itemView) {
                super(itemView);
                starView = itemView.findViewById(ViewIdRes.iv_star);
            }
        }
    }

    /**
     * onConfirm follows the sure button whatever the rating; onCancel follows the cancel icon.
     */
    public interface CommentCallback {
        void onConfirm();
        void onCancel();
    }
}
