/*
 * Shows one calendar event by id. The id lives in the controller's args Bundle, so it is kept when
 * Conductor recreates the controller through the Bundle constructor. onCreateView sends the id
 * with ApiUtils.createParams to getCalendarDetails and fills the four views when the answer comes
 * back. An empty body is treated like a failure and shows the modules_load_error toast. The
 * request is sent again each time the view is created.
 */
package mobi.telvonia.pszczew.controllers.calendar.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.calendar.details.model.CalendarDetails;
import mobi.telvonia.pszczew.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One calendar event (calendar/details): image, title, date and description.
 */
public class CalendarDetailsController extends Controller {

    private static final String KEY_ID = "id";

    /**
     * Conductor calls this constructor when it restores the controller; the args still carry
     * KEY_ID.
     */
    public CalendarDetailsController(Bundle args) {
        super(args);
    }

    /**
     * getArgs returns the Bundle passed to this(...), so putting the id after construction still
     * stores it in the args.
     */
    public CalendarDetailsController(int id) {
        this(new Bundle());
        getArgs().putInt(KEY_ID, id);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_calendar_details, container, false);
        ImageView image = view.findViewById(R.id.calendar_details_image);
        TextView title = view.findViewById(R.id.calendar_details_title);
        TextView date = view.findViewById(R.id.calendar_details_date);
        TextView description = view.findViewById(R.id.calendar_details_description);

        JsonObject params = ApiUtils.createParams(getActivity());
        // Bundle.getInt returns 0 when no id was stored.
        params.addProperty("id", getArgs().getInt(KEY_ID));
        ApiClient.createService(ApiService.class).getCalendarDetails(params).enqueue(new Callback<CalendarDetails>() {
            @Override
            public void onResponse(Call<CalendarDetails> call, Response<CalendarDetails> response) {
                CalendarDetails details = response.body();
                if (details == null) {
                    // A null body, as Retrofit gives for a non-2xx status, goes down the failure
                    // path with a null Throwable, which onFailure does not read.
                    onFailure(call, null);
                    return;
                }
                title.setText(details.getTitle());
                date.setText(details.getDate());
                description.setText(details.getDescription());
                // Glide.with(image) ties the load to the image view's lifecycle.
                Glide.with(image).load(details.getImage()).into(image);
            }

            @Override
            public void onFailure(Call<CalendarDetails> call, Throwable t) {
                // The answer can arrive after the controller has left its activity; no toast is
                // shown then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.modules_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
