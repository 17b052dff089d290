/*
 * Tests ScreenState against a real JFrame whose JDesktopPane is the container the XletContext
 * hands out. Before each test the window is built on the event dispatch thread, and then a
 * ScreenState is created with HOME_SCREEN as its starting state. The screen tests drive
 * changeState and changeStateInvisible on that thread and check the recorded state, the current
 * screen, the desktop's children and its visibility.
 */
package org.taldeTra.toolsKit.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Container;
import java.awt.EventQueue;

import javax.microedition.xlet.XletContext;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

import org.junit.Before;
import org.junit.Test;

public class ScreenStateTest {

    public static final int HOME_SCREEN = 1;
    public static final int NOTES_SCREEN = 2;

    /**
     * Written on the event dispatch thread before each test and read later through getContainer.
     */
    private JDesktopPane desktop;
    private ScreenState screens;
    private final JInternalFrame home = new JInternalFrame("home");
    private final JInternalFrame notes = new JInternalFrame("notes");

    @Before
    public void openTheHost() throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                desktop = new JDesktopPane();
                frame.setContentPane(desktop);
                frame.setSize(320, 240);
                frame.setVisible(true);
            }
        });
        // Created after invokeAndWait returns, so desktop is already set when the context is used.
        screens = new ScreenState(new XletContext() {
            public Container getContainer() {
                return desktop;
            }
        }, HOME_SCREEN, ScreenStateTest.class);
    }

    @Test
    public void changeStateSwitchesToTheNewScreen() throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                // Right after construction the state is the starting value, yet no screen is
                // current until the first changeState.
                assertEquals(HOME_SCREEN, screens.getState());
                assertNull(screens.getCurrentScreen());

                screens.changeState(HOME_SCREEN, home, "show:home", null);
                screens.changeState(NOTES_SCREEN, notes, "show:notes", "details");
                // Asking for the shown screen again keeps it shown.
                screens.changeState(NOTES_SCREEN, notes, "show:notes", null);

                // After three calls the desktop holds exactly one child: showing notes removed
                // home, and asking for notes again did not add a second copy.
                assertEquals(NOTES_SCREEN, screens.getState());
                assertSame(notes, screens.getCurrentScreen());
                assertEquals(1, desktop.getComponentCount());
                assertSame(notes, desktop.getComponent(0));
                assertTrue(notes.isVisible());
                // Beyond being visible, the new internal frame is also made the selected frame of
                // the desktop.
                assertTrue(notes.isSelected());
                assertTrue(desktop.isVisible());
            }
        });
    }

    @Test
    public void changeStateInvisibleRemovesTheOldScreenAndHidesTheContainer() throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                screens.changeState(HOME_SCREEN, home, "show:home", null);
                screens.changeStateInvisible(NOTES_SCREEN, notes, "hide", null);

                // changeStateInvisible still records the new state and screen, but it leaves the
                // desktop empty and hidden.
                assertEquals(NOTES_SCREEN, screens.getState());
                assertSame(notes, screens.getCurrentScreen());
                assertEquals(0, desktop.getComponentCount());
                assertFalse(desktop.isVisible());

                // Showing the recorded screen puts it back into the container.
                screens.changeState(NOTES_SCREEN, notes, "show:notes", null);
                // The later changeState puts the recorded frame back as the only child.
                assertEquals(1, desktop.getComponentCount());
                assertSame(notes, desktop.getComponent(0));
            }
        });
    }

    @Test
    public void unknownCommandIsRejectedByName() {
        try {
            ScreenState.unknownCmd("some command");
            // Reached only if unknownCmd returns normally, which fails the test.
            fail();
        } catch (IllegalArgumentException ex) {
            // The message must contain the rejected command text.
            assertTrue(ex.getMessage().contains("some command"));
        }
    }
}
