/*
 * Dashboard screen that sizes a top frame to three fifths of the display height, shows cards in a
 * three-column staggered grid, and requests a news list from the server. setupViews lays out the
 * frame and the grid, then calls fetchNews. fetchNews builds a JSON body from the stored token and
 * the app's language code and passes the response to a LayoutSNewsCallback that holds this
 * controller.
 */
package mobi.telvonia.pszczew.controllers.dashboard;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.network.ApiService;

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.LayoutSchemaAdapter;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.controllers.news.list.model.NewsItem;
import mobi.telvonia.pszczew.utils.ApiUtils;

public class LayoutSController extends DashboardController {

  @BindView(R.id.layout_main_recycler_view)
  protected RecyclerView recyclerView;

  @BindView(R.id.layout_news_recycler)
  protected RecyclerView newsRecycler;

  @BindView(R.id.layout_d_frame)
  protected FrameLayout layoutDFrameLayout;
  List<NewsItem> newsItems;

  /**
   * Requests the news list with the user's token and language.
   */
  private void fetchNews() {
    final JsonObject params = new JsonObject();
    final ApiService apiService =
        ApiClient.createService(ApiService.class);
    // toJsonTree wraps the token as a JSON primitive, and a null token becomes JsonNull instead of
    // being left out.
    params.add("token", new Gson().toJsonTree(ApiUtils.getContainer(getContext()).token));
    params.add("lang", new Gson().toJsonTree(ThisApplication.getAppData().getLanguageCode()));

    // The request is enqueued rather than run in place, so setupViews returns before any response
    // reaches LayoutSNewsCallback.
    apiService.getNewsList(params).enqueue(new LayoutSNewsCallback(this));
  }

  @Override
  protected void setupViews() {

    final Display display = getActivity().getWindowManager().getDefaultDisplay();
    final Point size = new Point();
    display.getSize(size);
    // size.y is the display height in pixels. The product is computed before the division because
    // 3 / 5 in integer math is 0. For example, a height of 1920 gives 1920 * 3 / 5 = 1152, and the
    // cast below requires the frame's parent to be a LinearLayout.
    final int height = size.y;

    ((LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams()).height = height * 3 /
        5;

    final StaggeredGridLayoutManager layoutManager =
        new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    final LayoutSchemaAdapter adapter =
        new LayoutSchemaAdapter(cards, 4);
    // Turning off nested scrolling keeps the grid out of nested scrolling with the views around
    // it.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(adapter);

    // The request starts only after the grid already has its adapter.
    fetchNews();

  }

  @Override
  protected void onDestroyView(View view) {
    // Nothing is released here before the base teardown, since this screen has no pager or timer.
    super.onDestroyView(view);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.main_layout_schema_s;
  }
}
