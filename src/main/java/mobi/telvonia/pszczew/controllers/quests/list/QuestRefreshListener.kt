/*
 * Swipe handler that empties the presenter's list, starts a new load and notifies the adapter so
 * the old rows disappear while the request is pending.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class QuestRefreshListener(private val controller: QuestController) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        controller.presenter.quests.clear()
        controller.presenter.loadQuests()
        if (controller.recyclerView.adapter != null) {
            controller.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }
}
