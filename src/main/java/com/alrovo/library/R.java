package com.alrovo.library;

public final class R {

    public static final class attr {
        public static final int isStickNav = 2130772479;
        public static final int layoutManager = 2130772445;
        public static final int reverseLayout = 2130772447;
        public static final int spanCount = 2130772446;
        public static final int stackFromEnd = 2130772448;
        public static final int stickOffset = 2130772480;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361946;
    }

    public static final class id {
        public static final int id_stickynavlayout_indicator = 2131755036;
        public static final int id_stickynavlayout_innerscrollview = 2131755037;
        public static final int id_stickynavlayout_topview = 2131755038;
        public static final int id_stickynavlayout_viewpager = 2131755039;
        public static final int item_touch_helper_previous_elevation = 2131755041;
    }

    public static final class string {
        public static final int app_name = 2131296343;
    }

    public static final class styleable {
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, attr.layoutManager, attr.spanCount, attr.reverseLayout, attr.stackFromEnd};
        public static final int StickNavLayout_isStickNav = 0;
        public static final int StickNavLayout_stickOffset = 1;
        public static final int[] StickNavLayout = new int[]{attr.isStickNav, attr.stickOffset};
    }
}
