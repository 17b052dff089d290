package org.taldeTra.toolsKit.screens;

/**
 * Screen owners may be associated to several screens at a time (given events).
 */
public interface ScreenOwner {

    /**
     * A command request received.
     * @param command the command has details which the screen owner must know.
     * @param details command details we have to know for the given command.
     */
    public void commandRequest(String command, Object details);
}
