/*
 * Lists the stamp campaigns with their collected and total counts, fetched from the short campaign
 * service. The campaigns list is shared with the inner CampaignsAdapter and refilled in place by
 * loadCampaigns. loadCampaigns runs when the view is created and again on each StampAddedEvent
 * received while the controller is attached. Tapping a campaign pushes a CampaignDetailsController
 * set up with that campaign's id.
 */
package mobi.telvonia.pszczew.controllers.stamps.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.stamps.details.CampaignDetailsController;
import mobi.telvonia.pszczew.controllers.stamps.details.events.StampAddedEvent;
import mobi.telvonia.pszczew.controllers.stamps.list.model.ShortCampaign;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Modul pieczatek: lista kampanii (campaign/short); kampania otwiera swoje pieczatki.
 */
public class StampsListController extends Controller {

    /**
     * Read directly by CampaignsAdapter. It is changed only by clearing and refilling, so the
     * adapter keeps the same list.
     */
    private final List<ShortCampaign> campaigns = new ArrayList<>();

    /**
     * Lives as long as the controller, so a recreated view reuses it along with the campaigns
     * already loaded.
     */
    private final CampaignsAdapter adapter = new CampaignsAdapter();

    /**
     * Takes no args because the list does not depend on any id.
     */
    public StampsListController() {
        super();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_stamps_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.stamps_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        loadCampaigns();
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Registration follows attach, so StampAddedEvent triggers a reload only while the view is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Unregistered before the superclass detach, the reverse of the order in onAttach.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    /**
     * Pieczatki sie zmienily: ponowne pobranie listy
     */
    @Subscribe
    public void onEvent(StampAddedEvent event) {
        loadCampaigns();
    }

    /**
     * Sends only the base parameters from ApiUtils, and the answer is a bare list of campaigns.
     */
    void loadCampaigns() {
        JsonObject params = ApiUtils.createParams(getActivity());
        ApiClient.createService(ApiService.class).getShortCampaigns(params).enqueue(new Callback<List<ShortCampaign>>() {
            @Override
            public void onResponse(Call<List<ShortCampaign>> call, Response<List<ShortCampaign>> response) {
                // A missing body takes the failure path and shows the load error toast.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                // The list is replaced as a whole and every row is redrawn.
                campaigns.clear();
                campaigns.addAll(response.body());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<ShortCampaign>> call, Throwable t) {
                // Skipped when the controller has lost its activity by the time the answer
                // arrives.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.stamps_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void openCampaign(ShortCampaign campaign) {
        // The campaign title becomes the title of the pushed screen.
        ViewUtils.pushController(getActivity(), new CampaignDetailsController().withCampaignId(campaign.getId()), campaign.getTitle(), true, false);
    }

    /**
     * An inner class, so it reads the controller's campaigns list and calls openCampaign directly.
     */
    class CampaignsAdapter extends RecyclerView.Adapter<CampaignHolder> {

        @NonNull
        @Override
        public CampaignHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CampaignHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CampaignHolder holder, int position) {
            ShortCampaign campaign = campaigns.get(position);
            holder.title.setText(campaign.getTitle());
            // Formatted from the stamps_count resource with the collected count first and the
            // total second. A campaign with two of five stamps collected passes 2 and 5.
            holder.count.setText(holder.count.getContext().getString(R.string.stamps_count,
                    campaign.getCollectedCount(), campaign.getStampsCount()));
            // Only a campaign that has an image string starts a Glide load into the row's image
            // view.
            if (campaign.getImage() != null) {
                Glide.with(holder.image.getContext().getApplicationContext()).load(campaign.getImage()).into(holder.image);
            }
            // Each bind sets a new listener tied to this row's campaign, so a reused row opens the
            // right campaign.
            holder.itemView.setOnClickListener(v -> openCampaign(campaign));
        }

        @Override
        public int getItemCount() {
            return campaigns.size();
        }
    }

    static class CampaignHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView count;

        CampaignHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.campaign_item_image);
            title = itemView.findViewById(R.id.campaign_item_title);
            count = itemView.findViewById(R.id.campaign_item_count);
        }
    }
}
