/*
 * One row of the nested list, used for both category rows and item rows. The presenter calls
 * setTitle, setImage, setPosition and bind. bind picks the click handler from the view type, and
 * setPosition applies text sizing, fonts and an alternating background color. Text work is posted
 * to the UI thread through the hosting MainActivity, so the context must be that activity. While
 * its view is attached, the holder also listens on the default EventBus for Placeholder events.
 */
package mobi.telvonia.pszczew.controllers.nested.list.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import app.ui.model.Placeholder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.nested.list.NestedPresenter;
import mobi.telvonia.pszczew.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NestedHolder extends RecyclerView.ViewHolder implements NestedView {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());


    @BindView(R.id.item_container)
    protected ConstraintLayout container;
    @BindView(R.id.item_title)
    protected TextView title;
    @BindView(R.id.item_lead)
    protected TextView lead;
    @BindView(R.id.item_image)
    protected ImageView image;
    @BindView(R.id.item_divider)
    protected View divider;

    private Context context;
    private Integer position;
    private NestedPresenter controller;

    public NestedHolder(final View view, Context context, NestedPresenter controller) {
        super(view);
        ButterKnife.bind(this, view);
        // Registering here covers the first attach; the listener below keeps the registration in
        // step with later attaches and detaches.
        EventBus.getDefault().register(this);
        // Off the bus while the row is off screen, so a closed list leaves no row behind.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The isRegistered check is needed because EventBus throws when the same
                // subscriber registers twice, which would happen on the first attach after the
                // constructor has already registered.
                if (!EventBus.getDefault().isRegistered(NestedHolder.this))
                    EventBus.getDefault().register(NestedHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(NestedHolder.this);
            }
        });
        this.context = context;
        this.controller = controller;
        ((MainActivity)context).runOnUiThread(()->{
            ViewUtils.setFont(ViewUtils.FontStyle.bold,title);
            divider.setBackgroundColor(ViewUtils.getColor(itemView.getContext(), ViewUtils.ThemeColor.alternativeColor));
        });
    }

    @Override
    public void bind(Long id, String tag, Context c, int itemViewType) {
        // Each bind replaces the click listener, so a reused holder never keeps the target of its
        // previous row.
        this.controller.onItemBound();
        // Type 1 rows open the item details screen for the id; type 0 rows open a deeper list
        // named by the tag.
        if (itemViewType == 1)
            container.setOnClickListener(new ItemClickListener(NestedHolder.this, c, id));
        else
            container.setOnClickListener(new NestedClickListener(NestedHolder.this, c, id, tag));
    }

    @Override
    public void setPosition(int position) {
        ((MainActivity)context).runOnUiThread(()-> {
            ViewUtils.scaleTextSize(itemView.getContext(), 1, title);
            ViewUtils.scaleTextSize(itemView.getContext(), 1, title);
            // Layout 1 only enlarges the title by a factor of 1.6; layout 0 and unknown values
            // also apply the default style and a bold font to both title and lead.
            switch(ThisApplication.getAppData().getLayoutVersion()) {
                case 0:
                    ViewUtils.scaleTextSize(itemView.getContext(), 1, title, lead);
                    ViewUtils.applyDefaultStyle(itemView.getContext(), title, lead);
                    ViewUtils.setFont(ViewUtils.FontStyle.bold,title,lead);
                    break;
                case 1:
                    ViewUtils.scaleTextSize(itemView.getContext(),1.6f,title);
                    break;
                default:
                    ViewUtils.scaleTextSize(itemView.getContext(), 1, title);
                    ViewUtils.applyDefaultStyle(itemView.getContext(), title, lead);
                    ViewUtils.setFont(ViewUtils.FontStyle.bold,title, lead);
            }

            // Odd positions get the kolor2 theme color and even positions are made transparent, so
            // rows alternate: position 3 is tinted and position 4 is not. Both branches set a
            // color because a recycled holder may still carry the other one.
            if (position % 2 == 1) {
                container.setBackgroundColor(ViewUtils.getColor(itemView.getContext(), ViewUtils.ThemeColor.kolor2));
            } else {
                container.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        this.position = position;
    }

    /**
     * Any Placeholder event rescales the title. With no thread mode given, it runs on the thread
     * that posted the event.
     */
    @Subscribe
    public void onEvent(Placeholder placeholder) {
        ViewUtils.scaleTextSize(itemView.getContext(), 1, title);
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(()->{
            // title is null once the bindings are cleared, so the check keeps this from writing to
            // an unbound row.
            if (this.title != null)
                this.title.setText(title);
        });
    }

    @Override
    public void setImage(String image) {
        // Glide loads with the application context, so the request follows the application's
        // lifecycle rather than the activity's. It center-crops the image, fades it in, and first
        // shows a thumbnail at 40 percent of full size.
        if (this.image != null)
            Glide.with(this.image.getContext().getApplicationContext()).load(image).apply(RequestOptions.centerCropTransform()).transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.4f).into(this.image);
    }


}
