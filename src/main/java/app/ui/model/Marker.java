/*
 * Empty class with no fields or methods; instances differ only by identity.
 */
package app.ui.model;

public class Marker {
}
