package com.quatetix.playlet.novel;

/**
 * 小说常量
 */
public class NovelConstants {

    public static final int ZERO = 0;
    /**
     * Set in the static block, so unlike ZERO and THREE this is not a compile-time constant. It is
     * not inlined and cannot be a case label.
     */
    public static final int ONE;
    public static final int TWO;
    public static final int THREE = 3;
    public static final int FOUR;

    /**
     * Data-binding variable ids of the novel layouts (bean of novel_item_layout, novelInfo and
     * readTheme of the reader's drawer title and menu).
     */
    public static final int BEAN = 1;
    public static final int NOVEL_INFO = 2;
    public static final int READ_THEME = 3;

    static {
        ONE = 1;
        TWO = 2;
        FOUR = 4;
    }

}
