/*
 * Holds one quest point row and carries out the presenter's commands on it. Each QuestPointView
 * call that touches views wraps the work in a Runnable and posts it through
 * MainActivity.runOnUiThread. The holder also listens on the default EventBus for QuestPoints
 * events while its row is attached to a window. When an event's value matches the row's adapter
 * position, it resets the row to show only the title. The context must be a MainActivity, or the
 * casts throw.
 */
package mobi.telvonia.pszczew.controllers.quests.play.points

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.activities.main.MainActivity
import mobi.telvonia.pszczew.controllers.quests.play.QuestPlayPresenter
import mobi.telvonia.pszczew.controllers.quests.play.state.QuestPoints
import mobi.telvonia.pszczew.utils.ViewUtils
import mobi.telvonia.pszczew.utils.ViewUtils.ThemeColor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuestPointHolder(itemView: View, internal val context: Context, val questPresenter: QuestPlayPresenter) :
    RecyclerView.ViewHolder(itemView), QuestPointView {
    /**
     * Keeps the last value given to setPosition. The click and event paths read adapterPosition
     * instead.
     */
    private var position: Int = 0

    init {
        // Registers at construction, before the row is attached. The detach listener unregisters
        // it. The attach listener registers again only when needed, because EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this)
        // Off the bus while the row is off screen, so a closed list leaves no row behind.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@QuestPointHolder))
                    EventBus.getDefault().register(this@QuestPointHolder)
            }

            override fun onViewDetachedFromWindow(v: View) = EventBus.getDefault().unregister(this@QuestPointHolder)
        })
        // The background color is set once per holder, not on each bind, so it stays the same
        // through recycling.
        itemView.findViewById<ConstraintLayout>(R.id.container)!!
            .setBackgroundColor(ViewUtils.getColor(context, ThemeColor.kolor2))
        (context as MainActivity).runOnUiThread(TitleFontRunnable(itemView))
    }

    override fun bindClick(pos: Int, context: Context) {
        (context as MainActivity).runOnUiThread(ClickBindRunnable(this))
    }

    override fun loadImage(url: String) {
        (context as MainActivity).runOnUiThread(ImageLoadRunnable(this, url))
    }

    override fun resetPoint(position: Int) {

    }

    override fun setState(state: Int) {
        (context as MainActivity).runOnUiThread(PointStateRunnable(this, state))
    }

    override fun setPosition(pos: Int) {
        position = pos
    }

    @Subscribe
    fun onEvent(event: QuestPoints) {
        // With the default thread mode this runs on the thread that posted the event, and it
        // changes views directly instead of through runOnUiThread.
        if (event.points == adapterPosition) {
            itemView.findViewById<View>(R.id.point_hover_view)!!.visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.point_mark)!!.visibility = View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.point_title)!!.visibility = View.VISIBLE
        }
    }

    override fun setTitle(text: String) {
        (context as MainActivity).runOnUiThread(TitleUpdateRunnable(this, text))
    }

}
