/*
 * Empty marker interface that declares nothing for implementers to provide.
 */
package mobi.telvonia.pszczew.activities.contract;

public interface ActivityMarker {
}
