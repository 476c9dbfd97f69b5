/*
 * Feeds the quest's points into a RecyclerView and hands both the row count and the binding to the
 * presenter, so the adapter keeps no point data. Each new row inflates the point item layout and
 * gets the same context and presenter.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.quests.play.QuestPlayPresenter

class PointListAdapter(
    private var questPresenter: QuestPlayPresenter,
    private val context: Context
) : RecyclerView.Adapter<QuestPointHolder>() {
    override fun onBindViewHolder(holder: QuestPointHolder, position: Int) {
        // The presenter gets the holder, position and context and fills the row through the
        // holder.
        questPresenter.bindPoint(holder, position, context)
    }

    override fun getItemCount(): Int {
        return questPresenter.pointCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestPointHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quest_point_item, parent, false)
        return QuestPointHolder(view, context, questPresenter)
    }

}
