/*
 * Adds no members to ActivityMarker. MainPresenter implements it as its contract type.
 */
package mobi.telvonia.pszczew.activities.main;

import mobi.telvonia.pszczew.activities.contract.ActivityMarker;

public interface MainActivityContract extends ActivityMarker {
}
