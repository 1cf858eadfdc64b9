/*
 * Assertions about what a user can see of each control: the Activity overload passes its window's
 * decor view to the View overload, which checks each id in turn. A control must be showing, must
 * be drawn at its full laid-out size inside the visible area, and must carry content: a drawable
 * for an image, or text for a text view.
 */
package com.midelia.zhwy;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import static org.junit.Assert.assertTrue;

/** What a user sees of a screen laid out in its window. */
public final class OnScreen {

    private OnScreen() {
    }

    /**
     * Each control is shown whole inside the window, with a size, and shows something: a picture,
     * or a word on a single line.
     */
    public static void assertShown(Activity screen, int... ids) {
        assertShown(screen.getWindow().getDecorView(), ids);
    }

    /**
     * Checks the ids in the order given and stops at the first rule broken, naming the control by
     * its resource entry name. An id that is not in the tree gives a null control, which throws a
     * NullPointerException instead of an assertion message.
     */
    public static void assertShown(View window, int... ids) {
        for (int id : ids) {
            View control = window.findViewById(id);
            String name = window.getResources().getResourceEntryName(id);
            Rect seen = new Rect();
            assertTrue(name + " is not shown", control.isShown() && control.getGlobalVisibleRect(seen));
            // getGlobalVisibleRect clips to what is visible, so a control 100 px wide with 20 px
            // outside the window gives an 80 px rect and fails here.
            assertTrue(name + " is cut: " + seen, seen.width() == control.getWidth() && seen.height() == control.getHeight());
            if (control instanceof ImageView) {
                assertTrue(name + " has no picture", ((ImageView) control).getDrawable() != null);
            } else if (control instanceof TextView) {
                TextView text = (TextView) control;
                // getLineCount returns 0 until the view has a layout, so an unlaid label fails,
                // and so does a label that wraps to two lines.
                boolean word = text.getText().length() > 0 && text.getLineCount() == 1;
                // An empty text passes only when its left compound drawable (index 0) is set;
                // drawables at the top, right or bottom do not count.
                boolean icon = text.getText().length() == 0 && text.getCompoundDrawables()[0] != null;
                assertTrue(name + " shows neither a word on one line nor an icon", word || icon);
            }
        }
    }
}
