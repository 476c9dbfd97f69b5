/*
 * Screen that lists quests, acting as the MVP view for QuestPresenter and keeping the loaded list
 * in QuestListViewState. A fresh view state starts a network load, while a restored one refills
 * the presenter from the saved list without a request. Swipe-to-refresh goes through
 * QuestRefreshListener. Results arrive through the presenter's view actions, which switch the
 * ViewSwitcher to the list and build a new adapter.
 */
package mobi.telvonia.pszczew.controllers.quests.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.ApiClient
import app.network.ApiService
import butterknife.BindView
import butterknife.ButterKnife
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.quests.list.item.QuestAdapter
import mobi.telvonia.pszczew.controllers.quests.list.model.QuestListViewState
import mobi.telvonia.pszczew.utils.ViewUtils

class QuestController : MvpViewStateController<QuestView, QuestPresenter, QuestListViewState>(), QuestView {

    @BindView(R.id.circle_progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.list_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.viewSwitcher)
    lateinit var viewSwitcher: ViewSwitcher

    override fun hideRefresh() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showMessage(text: String) {
    }

    override fun createPresenter(): QuestPresenter = QuestPresenter(ApiClient.createService(ApiService::class.java))

    override fun createViewState(): QuestListViewState = QuestListViewState()

    override fun showEmpty() {
    }

    /**
     * The controller must be attached to an activity, because the cast throws while activity is
     * null.
     */
    override fun getContext(): Context = activity as Context

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun hideContent() {
    }

    /**
     * When the flag is false, the saved list is copied into the presenter and the saved scroll
     * position is applied again, so no network request is made.
     */
    override fun onViewStateInstanceRestored(viewStateRestored: Boolean) {
        if (!viewStateRestored) {
            presenter.quests = viewState.articlesShortList.toMutableList()
            presenter.updateView()
            recyclerView.scrollToPosition(viewState.position)
        }
    }

    override fun showQuests() {
        if (presenter.quests.isEmpty()) {
            showEmpty()
        } else {
            // showNext runs only when the list is not already visible, because calling it again
            // would cycle back to the other child.
            if (viewSwitcher.currentView != recyclerView) {
                viewSwitcher.showNext()
            }
            // Keeps the current list in the view state so it can be restored later.
            viewState.articlesShortList = presenter.quests
            recyclerView.adapter = QuestAdapter(presenter, getContext())
            recyclerView.layoutManager = LinearLayoutManager(getContext())
        }
    }

    override fun onNewViewStateInstance() {
        presenter.loadQuests()
    }

    /**
     * Binding here fills the lateinit views before onAttach and the other callbacks use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.quests_list_controller, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        swipeRefreshLayout.setColorSchemeColors(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor))
        swipeRefreshLayout.setOnRefreshListener(QuestRefreshListener(this))
    }
}
