package com.cyletix.android.ui.userinfo;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives each item the full spacing on the sides but half above and below, so stacked items sit one
 * full spacing apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division: a spacing of 5 gives 2 on top and 2 at the bottom.
        outRect.top = spacing / 2;
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing / 2;
    }
}
