/*
 * Feeds a ViewPager with one ImageViewCarouselFragment per carousel item of the given AppInfo. The
 * item list is read from source on every call and never copied, so the page count and page
 * contents follow whatever that AppInfo holds when the pager asks.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.ImageViewCarouselFragment;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.start_section.data.model.CarouselItem;

class LayoutMPagerAdapter extends FragmentStatePagerAdapter {

    final LayoutMController controller;
    final AppInfo source;

    LayoutMPagerAdapter(LayoutMController controller, FragmentManager fragmentManager, AppInfo source) {
        super(fragmentManager);
        this.controller = controller;
        this.source = source;
    }

    @Override
    public int getCount() {
        // An empty carousel list gives a pager with zero pages.
        return source.getCarouselItems().size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount(); the element is cast to CarouselItem
        // before it goes to the fragment factory.
        return ImageViewCarouselFragment.newInstance((CarouselItem) source.getCarouselItems().get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated on every data change
        return -2;
    }
}
