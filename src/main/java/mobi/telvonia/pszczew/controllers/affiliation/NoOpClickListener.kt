package mobi.telvonia.pszczew.controllers.affiliation

import android.view.View

/**
 * Shared click listener that does nothing. ShowResultRunnable puts it on discover so further taps
 * are ignored.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
