/*
 * Tests the ScreenMenus factory methods: menu bar order and focus, plain items passing their
 * command to a listener or being disabled without one, radio items excluding each other, and the
 * initial state of check-box items. The shared listener appends each action command to received,
 * so a test reads the clicks it made as one string in order.
 */
package org.taldeTra.toolsKit.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import org.junit.Test;

public class ScreenMenusTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty buffer.
     */
    private final StringBuilder received = new StringBuilder();
    private final ActionListener listener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            received.append(e.getActionCommand());
        }
    };

    @Test
    public void menuBarKeepsSectionsInOrderAndTakesNoFocus() {
        JMenu first = new JMenu("first");
        JMenu second = new JMenu("second");
        JMenuBar bar = ScreenMenus.createMenuBar(new JMenu[] {first, second});

        assertEquals(2, bar.getMenuCount());
        assertSame(first, bar.getMenu(0));
        assertSame(second, bar.getMenu(1));
        // A bar that takes no focus leaves keyboard focus with the screen's other components.
        assertFalse(bar.isFocusable());
    }

    @Test
    public void itemHandsItsCommandToItsListenerAndNoListenerDisables() {
        JMenu section = new JMenu("section");
        JMenuItem item = ScreenMenus.addMenuItem(section, "Go", "go", listener);
        JMenuItem idle = ScreenMenus.addMenuItem(section, "Idle", "idle", null);

        assertSame(item, section.getItem(0));
        // doClick fires the action at once on this thread, so received already holds "go" on the
        // next line.
        item.doClick();
        assertEquals("go", received.toString());
        assertTrue(item.isEnabled());
        assertFalse(idle.isEnabled());
        // createSingleMenu follows the same rule: enabled with a listener, disabled with null.
        assertTrue(ScreenMenus.createSingleMenu("Single", "single", listener).isEnabled());
        assertFalse(ScreenMenus.createSingleMenu("Single", "single", null).isEnabled());
    }

    @Test
    public void radioItemsOfOneGroupExcludeEachOther() {
        JMenu section = new JMenu("section");
        ButtonGroup group = new ButtonGroup();
        JRadioButtonMenuItem named = ScreenMenus.addRadioButtonMenuItem(section, "One", "one", group, listener);
        // This overload takes its label and handler from the action itself, so "two" is appended
        // by the action and not by the shared listener.
        JRadioButtonMenuItem backed = ScreenMenus.addRadioButtonMenuItem(section, new AbstractAction("Two") {
            public void actionPerformed(ActionEvent e) {
                received.append("two");
            }
        }, group);

        named.doClick();
        backed.doClick();
        // The concatenation proves both clicks fired, in order: "one" and then "two".
        assertEquals("onetwo", received.toString());
        // Both items share one ButtonGroup, so clicking the second deselects the first.
        assertTrue(backed.isSelected());
        assertFalse(named.isSelected());
        // Both overloads add their item to the given menu.
        assertEquals(2, section.getItemCount());
    }

    @Test
    public void checkBoxItemTakesTheGivenSelection() {
        JMenu section = new JMenu("section");
        assertTrue(ScreenMenus.addCheckBoxMenuItem(section, "On", "on", true, listener).isSelected());
        assertFalse(ScreenMenus.addCheckBoxMenuItem(section, "Off", "off", false, listener).isSelected());
    }
}
