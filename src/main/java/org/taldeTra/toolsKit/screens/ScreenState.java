package org.taldeTra.toolsKit.screens;

import java.awt.Container;
import java.awt.Window;
import java.beans.PropertyVetoException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.xlet.UnavailableContainerException;
import javax.microedition.xlet.XletContext;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * Basics to have a main screen state container, we might go to and from.
 */
public final class ScreenState {

    /** Screen ending suffix name we may get with Field.getName() method. */
    public static final String STATE_ENDING = "_SCREEN";

    /**
     * Holds the state value last passed to a change method, starting at the initial state.
     */
    private int screenState;
    private JInternalFrame currentScreen;

    private Container xletContainer;
    /**
     * Read only by traceState, which runs only when DEBUG is true.
     */
    private Map xletStates;

    /**
     * Compile-time false, so all tracing code is skipped.
     */
    private static final boolean DEBUG = false;

    /**
     * The parent Xlet must build and provide this to kindly manage the main swipe among screens.
     * @param xl the context of the current running Xlet, providing its container.
     * @param initialState the given initial screen state.
     * @param clazz the class declaring the states of this Xlet.
     * @throws UnavailableContainerException if the container was not available to do the job.
     */
    public ScreenState(XletContext xl, int initialState, Class clazz) 
			   throws UnavailableContainerException {
	    
	    // Every screen is added to and removed from this container.
	    xletContainer = xl.getContainer();
	    screenState = initialState;
	    xletStates = extractXletStates(clazz);
	}

    /**
     * Digges the given class to find a list of indexed states.
     * @param clazz the given class to scan.
     * @return a map that contains these states (Integer, String).
     */
    private Map extractXletStates(Class clazz) {
        
        Map ret = new HashMap();
        Field[] declaredFields = clazz.getFields();

        if (DEBUG) {
            System.out.println("\nXlet states details:");
            System.out.println("--------------------\n");
        }
        for (int i = 0; i < declaredFields.length; i++) {
            Field state = declaredFields[i];
            String name = state.getName();
            
            // Only fields whose names end in _SCREEN are read as states.
            if (name.endsWith(STATE_ENDING)) {

                try {
                    // state.get method returns an Integer, not an int.
                    // getInt method should be used instead,
                    // if field has a primitive type, as it is the case for:
                    // public static int SOMESTATE_SCREEN = 1;
                
                    // is it a public static int ?
                    if ((int.class == state.getType()) &&
                        ((state.getModifiers() & Modifier.STATIC) != 0) &&
                        ((state.getModifiers() & Modifier.PUBLIC) != 0)) {
                    
                        // A null target is valid only because the field was checked to be static;
                        // getInt avoids boxing.
                        int value = state.getInt(null);
                        // Keyed by value, so two states with the same number keep only the last
                        // name read.
                        ret.put(new Integer(value), name);
                    
                        if (DEBUG) {
                            System.out.println("  o " + name + " : " + value);
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * @return the current state.
     */
    public int getState() {
	    return screenState;
	}
	
    /**
     * @return the current screen.
     */
	public JInternalFrame getCurrentScreen() {
		return currentScreen;
	}
    
    /**
     * The given new state should bring various screen details.
     * @param newState the new state.
     * @param newScreen the new screen, swipe to and grant visibility.
     * @param cmdName the command request name.
     * @param details related details with this request.
     */
    public synchronized void changeState(int newState, JInternalFrame newScreen, 
                                         String cmdName, Object details) {
        
        // Traced before the state changes, so the old state is still available.
        traceState(newState, cmdName, details);

		screenState = newState;

        boolean currentScreenHasFocus = true;

		// The new screen is added before the old one is removed, so the container never sits empty
		// in between; a screen it already holds is not added twice.
		if (newScreen.getParent() != xletContainer) {
			xletContainer.add(newScreen);
		}

		if (currentScreen != null) {
            // Focus is read before removal, because removing the old screen moves focus away.
            currentScreenHasFocus = currentScreen.isFocusOwner();
            // The same screen asked again stays in the container.
            if (currentScreen != newScreen) {
                xletContainer.remove(currentScreen);
            }
        }
		
		currentScreen = newScreen;
		currentScreen.setVisible(true);

        // activate current screen again.
        try {
            // Selecting the internal frame activates it; a veto leaves it shown but inactive.
            currentScreen.setSelected(true);
        }
        catch (PropertyVetoException ex) {
            ex.printStackTrace();
        }

        // if there's a change of screens, the new screen retrieves the focus.
        if (currentScreenHasFocus) {

            // make this the frontal window.
            Window xletWindow = SwingUtilities.getWindowAncestor(xletContainer);
            // Assumes the container has a window ancestor; otherwise a null is dereferenced here.
            xletWindow.toFront();

            // make the container visible again.
            xletContainer.setVisible(true);
        }
	}

    /**
     * The given new state should bring various screen details, but the director becomes invisible.
     * @param newState the new state.
     * @param newScreen the new screen, swipe to and grant visibility.
     * @param cmdName the command request name.
     * @param details related details with this request.
     */
    public synchronized void changeStateInvisible(int newState, JInternalFrame newScreen, 
                                                  String cmdName, Object details) {
        
        traceState(newState, cmdName, details);

		screenState = newState;

		if (currentScreen != null) {
            // The new screen is not added; it is only recorded while the container is hidden.
            xletContainer.remove(currentScreen);
        }
		currentScreen = newScreen;
        xletContainer.setVisible(false);
	}

    private void traceState(int newState, String cmdName, Object details) {

        if (DEBUG) {

            // Command names may carry a prefix up to the last ':'; with none, lastIndexOf returns
            // -1 and the whole name is kept.
            int beginIndex = cmdName.lastIndexOf(':');
            String screenName = cmdName.substring(beginIndex + 1);

            System.out.println("\n /s " + screenState + " >> /s " + newState + "\t(command : " + 
                               cmdName + ")");
            System.out.println("-------------------------------------------------------------------");
            System.out.println("\n\tbecause of : " + xletStates.get(new Integer(screenState)) + 
                                   " issued a << " + screenName + "(" + details + ") >> command, \n" +
                               "\tnow  " + newState + " becomes " + xletStates.get(new Integer(newState)));
        }
    }

    /**
     * A subclass of this screen owner received an unknown command request.
     * @throws IllegalArgumentException accordingly.
     */
    public static void unknownCmd(String cmdName) {
        // Always throws, so callers can use it as the default branch of a command dispatch.
        throw new IllegalArgumentException("Unknown screen owner command: " + cmdName);
    }
}
