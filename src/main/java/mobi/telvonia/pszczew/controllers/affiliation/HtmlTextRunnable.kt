/*
 * When run, stops the text shimmer and puts the given HTML, parsed by Html.fromHtml, into the
 * description view.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.text.Html

class HtmlTextRunnable(
    private val controller: AffiliationController,
    private val html: String
) : Runnable {
    override fun run() {
        controller.shimmerText.stopShimmerAnimation()
        controller.description.text = Html.fromHtml(html)
    }
}
