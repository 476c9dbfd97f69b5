/*
 * Declares an empty interface, so implementing it adds a type but no behaviour.
 */
package mobi.telvonia.pszczew.controllers.markers;

public interface Marker {
}
