// Stand-in for RecyclerView-FlexibleDivider (not on Maven Central): a vertical divider of a given
// colour and width between the items of a horizontal list, none after the last.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    private VerticalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLast(view, parent) ? 0 : size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
