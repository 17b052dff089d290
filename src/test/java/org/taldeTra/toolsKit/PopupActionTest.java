/*
 * Checks that PopupAction hides what it was given: a JWindow once a delay given in seconds plus
 * milliseconds has passed, or a Popup at once when stop is called. Each test creates and starts
 * the action on the event dispatch thread through invokeAndWait, then checks visibility and
 * isRunning.
 */
package org.taldeTra.toolsKit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Popup;
import javax.swing.PopupFactory;

import org.junit.Test;

public class PopupActionTest {

    @Test
    public void closesTheWindowAfterSecondsAndMilliseconds() throws Exception {
        final JWindow window = new JWindow();
        final PopupAction[] action = new PopupAction[1];
        // Taken before start, so the elapsed time must be at least 1 s + 250 ms = 1250 ms once the
        // window closes.
        long begin = System.nanoTime();
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                window.setVisible(true);
                action[0] = new PopupAction(window, 1, 250);
                action[0].start();
            }
        });
        assertTrue(action[0].isRunning());
        assertTrue(window.isVisible());

        // Polls for up to 400 × 20 ms = 8 s and leaves early once the window is hidden.
        for (int i = 0; i < 400 && window.isVisible(); i++) {
            Thread.sleep(20);
        }
        assertFalse(window.isVisible());
        // Dividing nanoseconds by 1,000,000 gives milliseconds to compare with 1250.
        assertTrue((System.nanoTime() - begin) / 1000000 >= 1250);
        assertFalse(action[0].isRunning());
    }

    @Test
    public void stopHidesThePopupAtOnce() throws Exception {
        final JLabel content = new JLabel("popup");
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                Popup popup = PopupFactory.getSharedInstance().getPopup(null, content, 0, 0);
                popup.show();
                PopupAction action = new PopupAction(popup, 60);
                action.start();
                assertTrue(content.isShowing());

                // Called long before the delay of 60 ends, so any hiding seen next comes from stop
                // itself.
                action.stop();
                assertFalse(content.isShowing());
                assertFalse(action.isRunning());
            }
        });
    }
}
