/*
 * Contract for the affiliation screen. RenderItemAction calls resetView and then the setters, and
 * AffiliationCallback uses getContext to resolve the strings it passes to showMessage.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.content.Context
import com.hannesdorfmann.mosby3.mvp.MvpView

interface AffiliationView : MvpView {
    fun setTitle(title: String)
    fun setDescription(description: String)
    fun showPromo(type: String, value: String)
    fun setConditions(conditions: String)
    fun setImageUrl(url: String)
    fun showMessage(message: String)
    fun getContext(): Context
    fun resetView()
}
