/*
 * The plan module screen. onCreateView inflates a list, attaches the adapter held in a field, and
 * starts one request for the plan data. The app data's plan module type picks the request: plan
 * maps when it equals the modul_planow_map string, and plan images for any other value. Each
 * returned entry is appended to the adapter as a title and an image. A missing body or a failed
 * call shows a short error toast.
 */
package mobi.telvonia.pszczew.controllers.map.plan;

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
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.plans.model.PlanImage;
import mobi.telvonia.pszczew.controllers.plans.model.PlanMap;
import mobi.telvonia.pszczew.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The plan module: the plan maps (plans/maps) when the app's plan module type is "map", otherwise
 * the plan images (plans/images), each shown with its title.
 */
public class PlanController extends Controller {

    /**
     * The adapter is a field, so it lives as long as the controller, not only as long as one view.
     */
    private final PlanAdapter adapter = new PlanAdapter();

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_module_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.module_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        // Builds the base request parameters for the activity.
        JsonObject params = ApiUtils.createParams(getActivity());
        ApiService api = ApiClient.createService(ApiService.class);

        String type = ThisApplication.getAppData().getAppInfo().getPlanModuleType();
        // equals is called on the resource string, so a null type does not throw and takes the
        // plan images branch.
        if (getActivity().getString(R.string.modul_planow_map).equals(type)) {
            api.getPlanMaps(params).enqueue(new Callback<List<PlanMap>>() {
                @Override
                public void onResponse(Call<List<PlanMap>> call, Response<List<PlanMap>> response) {
                    // Retrofit gives a null body, for example, when the response status is not
                    // successful or the body is empty, and that case is treated like a failure.
                    if (response.body() == null) {
                        showError();
                        return;
                    }
                    // Entries are added one by one, so each one fires its own insertion notice in
                    // the adapter.
                    for (PlanMap map : response.body()) {
                        adapter.add(map.getTitle(), map.getImage());
                    }
                }

                @Override
                public void onFailure(Call<List<PlanMap>> call, Throwable t) {
                    // Called when the request could not be made or its response could not be read.
                    showError();
                }
            });
        } else {
            api.getPlanImages(params).enqueue(new Callback<List<PlanImage>>() {
                @Override
                public void onResponse(Call<List<PlanImage>> call, Response<List<PlanImage>> response) {
                    // As in the plan maps branch, a null body shows the error toast and adds
                    // nothing.
                    if (response.body() == null) {
                        showError();
                        return;
                    }
                    for (PlanImage image : response.body()) {
                        adapter.add(image.getTitle(), image.getImage());
                    }
                }

                @Override
                public void onFailure(Call<List<PlanImage>> call, Throwable t) {
                    // Called when the request could not be made or its response could not be read.
                    showError();
                }
            });
        }
        return view;
    }

    /**
     * The callback can arrive after the controller has lost its activity, and then getActivity is
     * null and no toast is shown.
     */
    private void showError() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.modules_load_error, Toast.LENGTH_SHORT).show();
        }
    }
}
