package org.taldeTra.toolsKit.screens;

import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * Toolkit class to ease the Screens menus manipulation.
 */
public final class ScreenMenus {

    /**
     * Kindly builds a menu bar and fills the given section array.
     * @param sections the array of sections.
     * @return the built menu bar that contains the given sections.
     */
    public static final JMenuBar createMenuBar(JMenu[] sections) {

        JMenuBar ret = new JMenuBar();

        for (int i = 0; i < sections.length; i++) {
            // Sections are added in array order, which is their left-to-right order in the bar; a
            // null array throws.
            ret.add(sections[i]);
        }
        // Keeps the bar from taking keyboard focus away from the screens.
        ret.setFocusable(false);
        return ret;
    }
    
    /**
     * Kindly adds a menu item with a given text 'title' to the given menu section, and with 
     * the action listener 'aListener' to be triggered by the created item. A null action
     * listener disables the item.
     * @param section the section to which the menu item must be added.
     * @param title the menu item's text.
     * @param actionName name to identify the action.
     * @param aListener the action listener that should be triggered by the created menu item.
     * @return the created menu item.
     */
    public static final JMenuItem addMenuItem(JMenu section, String title, String actionName, 
						     ActionListener aListener) {

        JMenuItem ret = new JMenuItem(title);
        // A null section is allowed here only: the item is still built and returned, unattached.
        if (section != null) {
            section.add(ret);
        }
        ret.setActionCommand(actionName);
        // Adding a null listener does nothing, so this line is harmless when the item is about to
        // be disabled.
        ret.addActionListener(aListener);
    			
        // A null listener marks the item as having no action, so it is shown disabled rather than
        // left clickable.
        if (aListener == null) {
            ret.setEnabled(false);
        }
        return ret;
    }

    /**
     * Kindly adds a radio button menu item with a given text 'title' to the given menu 
     * section, and with the action listener 'aListener' to be triggered by the created 
     * item.
     * @param section the section to which the radio button menu item must be added.
     * @param title the radio button menu item's text.
     * @param actionName name to identify the action.
     * @param aListener the action listener that should be triggered by the created menu item.
     * @param group a button group to which the item is added.
     * @return the created menu item.
     */
    public static JRadioButtonMenuItem addRadioButtonMenuItem(JMenu section, String title, String actionName, 
					     ButtonGroup group, ActionListener aListener) {
	    
        JRadioButtonMenuItem ret = new JRadioButtonMenuItem(title);
        // Unlike addMenuItem, section and group must not be null, and a null listener leaves the
        // item enabled.
        section.add(ret);
        ret.setActionCommand(actionName);
        ret.addActionListener(aListener);
	    // The group makes the item mutually exclusive with the other items in it.
	    group.add(ret);
        return ret;
	}
    
    /**
     * Add a radio button menu item which is associated to the given action and goes to the given button group.
     * @param section the section to which the item must be added.
     * @param action the action backing the item.
     * @param group a button group to which the item is added.
     * @return the created menu item.
     */
    public static final JRadioButtonMenuItem addRadioButtonMenuItem(JMenu section, Action action, ButtonGroup group) {
        
        // The action supplies the text, enabled state and handler, so no action command or
        // listener is set here.
        JRadioButtonMenuItem ret = new JRadioButtonMenuItem(action);
        section.add(ret);
        group.add(ret);

        return ret;
    }

    /**
     * Kindly adds a check button menu item with a given text 'title' to the given menu 
     * section, and with the action listener 'aListener' to be triggered by the created 
     * item.
     * @param section the section to which the check button menu item must be added.
     * @param title the check button menu item's text.
     * @param actionName name to identify the action.
     * @param select tells if the item is selected or not.
     * @param aListener the action listener that should be triggered by the created menu item.
     * @return the created menu item.
     */
    public static JCheckBoxMenuItem addCheckBoxMenuItem(JMenu section, String title, String actionName,
                         boolean select, ActionListener aListener) {
        
        JCheckBoxMenuItem ret = new JCheckBoxMenuItem(title);
        // Section must not be null; a null listener leaves the item enabled, unlike addMenuItem.
        section.add(ret);
        ret.setActionCommand(actionName);
        ret.addActionListener(aListener);
        // Set after the listener is attached; the initial selection is given explicitly instead of
        // relying on a default.
        ret.setSelected(select);
	    return ret;
    }

    /**
     * Kindly creates a single menu with a given text 'title' for the given action listener.
     * A null action listener disables the menu.
     * @param title the menu's text.
     * @param actionName name to identify the action.
     * @param aListener the given action listener that should be triggered by the menu.
     * @return the built menu.
     */
    public static final JMenu createSingleMenu(String title, String actionName, ActionListener aListener) {

        JMenu ret = new JMenu(title);
        ret.setActionCommand(actionName);
        ret.addActionListener(aListener);
        
        // A null listener leaves the menu disabled, matching addMenuItem.
        if (aListener == null) {
            ret.setEnabled(false);
        }
        return ret;
    }
}
