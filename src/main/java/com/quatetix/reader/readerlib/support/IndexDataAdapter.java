/*
 * Base list adapter that keeps its own list of IndexData items. setItems replaces the contents,
 * optionally reversing them, and tells the list to redraw.
 */
package com.quatetix.reader.readerlib.support;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.quatetix.reader.readerlib.model.IndexData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class IndexDataAdapter<T extends IndexData> extends BaseAdapter {

    private final List<T> items = new ArrayList<>();

    public void setItems(List<T> items, boolean asc) {
        this.items.clear();
        this.items.addAll(items);
        // The input order is kept when asc is true and reversed otherwise; for example, [a, b, c]
        // with asc false becomes [c, b, a].
        if (!asc) {
            Collections.reverse(this.items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Linear search by id; an empty id and a missing id both return 0, the same result as a match
     * on the first item.
     */
    public int positionOfId(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }
}
