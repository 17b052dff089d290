/*
 * Runs a small Swing program in which a JFrame's JDesktopPane is handed, through an anonymous
 * XletContext, to a ToolsKitExample that switches between two JInternalFrame screens. Each screen
 * has its own menu bar, and its items send a command string to actionPerformed, which forwards it
 * to commandRequest. That method sends "home" and "notes" to ScreenState.changeState with the
 * matching frame, opens a PopupWindow for "popup", and passes anything else to
 * ScreenState.unknownCmd. The field initializers build both frames before the constructor body
 * runs, and the constructor must assign screenState before its first commandRequest.
 */
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.microedition.xlet.UnavailableContainerException;
import javax.microedition.xlet.XletContext;
import javax.swing.ButtonGroup;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingConstants;

import org.taldeTra.toolsKit.PopupWindow;
import org.taldeTra.toolsKit.screens.ScreenMenus;
import org.taldeTra.toolsKit.screens.ScreenOwner;
import org.taldeTra.toolsKit.screens.ScreenState;

/**
 * A short screen program on toolsKit: two screens switched from their menus, and a pop-up.
 * The JFrame and its JDesktopPane play the host's part, handing the Xlet its container.
 */
public class ToolsKitExample implements ScreenOwner, ActionListener {

    /**
     * State ids handed to ScreenState; HOME_SCREEN is also the starting state, and createScreen
     * compares against both to preselect a radio item.
     */
    public static final int HOME_SCREEN = 1;
    public static final int NOTES_SCREEN = 2;

    /**
     * commandRequest dereferences this, so it must be assigned before the constructor issues its
     * first command.
     */
    private final ScreenState screenState;
    /**
     * Built once and reused, so every "home" request hands changeState this same frame object.
     */
    private final JInternalFrame home = createScreen("Home", HOME_SCREEN);
    private final JInternalFrame notes = createScreen("Notes", NOTES_SCREEN);

    public static void main(String[] args) {
        // Builds the window and the program on the event dispatch thread, where Swing components
        // are meant to be created and changed.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame("toolsKit example");
                final JDesktopPane desktop = new JDesktopPane();
                frame.setContentPane(desktop);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(480, 320);
                frame.setVisible(true);
                try {
                    // This getContainer only returns the desktop, so the catch below covers a
                    // checked exception the context declares but this one does not raise.
                    new ToolsKitExample(new XletContext() {
                        public Container getContainer() {
                            return desktop;
                        }
                    });
                } catch (UnavailableContainerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    ToolsKitExample(XletContext context) throws UnavailableContainerException {
        // commandRequest declares no checked exception, so the ScreenState constructor is the only
        // call here that can throw UnavailableContainerException.
        screenState = new ScreenState(context, HOME_SCREEN, ToolsKitExample.class);
        // Shows the home frame at start-up; without it the desktop stays empty until a menu item
        // is chosen.
        commandRequest("home", null);
    }

    /**
     * With state NOTES_SCREEN the Notes item starts selected and Home does not. Each frame gets
     * its own ButtonGroup, so the two screens' radio items are grouped separately.
     */
    private JInternalFrame createScreen(String name, int state) {
        JMenu screens = new JMenu("Screens");
        ButtonGroup group = new ButtonGroup();
        ScreenMenus.addRadioButtonMenuItem(screens, "Home", "home", group, this)
            .setSelected(state == HOME_SCREEN);
        ScreenMenus.addRadioButtonMenuItem(screens, "Notes", "notes", group, this)
            .setSelected(state == NOTES_SCREEN);
        JMenu tools = new JMenu("Tools");
        ScreenMenus.addMenuItem(tools, "Pop-up", "popup", this);
        // No listener: the toolkit shows this item disabled.
        ScreenMenus.addMenuItem(tools, "Print", "print", null);

        JInternalFrame screen = new JInternalFrame(name);
        // The order of the array is the order of the menus on the bar, as ScreenMenusTest checks.
        screen.setJMenuBar(ScreenMenus.createMenuBar(new JMenu[] {screens, tools}));
        screen.add(new JLabel("This is the " + name + " screen", SwingConstants.CENTER));
        screen.setSize(440, 260);
        return screen;
    }

    public void actionPerformed(ActionEvent e) {
        // The command is the string given as the third argument to ScreenMenus when the item was
        // made, e.g. "notes"; details is always null here.
        commandRequest(e.getActionCommand(), null);
    }

    public void commandRequest(String command, Object details) {
        if ("home".equals(command)) {
            screenState.changeState(HOME_SCREEN, home, command, details);
        }
        else if ("notes".equals(command)) {
            screenState.changeState(NOTES_SCREEN, notes, command, details);
        }
        else if ("popup".equals(command)) {
            new PopupWindow("Hello from toolsKit");
        }
        else {
            // Reached for any unmatched string; ScreenStateTest shows this throws
            // IllegalArgumentException naming the command.
            ScreenState.unknownCmd(command);
        }
    }
}
