/*
 * Stand-in for the Xlet API of the Personal Basis Profile (JSR 217), which the device's Xlet
 * manager provides. Only the member toolsKit calls is declared.
 */
package javax.microedition.xlet;

import java.awt.Container;

/**
 * The context an Xlet runs in, handed to it by its host.
 */
public interface XletContext {

    /**
     * @return the container the Xlet draws its screens in.
     * @throws UnavailableContainerException if no container can be given.
     */
    Container getContainer() throws UnavailableContainerException;
}
