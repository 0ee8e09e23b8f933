/*
 * Lays out a fixed, non-scrolling photo grid. The first item is a large square spanning two small
 * columns and two rows, the next two items stack to its right, and every later item fills rows of
 * three small squares that alternate direction. onLayoutChildren first computes a frame for every
 * adapter position into itemRects, then attaches and lays out only the views whose frames
 * intersect a square visible area. itemRects and itemAttached are keyed by adapter position and
 * kept across passes, and existing Rect objects are reused rather than reallocated.
 */
package com.cyletix.android.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class PhotoGridLayoutManger extends RecyclerView.LayoutManager {
    /**
     * Frame per adapter position, recomputed on each layout pass. Once frames are computed, every
     * position below getItemCount() has an entry, which the attach loop relies on.
     */
    public Map<Integer, Rect> itemRects = new HashMap<>();
    /**
     * Whether the view for a position is attached in the current pass; it is reset to false
     * whenever that position's frame is recomputed.
     */
    public Map<Integer, Boolean> itemAttached = new HashMap<>();
    public int largeCellSize;
    public int smallCellSize;
    public int spacing;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(-2, -2);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is scrapped and no frames are computed.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
        } else if (getChildCount() != 0 || !state.g) {
            Rect frame;
            View scrap;
            spacing = 30;
            // Three small cells and four gaps fill the width: for a width of 1080, small = (1080 -
            // 120) / 3 = 320 and large = 2 * 320 + 30 = 670.
            smallCellSize = (getWidth() - (spacing * 4)) / 3;
            largeCellSize = (smallCellSize * 2) + spacing;
            int offsetX = spacing;
            int offsetY = spacing;
            frame = (Rect) itemRects.get(Integer.valueOf(0));
            if (frame == null) {
                frame = new Rect();
            }
            // The large cell's right and bottom edges include one spacing, so with the numbers
            // above its frame is (30, 30, 700, 700).
            frame.set(Math.round((float) offsetX), offsetY, Math.round((float) (largeCellSize + spacing)), largeCellSize + spacing);
            itemRects.put(Integer.valueOf(0), frame);
            itemAttached.put(Integer.valueOf(0), Boolean.valueOf(false));
            // With fewer than two items only the large frame is computed, and frame computation
            // stops early before the views are laid out.
            frames: {
            if (getItemCount() < 2) {
                break frames;
            }
            // Item 1 sits to the right of the large cell, at (730, 30, 1050, 350) for a width of
            // 1080, and item 2 goes directly below it, at (730, 380, 1050, 700).
            offsetX += largeCellSize + spacing;
            frame = (Rect) itemRects.get(Integer.valueOf(1));
            if (frame == null) {
                frame = new Rect();
            }
            frame.set(offsetX, offsetY, offsetX + smallCellSize, offsetY + smallCellSize);
            itemRects.put(Integer.valueOf(1), frame);
            itemAttached.put(Integer.valueOf(1), Boolean.valueOf(false));
            if (getItemCount() < 3) {
                break frames;
            }
            offsetY += smallCellSize + spacing;
            frame = (Rect) itemRects.get(Integer.valueOf(2));
            if (frame == null) {
                frame = new Rect();
            }
            frame.set(offsetX, offsetY, offsetX + smallCellSize, offsetY + smallCellSize);
            itemRects.put(Integer.valueOf(2), frame);
            itemAttached.put(Integer.valueOf(2), Boolean.valueOf(false));
            int direction = 1;
            int itemIndex = 3;
            int count = getItemCount();
            if (itemIndex >= count) {
                break frames;
            }
            // Rows of three snake left-to-right, then right-to-left
            while (itemIndex < count) {
                int x;
                // Every third index starts a new row. Odd row numbers start at the right edge and
                // run right to left, while even ones start at spacing and run left to right. For a
                // width of 1080, item 3 is at x 730, item 4 at 380 and item 5 at 30, and item 6
                // starts again at x 30 one row lower.
                if (itemIndex % 3 == 0) {
                    if (((itemIndex / 3) % 2) != 0) {
                        direction = -1;
                        x = (getWidth() - spacing) - smallCellSize;
                    } else {
                        x = spacing;
                        direction = 1;
                    }
                    offsetY += smallCellSize + spacing;
                } else {
                    x = offsetX + ((smallCellSize + spacing) * direction);
                }
                Rect frame2 = (Rect) itemRects.get(Integer.valueOf(itemIndex));
                if (frame2 == null) {
                    frame2 = new Rect();
                }
                frame2.set(x, offsetY, x + smallCellSize, offsetY + smallCellSize);
                itemRects.put(Integer.valueOf(itemIndex), frame2);
                itemAttached.put(Integer.valueOf(itemIndex), Boolean.valueOf(false));
                itemIndex++;
                offsetX = x;
            }
            }
            // Views are scrapped before relayout so that the loops below decide again which
            // positions get a view.
            detachAndScrapAttachedViews(recycler);
            int visibleWidth = getWidth() + 10;
            int visibleHeight = getWidth() + 10;
            int index = 0;
            // The visible area is a square with sides of width + 10, anchored at the top-left
            // corner.
            Rect visibleArea = new Rect(0, 0, visibleWidth, visibleHeight);
            while (index < getChildCount()) {
                scrap = getChildAt(index);
                int position = getPosition(scrap);
                if (Rect.intersects(visibleArea, (Rect) itemRects.get(Integer.valueOf(position)))) {
                    frame = (Rect) itemRects.get(Integer.valueOf(position));
                    layoutDecorated(scrap, frame.left, frame.top, frame.right, frame.bottom);
                    itemAttached.put(Integer.valueOf(position), Boolean.valueOf(true));
                } else {
                    removeAndRecycleView(scrap, recycler);
                    itemAttached.put(Integer.valueOf(position), Boolean.valueOf(false));
                }
                index++;
            }
            for (index = 0; index < getItemCount(); index++) {
                // Attaches a new view for each visible position that has none yet; the map lookups
                // assume a frame and flag exist for every position.
                if (Rect.intersects(visibleArea, (Rect) itemRects.get(Integer.valueOf(index))) && !((Boolean) itemAttached.get(Integer.valueOf(index))).booleanValue()) {
                    scrap = recycler.getViewForPosition(index);
                    measureChildWithMargins(scrap, 0, 0);
                    addView(scrap);
                    frame = (Rect) itemRects.get(Integer.valueOf(index));
                    layoutDecorated(scrap, frame.left, frame.top, frame.right, frame.bottom);
                    itemAttached.put(Integer.valueOf(index), Boolean.valueOf(true));
                }
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling is off in both directions, so positions whose frames miss the visible square
        // never receive a view.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
