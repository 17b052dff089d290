/*
 * Stand-in for the Xlet API of the Personal Basis Profile (JSR 217), which the device's Xlet
 * manager provides.
 */
package javax.microedition.xlet;

/**
 * Thrown when an Xlet's container cannot be given.
 */
public class UnavailableContainerException extends Exception {
}
