/*
 * Creates the help slides. newInstance copies a SlideParams into a Bundle of strings and attaches
 * it as the arguments of a new SlideFragment. onCreateView then reads those strings back and fills
 * the title, description, icon and image, styling the texts and applying any colours. Any value
 * left null or empty leaves its view untouched.
 */
package mobi.telvonia.pszczew.controllers.help;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * Makes the help slides: one fragment per module, showing its icon, title, description and image
 * in the module's colours.
 */
public class SlideFactory {

    /**
     * Each value is stored under a string key that onCreateView must read back with exactly the
     * same key.
     */
    public static Fragment newInstance(SlideParams params) {
        Bundle args = new Bundle();
        args.putString("title", params.title);
        // The icon file goes in as its absolute path string and is rebuilt as a File in
        // onCreateView; a null icon stays null.
        args.putString("icon", params.icon != null ? params.icon.getAbsolutePath() : null);
        args.putString("description", params.description);
        args.putString("backgroundColor", params.backgroundColor);
        args.putString("textColor", params.textColor);
        args.putString("image", params.image);
        Fragment slide = new SlideFragment();
        slide.setArguments(args);
        return slide;
    }

    /** One help slide; its content comes from the arguments. */
    public static class SlideFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_help_slide, container, false);
            // requireArguments throws IllegalStateException when the fragment was created without
            // arguments, for example with new SlideFragment() and no call to setArguments.
            Bundle args = requireArguments();
            TextView title = view.findViewById(R.id.help_slide_title);
            TextView description = view.findViewById(R.id.help_slide_description);
            ImageView icon = view.findViewById(R.id.help_slide_icon);
            ImageView image = view.findViewById(R.id.help_slide_image);

            title.setText(args.getString("title"));
            description.setText(args.getString("description"));
            // The default style is applied first, so the bold font and the size scaling that
            // follow are applied after it.
            ViewUtils.applyDefaultStyle(getContext(), title, description);
            ViewUtils.setFont(ViewUtils.FontStyle.bold, title);
            ViewUtils.scaleTextSize(getContext(), 1.6f, title);
            // Color.parseColor throws IllegalArgumentException for text it cannot read as a
            // colour, so only well-formed values such as "#RRGGBB" belong here; null or empty
            // skips the call.
            if (!TextUtils.isEmpty(args.getString("backgroundColor"))) {
                view.setBackgroundColor(Color.parseColor(args.getString("backgroundColor")));
            }
            if (!TextUtils.isEmpty(args.getString("textColor"))) {
                // One text colour is used for both the title and the description.
                title.setTextColor(Color.parseColor(args.getString("textColor")));
                description.setTextColor(Color.parseColor(args.getString("textColor")));
            }
            // Only null is tested here, so an empty path would still be turned into a File.
            if (args.getString("icon") != null) {
                ViewUtils.setIcon(getContext(), icon, new File(args.getString("icon")));
            }
            if (!TextUtils.isEmpty(args.getString("image"))) {
                // Glide.with(this) ties the load to this fragment's lifecycle.
                Glide.with(this).load(args.getString("image")).into(image);
            }
            return view;
        }
    }
}
