/*
 * A RecyclerView decoration that sets horizontal offsets in pixels. The first item gets a left
 * offset of 32, the last item gets 16 on the left and 32 on the right, and every other item gets
 * 16 on the left.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Starts at -1 so that the pre-decrement below yields itemCount - 1. Without a layout
        // manager it becomes -2, which matches no position.
        int lastIndex = -1;
        RecyclerView owner;
        int position;
        if (holder != null && (owner = parent) != null) {
            position = owner.getChildAdapterPosition(view);
        } else {
            position = -1;
        }
        // The first-item check runs first, so a list with a single item gets only the left 32 and
        // no right offset.
        if (position == 0) {
            outRect.left = 32;
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            lastIndex = layoutManager.getItemCount();
        }
        // With 5 items, lastIndex becomes 4, and only position 4 gets the trailing 32.
        if (position == --lastIndex) {
            outRect.right = 32;
            outRect.left = 16;
            return;
        }
        outRect.left = 16;
    }
}
