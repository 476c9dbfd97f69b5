/*
 * Shows one route: the id comes from the args bundle, the route is requested whenever the view is
 * created, and the reply fills the title and description and hands the points to the adapter. The
 * adapter calls openPoint, which pushes the item screen for a point. A missing body is treated
 * like a network failure, with a short error toast.
 */
package mobi.telvonia.pszczew.controllers.route.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.controllers.routes.model.Route;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One route (route): its title, description and points; a point with an item opens that item.
 */
public class RouteController extends Controller {

    private static final String KEY_ID = "id";

    /**
     * Created once with the controller, so it outlives view recreation and is attached to each new
     * list.
     */
    private final RoutePointsAdapter adapter = new RoutePointsAdapter(this);

    /**
     * Conductor restores a controller through its Bundle constructor, which is why the id lives in
     * args.
     */
    public RouteController(Bundle args) {
        super(args);
    }

    public RouteController(int id) {
        this(new Bundle());
        // Stored in args rather than a field, so it survives with them.
        getArgs().putInt(KEY_ID, id);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_route, container, false);
        TextView title = view.findViewById(R.id.route_title);
        TextView description = view.findViewById(R.id.route_description);
        RecyclerView recyclerView = view.findViewById(R.id.route_points_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        // Every view creation starts a new request.
        JsonObject params = ApiUtils.createParams(getActivity());
        // A missing id in args reads as 0 from getInt.
        params.addProperty("id", getArgs().getInt(KEY_ID));
        ApiClient.createService(ApiService.class).getRoute(params).enqueue(new Callback<Route>() {
            @Override
            public void onResponse(Call<Route> call, Response<Route> response) {
                Route route = response.body();
                // A null body, as with an error code, is routed to onFailure with a null
                // throwable, which only shows the toast.
                if (route == null) {
                    onFailure(call, null);
                    return;
                }
                title.setText(route.getTitle());
                description.setText(route.getDescription());
                // The adapter keeps its previous points when the route has none.
                if (route.getPoints() != null) {
                    adapter.setPoints(route.getPoints());
                }
            }

            @Override
            public void onFailure(Call<Route> call, Throwable t) {
                // With no activity the controller is detached, and no toast is shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.modules_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Package-private for RoutePointsAdapter, which receives this controller; pushes the point's
     * item with the point's title.
     */
    void openPoint(Route.RoutePoint point) {
        ViewUtils.pushController(getActivity(), new ItemController().withItemId(point.getItemId()), point.getTitle(), true, false);
    }
}
