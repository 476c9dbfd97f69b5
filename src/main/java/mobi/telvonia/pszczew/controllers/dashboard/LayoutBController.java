/*
 * Dashboard variant that inflates main_layout_schema_b and lays the inherited cards out in a
 * vertical grid of three columns.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;

/**
 * Cards in a grid of three columns.
 */
public class LayoutBController extends DashboardController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_b;
    }

    @Override
    protected void setupViews() {
        // Three columns fill row by row: seven cards make two full rows of three and one card in
        // the third row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new LayoutSchemaAdapter(cards, 1));
    }
}
