package com.quavatec.android.client.view.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space right of and under every cell of a grid.
 */
public class DividerGridItemDecorationBottom extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param spaceDp the gap in dp
     */
    public DividerGridItemDecorationBottom(Context context, float spaceDp) {
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }
}
