/*
 * Builds the details ViewPager's pages from the media list, choosing each page type by the
 * lowercased url ending. Audio and video pages are FrameLayouts hosting a child router of the host
 * controller, rooted at a ControllerVPMP3 or ControllerVPMP4. The router is stored as the page's
 * tag so destroyItem can remove it. Other urls become photo pages loaded center-cropped by Glide.
 * The page view itself is the key object returned to the pager.
 */
package mobi.telvonia.pszczew.controllers.base.base_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.ControllerVPMP3;
import mobi.telvonia.pszczew.controllers.ControllerVPMP4;
import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetailsItem;

/**
 * One page per media file: an .mp3 is a ControllerVPMP3 page, an .mp4 a ControllerVPMP4 page, each
 * in a child router of the details screen; anything else is shown as a photo.
 */
class MediaPagerAdapter extends PagerAdapter {

    private final Controller host;
    private final List<NewsDetailsItem> media;
    private final int itemId;

    MediaPagerAdapter(Controller host, List<NewsDetailsItem> media, int itemId) {
        this.host = host;
        this.media = media;
        this.itemId = itemId;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages; the controller passes an empty list in place of null.
        return media.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NewsDetailsItem item = media.get(position);
        // The ROOT locale keeps lowercasing independent of the device language, so "Song.MP3"
        // counts as mp3. The pages load the original url, not this copy.
        String url = item.getUrl().toLowerCase(Locale.ROOT);
        if (url.endsWith(".mp3") || url.endsWith(".mp4")) {
            FrameLayout page = new FrameLayout(container.getContext());
            // A child router needs a container with an id of its own.
            page.setId(View.generateViewId());
            container.addView(page);
            Router router = host.getChildRouter(page);
            // The tag marks this as a router page for destroyItem; photo pages carry no Router
            // tag.
            page.setTag(router);
            if (url.endsWith(".mp3")) {
                // itemId is the details screen's id, passed so the mp3 page can build its
                // ContentItem.
                router.setRoot(RouterTransaction.with(new ControllerVPMP3().withTrack(itemId, item.getTitle(), item.getUrl())));
            } else {
                router.setRoot(RouterTransaction.with(new ControllerVPMP4().withVideo(item.getUrl())));
            }
            return page;
        }
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.details_page_photo, container, false);
        Glide.with(container.getContext()).load(item.getUrl()).apply(RequestOptions.centerCropTransform())
                .into((ImageView) page.findViewById(R.id.details_page_image));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        // Only router pages have a Router tag, so photo pages skip straight to removing the view.
        if (page.getTag() instanceof Router) {
            host.removeChildRouter((Router) page.getTag());
        }
        container.removeView(page);
    }
}
