package app.dialog;

import android.view.View;

import com.youth.banner.adapter.BannerAdapter;

/**
 * One click listener for two targets; kind selects the branch, 0 for a star row and 1 for a banner
 * item.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    public IndexedClickListener(BannerAdapter target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public IndexedClickListener(AppCommentDialog.StarAdapter target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppCommentDialog.StarAdapter adapter = (AppCommentDialog.StarAdapter) this.target;
                int index = this.position;
                // Position is 0-based, so tapping the first star gives rating 1.
                adapter.getOwner().rating = index + 1;
                // Redraw all stars, since every star below the new rating changes state.
                adapter.notifyDataSetChanged();
            }
            break;
            default:
                // Nothing to do: the banner library's adapter sets its own item click listener,
                // which hands the item to its OnBannerListener, and nothing here builds this kind.
                break;
        }
    }
}
