/*
 * Contract between a details presenter and its screen: text setters, media pages, messages and the
 * context that BaseDetailsCallback uses for strings.
 */
package mobi.telvonia.pszczew.controllers.base.base_details

import android.content.Context

import com.hannesdorfmann.mosby3.mvp.MvpView

import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetailsItem

/**
 * What a details presenter asks of its screen.
 */
interface BaseDetailsView : MvpView {

    val context: Context

    fun setTitle(title: String?)

    fun showDescription(description: String?)

    fun showMedia(media: List<@JvmSuppressWildcards NewsDetailsItem>?)

    fun showMessage(message: String)

    fun showToast(text: String)
}
