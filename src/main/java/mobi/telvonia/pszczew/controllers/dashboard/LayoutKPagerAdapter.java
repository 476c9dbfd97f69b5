/*
 * Exposes the carousel items of an AppInfo to a ViewPager, building one ImageViewCarouselFragment
 * for each item through FragmentStatePagerAdapter.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.ImageViewCarouselFragment;
import mobi.telvonia.pszczew.start_section.data.model.CarouselItem;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;

class LayoutKPagerAdapter extends FragmentStatePagerAdapter {
  final LayoutKController owner;
  final AppInfo source;

  LayoutKPagerAdapter(LayoutKController owner, FragmentManager fm, AppInfo source) {
    super(fm);
    this.owner = owner;
    this.source = source;
  }

  @Override
  public int getCount() {

    // The count is taken live from the source list, so an empty list yields no pages at all.
    return source.getCarouselItems().size();
  }

  @Override
  public Fragment getItem(int position) {

    // The position is used directly as a list index, and the cast to CarouselItem fails for any
    // other element type.
    return ImageViewCarouselFragment.newInstance((CarouselItem) source.getCarouselItems().get(position));
  }

  @Override
  public int getItemPosition(Object object) {
    // Every page is reported as gone, so a data change recreates each fragment rather than reusing
    // it.
    return POSITION_NONE;
  }
}
