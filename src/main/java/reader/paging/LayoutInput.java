/*
 * Immutable bundle of what the paging chain needs: the engine, the lines to lay out and the font
 * option. Each processor reads it from its chain link.
 */
package reader.paging;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.model.AbsLine;
import reader.view.FontOption;

import java.util.List;

/**
 * 分页处理的输入参数
 */
public class LayoutInput {
    @NonNull
    private final ReaderEngine context;
    @NonNull
    private final List<AbsLine> lines;
    @NonNull
    private final FontOption settings;

    public LayoutInput(@NonNull ReaderEngine context, @NonNull List<AbsLine> lines,
                @NonNull FontOption settings) {
        this.context = context;
        this.lines = lines;
        this.settings = settings;
    }

    /**
     * Returns the FontOption given as settings; processors take the chapter file path and display
     * name from it.
     */
    @NonNull
    public FontOption getContext() {
        return settings;
    }

    @NonNull
    public List<AbsLine> getLines() {
        return lines;
    }

    /**
     * Returns the ReaderEngine given as context; processors reach the viewport, text measurer and
     * chapter data provider through it.
     */
    @NonNull
    public ReaderEngine getSettings() {
        return context;
    }
}
