/*
 * Dashboard variant that inflates main_layout_schema_a_less and lists the inherited cards one per
 * row in a single vertical column.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;

/**
 * Layout A for six modules or fewer: the cards one below another.
 */
public class LayoutALessController extends DashboardController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_a_less;
    }

    @Override
    protected void setupViews() {
        // A plain vertical list rather than the two-column grid of LayoutAController; the adapter
        // gets the same cards and the same value 1.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LayoutSchemaAdapter(cards, 1));
    }
}
