/*
 * Dashboard variant that inflates main_layout_schema_c and places the inherited cards in two
 * vertical staggered columns.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;

/**
 * Cards in two staggered columns.
 */
public class LayoutCController extends DashboardController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_c;
    }

    @Override
    protected void setupViews() {
        // Staggered layout: each card keeps its own height and goes into whichever of the two
        // columns ends higher, so rows need not line up.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new LayoutSchemaAdapter(cards, 1));
    }
}
