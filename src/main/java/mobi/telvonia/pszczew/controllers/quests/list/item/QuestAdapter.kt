/*
 * RecyclerView adapter that holds no data of its own. The item count comes from the presenter's
 * questCount. Each row is inflated from quest_item into a QuestViewHolder that shares the same
 * presenter and context, and binding is handed to presenter.bindQuest.
 */
package mobi.telvonia.pszczew.controllers.quests.list.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.quests.list.QuestPresenter

class QuestAdapter(private var presenter: QuestPresenter, private val context: Context) : RecyclerView.Adapter<QuestViewHolder>() {

    override fun onBindViewHolder(holder: QuestViewHolder, position: Int) {
        presenter.bindQuest(holder, position, context)
    }

    override fun getItemCount(): Int {
        return presenter.questCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestViewHolder {
        val inflanter = LayoutInflater.from(parent.context)
        // attachToRoot is false so the RecyclerView adds the row itself, while passing the parent
        // lets the XML layout params apply.
        val view = inflanter.inflate(R.layout.quest_item, parent, false)
        return QuestViewHolder(view, context, presenter)
    }
}
