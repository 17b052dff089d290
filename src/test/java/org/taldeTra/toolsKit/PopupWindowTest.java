/*
 * Checks that PopupWindow shows its text in a JTextPane, in a window centred on the screen, and
 * that the window later hides itself. The test finds the window by searching every window on the
 * event dispatch thread for that text.
 */
package org.taldeTra.toolsKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JTextPane;

import org.junit.Test;

public class PopupWindowTest {

    @Test
    public void showsTheMessageCentredThenClosesItself() throws Exception {
        new PopupWindow("some text", 1);

        Window popup = null;
        // Waits up to 200 × 50 ms = 10 s for a window with the text to appear.
        for (int i = 0; i < 200 && popup == null; i++) {
            Thread.sleep(50);
            popup = showingWindowWith("some text");
        }
        assertNotNull(popup);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Assumes a 160 × 90 window; on a 1920 × 1080 screen that gives x = 880 and y = 495.
        assertEquals((screen.width - 160) / 2, popup.getX());
        assertEquals((screen.height - 90) / 2, popup.getY());

        // Allows up to 400 × 50 ms = 20 s for the window to hide itself.
        for (int i = 0; i < 400 && popup.isShowing(); i++) {
            Thread.sleep(50);
        }
        assertFalse(popup.isShowing());
    }

    /**
     * Scans on the event dispatch thread; if several showing windows match, the last one found is
     * kept, and null is returned when none match.
     */
    private static Window showingWindowWith(final String text) throws Exception {
        final Window[] found = new Window[1];
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && holds(window, text)) {
                        found[0] = window;
                    }
                }
            }
        });
        return found[0];
    }

    /**
     * Depth-first search of the component tree; returns true at the first JTextPane whose text
     * equals the given text exactly.
     */
    private static boolean holds(Container container, String text) {
        for (Component child : container.getComponents()) {
            if ((child instanceof JTextPane && text.equals(((JTextPane) child).getText()))
                || (child instanceof Container && holds((Container) child, text))) {
                return true;
            }
        }
        return false;
    }
}
