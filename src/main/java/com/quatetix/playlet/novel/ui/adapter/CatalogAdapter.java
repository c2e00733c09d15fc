/*
 * Binds one row per chapter for the reader's table of contents. Each row shows the chapter name, a
 * lock icon when the chapter's list entry is locked, and a text colour. The colour depends on
 * whether the chapter is cached for the current book and whether it is the chapter now being read.
 * The provider supplies the book id and current chapter, and CacheManager answers the cache
 * lookup.
 */
package com.quatetix.playlet.novel.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatetix.playlet.common.util.TextSpanUtil;
import com.quatetix.playlet.novel.R;
import com.quatetix.playlet.novel.model.bean.CatalogData;
import com.quatetix.playlet.novel.ui.providers.CatalogDataProvider;
import com.quatetix.reader.readerlib.support.IndexDataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import cache.CacheManager;
import reader.view.ChapterIndex;
import reader.view.ReaderSettings;

/**
 * <pre>
 *     desc    : 目录
 *
 * </pre>
 */
public class CatalogAdapter extends IndexDataAdapter<CatalogData> {

    @NonNull
    private final CatalogDataProvider provider;

    private final ReaderSettings readerSettings;

    ArrayList<CatalogData> catalogList;

    public CatalogAdapter(@NonNull ChapterIndex provider, ReaderSettings readerSettings) {
        // The ChapterIndex passed in must be a CatalogDataProvider, or this cast throws
        // ClassCastException.
        this.provider = (CatalogDataProvider) provider;
        this.readerSettings = readerSettings;
    }

    public void setCatalogs(@NotNull List<CatalogData> catalogs) {
        // The list must be an ArrayList instance; any other List implementation fails this cast.
        this.catalogList = (ArrayList<CatalogData>) catalogs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled, so every property below is set on each call, not only when the row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.novel_read_item_category, parent, false);
        }
        CatalogData catalog = getItem(position);

        TextView tv_chapter = convertView.findViewById(R.id.tv_chapter);
        ImageView iv_lock = convertView.findViewById(R.id.iv_lock);
        tv_chapter.setText(catalog.getName());

        String currentID = provider.getRectSource().getId();
        // INVISIBLE rather than GONE keeps the icon's space in the row layout for unlocked
        // chapters.
        iv_lock.setVisibility(
                catalog.getChapterListBean().isLock() ? View.VISIBLE : View.INVISIBLE);
        //已缓存章节着色处理
        if (!provider.getCurrentBookId().isEmpty() && CacheManager.getInstance()
                .isChapterCached(provider.getCurrentBookId(), catalog.getId())) {
            tv_chapter.setTextColor(readerSettings.getStatusBarColor());
        } else {
            tv_chapter.setTextColor(TextSpanUtil.INSTANCE.getColor(com.draledor.common.R.color.color_A4A4A4));
        }
        //当前章节着色处理
        if (!TextUtils.isEmpty(currentID) && currentID.equals(catalog.getId())) {
            tv_chapter.setTextColor(TextSpanUtil.INSTANCE.getColor(com.draledor.common.R.color.color_theme));
        }

        if(TextSpanUtil.INSTANCE.isArabic())
        {
            TextSpanUtil.INSTANCE.setTextDirectionRtl(tv_chapter);
        }
        else
        {
            TextSpanUtil.INSTANCE.setTextDirectionLtr(tv_chapter);
        }

        return convertView;
    }

}
