/*
 * Shows a list of photos as swipeable pages. setPhotos installs an adapter that builds a
 * center-cropped ImageView for each page on demand, loads the photo's URL into it with Glide bound
 * to the controller's activity, and removes it when the pager drops the page. The adapter keeps a
 * reference to the given list, so the page count, the images and the titles are all read from that
 * list by position.
 */
package mobi.telvonia.pszczew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;

import java.util.List;

import mobi.telvonia.pszczew.controllers.news.details.model.Photo;

/**
 * A pager of photos: one page per photo, each loaded from its address.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * controller.getActivity() is read each time a page is built, not when setPhotos is called.
     */
    public void setPhotos(Controller controller, List<Photo> photos) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough to match a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(controller.getActivity()).load(photos.get(position).getUrl()).into(image);
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView that instantiateItem returned, so the cast holds.
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return photos.get(position).getTitle();
            }
        });
    }
}
