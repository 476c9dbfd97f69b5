/*
 * Dashboard variant that inflates main_layout_schema_e and shows the inherited cards in one
 * horizontal row.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;

/**
 * Cards in one horizontal row.
 */
public class LayoutEController extends DashboardController {

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_e;
    }

    @Override
    protected void setupViews() {
        // Horizontal with reverseLayout false: the cards run left to right in a single row that
        // scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Unlike the other dashboard layouts here, the adapter gets 5 instead of 1; the value is
        // passed on unchanged.
        recyclerView.setAdapter(new LayoutSchemaAdapter(cards, 5));
    }
}
