package mobi.telvonia.pszczew.activities.contract;

/**
 * Base contract of an activity's view; BaseStartView extends it.
 */
public interface ActivityContract {
}
