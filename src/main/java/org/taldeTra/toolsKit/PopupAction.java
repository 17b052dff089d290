package org.taldeTra.toolsKit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JWindow;
import javax.swing.Popup;
import javax.swing.Timer;

/**
 * An action with a javax.swing.Timer responsible for stopping a popup, after a given delay.
 */
public class PopupAction implements ActionListener {
    
    /** The popup timer. */
    private Timer timer;
    /** The window (JWindow or Popup) to close after timer expiration. */
    private final Object window;
    
    /**
     * Builds a <code>PopupAction</code> for a given popup.
     * @param window the window (JWindow or Popup) to close after a given delay.
     * @param seconds the delay before the action ends the given popup, in seconds.
     */
    PopupAction(JWindow window, int seconds) {
        this(window, seconds, 0);
    }
    
    /**
     * Builds a <code>PopupAction</code> for a given popup.
     * @param window the window (JWindow or Popup) to close after a given delay.
     * @param millisec milliseconds of the delay to add.
     * @param seconds the delay before the action ends the given popup, in seconds.
     */
    public PopupAction(JWindow window, int seconds, int millisec) {
        // The window is kept as Object so one class can close either a JWindow or a Popup; stop()
        // relies on it being one of those two types.
        this.window = window;
        initTimer(seconds, millisec);
    }
    
    PopupAction(Popup popup, int seconds) {
        this(popup, seconds, 0);
    }
    
    public PopupAction(Popup popup, int seconds, int millisec) {
        this.window = popup;
        initTimer(seconds, millisec);
    }
    
    /**
     * Creates the non-repeating timer.
     * @param seconds the delay, in seconds.
     * @param millisec milliseconds of the delay to add.
     */
    private void initTimer(int seconds, int millisec) {
        // Delay is seconds * 1000 + millisec, e.g. 3 seconds and 250 ms give 3250 ms; large second
        // counts overflow int.
        timer = new Timer(seconds * 1000 + millisec, this);
        // Fires once only, so the popup is closed a single time.
        timer.setRepeats(false);
    }

    /**
     * Starts the internal timer to automatically close the popup.
     */
    public void start() {
        timer.start();
    }

    /**
     * Closes the popup here.
     * @param e ignored.
     */
    public void actionPerformed(ActionEvent e) {
        // Runs on the event dispatch thread, as Swing timers fire there, so closing the window
        // here is allowed.
        stop();
    }

    /**
     * Stops the timer and closes the popup.
     */
    public void stop() {
        // The listener is detached before stopping, so a late or restarted tick cannot close the
        // window a second time.
        timer.removeActionListener(this);
        timer.stop();
        if (window instanceof JWindow) {
            JWindow jw = (JWindow) window;
            jw.setVisible(false);
            jw.dispose();
        }
        else {
            ((Popup) window).hide();
        }
    }
    
    /**
     * Starts the timer back and closes the popup after the expected time is ellapsed.
     */
    public void restart() {
        // Works only before stop(), since stop() removes this listener and a restarted timer would
        // then close nothing.
        timer.restart();
    }
    
    /**
     * Tells if the timer is running. Useful to know if the popup is active or not.
     * @return true if the timer is running.
     */
    public boolean isRunning() {
        return timer.isRunning();
    }
}
