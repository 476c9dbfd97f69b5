/*
 * Lists the route categories and routes below one parent id, fetched from the route list service
 * each time the view is created. The parent id is kept in the controller's args Bundle, so
 * withParentId must be called before the view is built. The adapter calls back into openCategory,
 * which pushes a new instance of this controller one level deeper, or into openRoute, which pushes
 * the route's detail screen.
 */
package mobi.telvonia.pszczew.controllers.route.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.route.details.RouteController;
import mobi.telvonia.pszczew.controllers.routes.model.Route;
import mobi.telvonia.pszczew.controllers.routes.model.RouteList;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The routes module: the route categories and routes under one parent (route/list). A category
 * opens the list below it, a route opens the route.
 */
public class RoutesListController extends Controller {

    /**
     * Key of the parent id in the args Bundle.
     */
    private static final String KEY_PARENT_ID = "parent_id";

    /**
     * Created with the controller and kept across view recreations, so a rebuilt view reattaches
     * the same adapter.
     */
    private final RoutesAdapter adapter = new RoutesAdapter(this);

    /**
     * An empty Bundle is needed so that withParentId has args to write into.
     */
    public RoutesListController() {
        super(new Bundle());
    }

    public RoutesListController(Bundle args) {
        super(args);
    }

    /**
     * Returns this, so a new controller can be built and configured in one expression.
     */
    public RoutesListController withParentId(int parentId) {
        getArgs().putInt(KEY_PARENT_ID, parentId);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_module_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.module_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        JsonObject params = ApiUtils.createParams(getActivity());
        // Bundle.getInt gives 0 when no parent id was set.
        params.addProperty("parent_id", getArgs().getInt(KEY_PARENT_ID));
        // The answer arrives asynchronously, and the adapter is filled only when the body is not
        // null.
        ApiClient.createService(ApiService.class).getRouteList(params).enqueue(new Callback<RouteList>() {
            @Override
            public void onResponse(Call<RouteList> call, Response<RouteList> response) {
                // An empty body takes the same path as a network failure and shows the error
                // toast.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                adapter.setRouteList(response.body());
            }

            @Override
            public void onFailure(Call<RouteList> call, Throwable t) {
                // The controller may no longer have an activity when the answer arrives, and the
                // toast is skipped then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.modules_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    void openCategory(RouteList.RouteCategory category) {
        // The category's Integer id is unboxed into withParentId, so a category needs an id. Its
        // title becomes the title of the pushed screen.
        ViewUtils.pushController(getActivity(), new RoutesListController().withParentId(category.getId()), category.getTitle(), true, false);
    }

    void openRoute(Route route) {
        ViewUtils.pushController(getActivity(), new RouteController(route.getId()), route.getTitle(), true, false);
    }
}
