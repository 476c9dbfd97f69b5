/*
 * Marker interface: extends ActivityContract and adds no members of its own.
 */
package mobi.telvonia.pszczew.start_section;

import mobi.telvonia.pszczew.activities.contract.ActivityContract;

public interface BaseStartView extends ActivityContract {
}
