/*
 * A fragment for one carousel page that shows the item's picture. newInstance copies the item's
 * image address and title into the fragment's arguments, and onCreateView reads them back to fill
 * the image view.
 */
package mobi.telvonia.pszczew.controllers.dashboard.layout_schemas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.start_section.data.model.CarouselItem;

/**
 * One carousel page: the carousel item's picture.
 */
public class ImageViewCarouselFragment extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_TITLE = "title";

    /**
     * The values go into the arguments Bundle, not into fields, so a fragment the framework
     * recreates through its empty constructor still gets them.
     */
    public static ImageViewCarouselFragment newInstance(CarouselItem item) {
        ImageViewCarouselFragment fragment = new ImageViewCarouselFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE, item.getImageUrl());
        args.putString(ARG_TITLE, item.getTitle());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_carousel, container, false);
        ImageView image = view.findViewById(R.id.carousel_image);
        // The title becomes the image's content description, which screen readers read out in
        // place of the picture.
        image.setContentDescription(getArguments().getString(ARG_TITLE));
        String url = getArguments().getString(ARG_IMAGE);
        // When the address is null or empty, Glide is not called and the image view keeps whatever
        // the layout gives it.
        if (url != null && !url.isEmpty())
            Glide.with(this).load(url).into(image);
        return view;
    }
}
