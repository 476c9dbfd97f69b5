/*
 * Lists the calls a presenter makes to fill one quest row; QuestViewHolder implements them.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.content.Context

interface QuestItemView {

    fun bindDetailsClick (position: Int, context: Context)

    fun hideReached (position: Int)

    fun showReached (position: Int, length: Int)

    fun setImageUrl (imageUrl: String)

    fun setTime (time: String)

    fun setLength (length: String)

    fun setTitle (title: String)
}
