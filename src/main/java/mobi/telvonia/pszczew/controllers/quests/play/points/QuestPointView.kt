/*
 * Lists the commands a presenter sends to a single point row, so the presenter can drive rows
 * without touching their views.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import android.content.Context

interface QuestPointView {

    fun setTitle(text: String)

    fun loadImage(url: String)

    fun setState(state: Int)

    fun resetPoint(position: Int)

    fun setPosition(pos: Int)

    fun bindClick(pos: Int, context: Context)

}
