package mobi.telvonia.pszczew.activities.main;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.ControllerChangeHandler;

import mobi.telvonia.pszczew.R;

/**
 * Swaps the screens at once and slides the incoming one in with the res/anim slide animations:
 * from the right on push, from the left on pop.
 */
public class SlideChangeHandler extends ControllerChangeHandler {

    @Override
    public void performChange(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush,
                              @NonNull ControllerChangeCompletedListener changeListener) {
        if (to != null && to.getParent() == null) {
            container.addView(to);
            to.startAnimation(AnimationUtils.loadAnimation(container.getContext(),
                    isPush ? R.anim.slide_in_right : R.anim.slide_in_left));
        }
        if (from != null && (!isPush || removesFromViewOnPush())) {
            container.removeView(from);
        }
        changeListener.onChangeCompleted();
    }
}
