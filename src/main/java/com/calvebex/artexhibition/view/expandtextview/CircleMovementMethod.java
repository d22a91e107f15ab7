/*
 * Turns touches on a TextView's text into taps on its ClickableSpans. On a down, getSpanAt finds
 * the span under the finger and stores it in pressedSpan, and a BackgroundColorSpan plus a
 * selection mark it. Moving off that span, or a cancel, removes both through clearPress, and an up
 * that is still on the same span calls its onClick. Touches that start off any span go to
 * BaseMovementMethod.
 */
package com.calvebex.artexhibition.view.expandtextview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Like LinkMovementMethod: a tap on a ClickableSpan of the text runs its onClick. While the finger
 * is down on the span, the span is highlighted with the given background colour.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    /**
     * Background colour shown on the pressed span.
     */
    private final int clickColor;
    private ClickableSpan pressedSpan;
    /**
     * Kept so that clearPress removes exactly the span it added.
     */
    private BackgroundColorSpan highlightSpan;

    public CircleMovementMethod(int clickColor) {
        this.clickColor = clickColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = getSpanAt(widget, buffer, event);
            if (pressedSpan != null) {
                int start = buffer.getSpanStart(pressedSpan);
                int end = buffer.getSpanEnd(pressedSpan);
                highlightSpan = new BackgroundColorSpan(clickColor);
                buffer.setSpan(highlightSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, start, end);
                // Consuming the down keeps the following moves and the up coming to this method.
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Sliding off the pressed span cancels the press.
            if (pressedSpan != null && getSpanAt(widget, buffer, event) != pressedSpan) {
                clearPress(buffer);
            }
            // The move stays consumed while a press is alive.
            return pressedSpan != null;
        } else if (action == MotionEvent.ACTION_UP) {
            if (pressedSpan != null) {
                ClickableSpan span = pressedSpan;
                // The highlight is removed before onClick runs, and the finger position is checked
                // again so releasing elsewhere does not click.
                clearPress(buffer);
                if (getSpanAt(widget, buffer, event) == span) {
                    span.onClick(widget);
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clearPress(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private void clearPress(Spannable buffer) {
        if (highlightSpan != null) {
            buffer.removeSpan(highlightSpan);
            highlightSpan = null;
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }

    /**
     * The ClickableSpan under the touch point, or null when the point is on plain text or off the
     * text.
     */
    private ClickableSpan getSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Moves the touch point into layout coordinates by taking off the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // A point past the ends of its line counts as off the text, so a tap in the blank space
        // after a line's end does not hit the span at its last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // Where spans overlap, the first one returned wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
