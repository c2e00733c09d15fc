/*
 * List adapter for a chapter catalog. Each row shows an IndexData name in the settings' status-bar
 * colour and is drawn bold when its id matches the id of the reader's current source. Rows are
 * inflated once and then reused through the view passed in.
 */
package com.quatetix.reader.readerlib.support;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.model.IndexData;
import reader.view.ChapterIndex;
import reader.view.ReaderSettings;

public class CatalogAdapter extends IndexDataAdapter<IndexData> {

    private final ReaderSettings settings;

    @NonNull
    private final ChapterIndex reader;

    public CatalogAdapter(@NonNull ChapterIndex reader, ReaderSettings settings) {
        this.reader = reader;
        this.settings = settings;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflates only when the list has no recycled row; attachToRoot is false because the
            // list attaches the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_lib_layout_catalog_item, parent, false);
        }
        IndexData data = getItem(position);
        TextView tv = (TextView) view.findViewById(R.id.tv_catalog_name);
        tv.setTextColor(settings.getStatusBarColor());
        tv.setText(data.getName());

        // Every row is compared with the current id, and both branches set the typeface, so a
        // reused row that was bold goes back to normal.
        String id = reader.getRectSource().getId();
        if (!TextUtils.isEmpty(id) && id.equals(data.getId())) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTypeface(Typeface.DEFAULT);
        }

        return view;
    }
}
