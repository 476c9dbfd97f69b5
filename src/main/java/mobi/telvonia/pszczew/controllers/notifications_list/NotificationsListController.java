/*
 * Shows the notifications list. The adapter lives as long as the controller and is attached to
 * each new list view. onCreateView also sends notification/list, and the callback passes the
 * received list to the adapter or toasts an error. Because the request is sent from onCreateView,
 * every new view sends it again.
 */
package mobi.telvonia.pszczew.controllers.notifications_list;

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
import mobi.telvonia.pszczew.controllers.notifications_list.model.NotificationList;
import mobi.telvonia.pszczew.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The notifications module: the notifications sent to this device (notification/list).
 */
public class NotificationsListController extends Controller {

    /**
     * Kept in a field so the callback can fill it whether or not the view that sent the request
     * still exists.
     */
    private final NotificationsAdapter adapter = new NotificationsAdapter();

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_module_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.module_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        JsonObject params = ApiUtils.createParams(getActivity());
        ApiClient.createService(ApiService.class).getNotificationList(params).enqueue(new Callback<NotificationList>() {
            @Override
            public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
                // A missing body, or a body without a notifications list, is treated like a failed
                // request; null is passed as the error, which onFailure never reads.
                if (response.body() == null || response.body().getNotifications() == null) {
                    onFailure(call, null);
                    return;
                }
                adapter.setNotifications(response.body().getNotifications());
            }

            @Override
            public void onFailure(Call<NotificationList> call, Throwable t) {
                // The toast needs an activity; with none attached, the error is dropped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.modules_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
