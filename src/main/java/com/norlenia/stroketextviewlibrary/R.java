package com.norlenia.stroketextviewlibrary;

public final class R {
    public static final class attr {
        public static int stroke = 0x7f040000;
        public static int strokeColor = 0x7f040001;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] StrokeTextView = {R.attr.stroke, R.attr.strokeColor};
        public static int StrokeTextView_stroke = 0;
        public static int StrokeTextView_strokeColor = 1;

        private styleable() {
        }
    }

    private R() {
    }
}
