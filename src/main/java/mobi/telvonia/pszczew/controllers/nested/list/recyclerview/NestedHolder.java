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

import c.a.a.f.h_2;

import app.ui.model.Placeholder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.nested.list.NestedPresenter;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * One row of the nested list. A click opens either a category or a media item, depending on the
 * view type passed to bind.
 */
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

    /**
     * context must be a MainActivity, because all view styling is posted through its
     * runOnUiThread.
     */
    public NestedHolder(final View view, Context context, NestedPresenter controller) {
        super(view);
        ButterKnife.bind(this, view);
        org.greenrobot.eventbus.e_2.a().c(this);
        this.context = context;
        this.controller = controller;
        ((MainActivity)context).runOnUiThread(()->{
            ViewUtils.setFont(ViewUtils.FontStyle.bold,title);
            divider.setBackgroundColor(ViewUtils.getColor(itemView.getContext(), ViewUtils.ThemeColor.alternativeColor));
        });
    }

    @Override
    public void bind(Long id, String tag, Context c, int itemViewType) {
        this.controller.onItemBound();
        if (itemViewType == 1)
            container.setOnClickListener(new ItemClickListener(NestedHolder.this, c, id));
        else
            container.setOnClickListener(new NestedClickListener(NestedHolder.this, c, id, tag));
    }

    @Override
    public void setPosition(int position) {
        ((MainActivity)context).runOnUiThread(()-> {
            ViewUtils.setTextScale(itemView.getContext(), 1, title);
            ViewUtils.setTextScale(itemView.getContext(), 1, title);
            switch(ThisApplication.getInstance().getSettings().getLayoutVersion()) {
                case 0:
                    ViewUtils.setTextScale(itemView.getContext(), 1, title, lead);
                    ViewUtils.applyTextColor(itemView.getContext(), title, lead);
                    ViewUtils.setFont(ViewUtils.FontStyle.bold,title,lead);
                    break;
                case 1:
                    ViewUtils.setTextScale(itemView.getContext(),1.6f,title);
                    break;
                default:
                    ViewUtils.setTextScale(itemView.getContext(), 1, title);
                    ViewUtils.applyTextColor(itemView.getContext(), title, lead);
                    ViewUtils.setFont(ViewUtils.FontStyle.bold,title, lead);
            }

            if (position % 2 == 1) {
                container.setBackgroundColor(ViewUtils.getColor(itemView.getContext(), ViewUtils.ThemeColor.kolor2));
            } else {
                container.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        // The field is set at once, while the styling above may run later on the UI thread.
        this.position = position;
    }

    @org.greenrobot.eventbus.o
    public void onEvent(Placeholder o) {
        ViewUtils.setTextScale(itemView.getContext(), 1, title);
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(()->{
            if (this.title != null)
                this.title.setText(title);
        });
    }

    @Override
    public void setImage(String image) {
        if (this.image != null)
            c.a.a.e_2.b(this.image.getContext().getApplicationContext()).a(image).a(h_2.U()).a(com.bumptech.glide.load.d.c.c_2.c()).b(0.4f).a(this.image);
    }


}
