/*
 * Contract for a guide piece: a view from getView plus an anchor side, fit position and x/y
 * offsets, with constants for those choices and two shape codes.
 */
package com.calvebex.artexhibition.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ROUNDRECT = 0;
    int CIRCLE = 1;
    int getAnchor();
    int getFitPosition();
    int getXOffset();
    int getYOffset();
    View getView(LayoutInflater layoutInflater);
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    /**
     * Fit values sit in bits 4–5 (16, 32, 48), clear of the anchor values 1–5.
     */
    int FIT_CENTER = 1<<5;
    int FIT_START = 1<<4;
    int FIT_END = 3<<4;
}
