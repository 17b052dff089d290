package org.taldeTra.toolsKit;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JTextPane;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.border.BevelBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * A pop-up window.
 */
public class PopupWindow {

    /**
     * Created in the constructor but filled and laid out later on the event queue.
     */
    private final JTextPane textPane;
    private final Box box;
    
    private static final int WIDTH  = 160;
    private static final int HEIGHT =  90;

    /**
     * Kindly build a popup and show the given 'message' during 3 seconds.
     * @param message the message to display.
     */
    public PopupWindow(String message) {
        // Default display time is 3 seconds.
        this(message, 3);
    }

    /**
     * Kindly build a popup and show the given 'message' during 'seconds' seconds.
     * @param message the message to display.
     * @param seconds duration of the displayed window, in seconds.
     */
    public PopupWindow(String message, int seconds) {
       
        this.textPane = new JTextPane();
        this.box = Box.createVerticalBox();

        // Returns at once; the popup appears later, once the event queue runs the queued task.
        show(message, seconds);
    }

    /**
     * @param message the message to display.
     * @param seconds duration of the displayed window, in seconds.
     */
    private void show(final String message, final int seconds) {
        
        // built and shown later on the event queue.
        EventQueue.invokeLater(new Runnable() {
            // Swing components must be touched on the event dispatch thread, so the whole build
            // happens here.
            public void run() {
                /* centered string displayed */
                box.add(Box.createGlue());
                textPane.setText(message);
                box.add(textPane);
                box.add(Box.createGlue());
                
                // Attributes are set after the text is added, so the maximum size taken from the
                // preferred size reflects the message.
                initComponentAttributes();
                
                /* centered window displayed */
                box.setPreferredSize(new Dimension(WIDTH, HEIGHT));
                
                // center the popup.
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                
                // Origin is the screen center minus half the fixed size, e.g. a 1920x1080 screen
                // gives (880, 495); a null owner places it in screen coordinates.
                Popup popup = PopupFactory.getSharedInstance().getPopup(null, 
			        		  box, (dim.width - WIDTH) / 2, (dim.height - HEIGHT) / 2);
                
                // popup automatic close after 'seconds' seconds.
                PopupAction action = new PopupAction(popup, seconds); 
                // Shown before the timer starts, so the full delay counts from when the popup is
                // visible.
                popup.show();
                action.start();
            }
        });
    }

    private void initComponentAttributes() {
        
        box.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        box.setOpaque(false);

        /* paragraph attributes */
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_CENTER);
        textPane.setParagraphAttributes(attrs, false);

        textPane.setEditable(false);
        textPane.setOpaque(false);
        
        /* limit the text pane to its preferred size */
        textPane.setMaximumSize(textPane.getPreferredSize());

        /* font to bold */
        Font font = textPane.getFont().deriveFont(Font.BOLD);
        textPane.setFont(font);

        // Hides the caret so the read-only text does not look editable.
        textPane.getCaret().setVisible(false);
    }
}
