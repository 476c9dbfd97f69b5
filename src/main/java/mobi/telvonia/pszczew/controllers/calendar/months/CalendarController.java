/*
 * Shows the calendar months in one vertical RecyclerView backed by a CalendarAdapter that is built
 * with this controller. Each onCreateView inflates the list and attaches the adapter. It then
 * enqueues an asynchronous getCalendarMonths request whose parsed body replaces the adapter's
 * months. An empty body or a failed call both end in the same short error toast. openEvent pushes
 * the details controller for one event, with the event's title as the screen title.
 */
package mobi.telvonia.pszczew.controllers.calendar.months;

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

import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.calendar.details.CalendarDetailsController;
import mobi.telvonia.pszczew.controllers.calendar.months.model.CalendarEvent;
import mobi.telvonia.pszczew.controllers.calendar.months.model.CalendarMonth;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The calendar module: the months (calendar/list), each followed by its events; an event opens its
 * details.
 */
public class CalendarController extends Controller {

    /**
     * The same adapter instance is created once per controller and attached again whenever the
     * view is re-created, while every onCreateView sends a fresh request.
     */
    private final CalendarAdapter adapter = new CalendarAdapter(this);

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_module_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.module_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        // The months request carries only the base parameters built from the current activity,
        // with no extra fields.
        JsonObject params = ApiUtils.createParams(getActivity());
        ApiClient.createService(ApiService.class).getCalendarMonths(params).enqueue(new Callback<List<CalendarMonth>>() {
            @Override
            public void onResponse(Call<List<CalendarMonth>> call, Response<List<CalendarMonth>> response) {
                // A call that completes without a parsed body is routed to onFailure with a null
                // Throwable, so an empty reply and a network error show the same toast.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                adapter.setMonths(response.body());
            }

            @Override
            public void onFailure(Call<List<CalendarMonth>> call, Throwable t) {
                // The reply can arrive after the controller has left its activity; without this
                // check Toast.makeText would be given a null context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.modules_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    void openEvent(CalendarEvent event) {
        // The details controller needs only the event id; the two boolean flags are passed to
        // ViewUtils as they stand.
        ViewUtils.pushController(getActivity(), new CalendarDetailsController(event.getId()), event.getTitle(), true, false);
    }
}
