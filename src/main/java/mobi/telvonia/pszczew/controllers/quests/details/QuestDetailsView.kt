/*
 * Extends the base details view with three nullable numeric quest figures and a call that clears
 * earlier content.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsView

interface QuestDetailsView: BaseDetailsView {

    fun showHours(hours: Double?)

    fun showDuration(duration: Double?)

    fun showMeters(meters: Double?)

    fun clearContent()
}
