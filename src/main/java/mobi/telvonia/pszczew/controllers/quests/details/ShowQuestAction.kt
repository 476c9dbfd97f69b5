package mobi.telvonia.pszczew.controllers.quests.details

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetailsItem

internal class ShowQuestAction(private val presenter: QuestDetailsPresenter):
    MvpBasePresenter.ViewAction<QuestDetailsView> {
    override fun run(view: QuestDetailsView) {

        view.showDescription(presenter.item.desc)
        val item = presenter.item
        view.setTitle(item.title)
        view.clearContent()

        // The quest image is shown first, followed by the quest media
        val imagesMedia = ArrayList<NewsDetailsItem>()
        // The image becomes an untitled first entry ahead of the media list.
        if (presenter.item.image != null) {
            val item = NewsDetailsItem()
            item.title = ""
            item.url = presenter.item.image
            imagesMedia.add(item)
        }
        if (presenter.item.media != null) {
            // A null media list leaves only the image, or an empty list if there is no image.
            imagesMedia.addAll(presenter.item.media!!)
        }
        view.showMedia(imagesMedia)

        // Hours and meters arrive as Int and are widened to Double; showHours takes the length in km.
        view.showHours(presenter.item.meters / 1000.0)
        view.showDuration(presenter.item.hours.toDouble())
        view.showMeters(presenter.item.meters.toDouble())
    }
}
