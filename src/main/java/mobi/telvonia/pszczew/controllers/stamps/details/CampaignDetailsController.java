/*
 * Shows one stamp campaign with its title, description and stamps, and lets the user claim a stamp
 * by typing a code. The campaign id is stored in the args Bundle and is sent with both requests
 * through createParams. loadCampaign refills the shared stamps list that the inner StampsAdapter
 * reads. A successful code submission posts StampAddedEvent, which makes every registered
 * subscriber fetch its data again, this controller included while it is attached.
 */
package mobi.telvonia.pszczew.controllers.stamps.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.stamps.details.events.StampAddedEvent;
import mobi.telvonia.pszczew.controllers.stamps.details.model.CampaignDetails;
import mobi.telvonia.pszczew.controllers.stamps.details.model.Stamp;
import mobi.telvonia.pszczew.controllers.stamps.details.model.response.StampResponse;
import mobi.telvonia.pszczew.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pieczatki jednej kampanii (campaign/details) i dodawanie pieczatki kodem
 * (campaign/stamp/add/code).
 */
public class CampaignDetailsController extends Controller {

    /**
     * Key of the campaign id in the args Bundle, read by createParams.
     */
    private static final String KEY_CAMPAIGN_ID = "campaign_id";

    /**
     * Shared with the inner StampsAdapter, which reads it directly. It is cleared and refilled in
     * place, so the adapter always sees the same list object.
     */
    private final List<Stamp> stamps = new ArrayList<>();

    private final StampsAdapter adapter = new StampsAdapter();

    /**
     * Bound in onCreateView and null until then.
     */
    private TextView title;
    private TextView description;
    private EditText codeInput;

    public CampaignDetailsController() {
        super(new Bundle());
    }

    public CampaignDetailsController(Bundle args) {
        super(args);
    }

    /**
     * Must be called before the view is created, because loading starts in onCreateView. Returns
     * this for chaining.
     */
    public CampaignDetailsController withCampaignId(int campaignId) {
        getArgs().putInt(KEY_CAMPAIGN_ID, campaignId);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_campaign_details, container, false);
        title = view.findViewById(R.id.campaign_title);
        description = view.findViewById(R.id.campaign_description);
        codeInput = view.findViewById(R.id.campaign_code_input);
        RecyclerView recyclerView = view.findViewById(R.id.campaign_stamps_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        Button codeButton = view.findViewById(R.id.campaign_code_button);
        // The code is read when the button is tapped, so the current input is what gets sent.
        codeButton.setOnClickListener(v -> addStampByCode(codeInput.getText().toString()));
        // Loads each time the view is created, so a rebuilt view shows fresh data.
        loadCampaign();
        return view;
    }

    /**
     * Registered only while attached, so events trigger reloads only while the view is attached.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Unregistered before the superclass detach, the reverse of the order in onAttach.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    /**
     * Pieczatki sie zmienily: ponowne pobranie kampanii
     */
    @Subscribe
    public void onEvent(StampAddedEvent event) {
        loadCampaign();
    }

    /**
     * Base parameters from ApiUtils plus the campaign id, which is 0 if withCampaignId was never
     * called.
     */
    private JsonObject createParams() {
        JsonObject params = ApiUtils.createParams(getActivity());
        params.addProperty("id", getArgs().getInt(KEY_CAMPAIGN_ID));
        return params;
    }

    void loadCampaign() {
        ApiClient.createService(ApiService.class).getCampaignDetails(createParams()).enqueue(new Callback<CampaignDetails>() {
            @Override
            public void onResponse(Call<CampaignDetails> call, Response<CampaignDetails> response) {
                CampaignDetails campaign = response.body();
                // A missing body is handled as a failure and shows the load error.
                if (campaign == null) {
                    onFailure(call, null);
                    return;
                }
                // The text views exist only once onCreateView has run, so the texts are set only
                // then. The stamp list is refreshed either way.
                if (title != null) {
                    title.setText(campaign.getTitle());
                    description.setText(campaign.getDescription());
                }
                // An absent stamps array leaves the list empty, and the whole list is redrawn.
                stamps.clear();
                if (campaign.getStamps() != null) {
                    stamps.addAll(campaign.getStamps());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<CampaignDetails> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.stamps_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void addStampByCode(String code) {
        // An empty code is rejected on the device with a toast, and no request is sent.
        if (code.isEmpty()) {
            Toast.makeText(getActivity(), R.string.stamps_empty_code, Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject params = createParams();
        params.addProperty("code", code);
        ApiClient.createService(ApiService.class).addCampaignStampByCode(params).enqueue(new Callback<StampResponse>() {
            @Override
            public void onResponse(Call<StampResponse> call, Response<StampResponse> response) {
                // Nothing is shown once the controller has lost its activity.
                if (getActivity() == null) {
                    return;
                }
                StampResponse stampResponse = response.body();
                // A missing body or a missing status is reported as a bad code.
                if (stampResponse == null || stampResponse.getStatus() == null) {
                    Toast.makeText(getActivity(), R.string.stamps_bad_code, Toast.LENGTH_LONG).show();
                } else if (Boolean.parseBoolean(stampResponse.getStatus().getError())) {
                    Toast.makeText(getActivity(), stampResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), R.string.stamps_added, Toast.LENGTH_LONG).show();
                    codeInput.setText("");
                    // Posting the event makes this controller reload the campaign through onEvent,
                    // and any other registered subscriber reloads too.
                    EventBus.getDefault().post(new StampAddedEvent());
                }
            }

            @Override
            public void onFailure(Call<StampResponse> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.stamps_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * An inner class, so it reads the controller's stamps list directly and keeps no copy of its
     * own.
     */
    class StampsAdapter extends RecyclerView.Adapter<StampHolder> {

        @NonNull
        @Override
        public StampHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StampHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StampHolder holder, int position) {
            Stamp stamp = stamps.get(position);
            holder.title.setText(stamp.getTitle());
            // Shows one of two fixed strings, chosen by the collected flag.
            holder.state.setText(stamp.isCollected() ? R.string.stamps_collected : R.string.stamps_not_collected);
        }

        @Override
        public int getItemCount() {
            return stamps.size();
        }
    }

    /**
     * Holds the title and state text views of one stamp row.
     */
    static class StampHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView state;

        StampHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.stamp_item_title);
            state = itemView.findViewById(R.id.stamp_item_state);
        }
    }
}
