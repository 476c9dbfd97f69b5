/*
 * Shows a list of notifications, one row each, with the title on top and the date and message
 * below. It starts with an empty list, so it shows no rows until setNotifications replaces the
 * list and redraws every row.
 */
package mobi.telvonia.pszczew.controllers.notifications_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.notifications_list.model.NotificationList;

/**
 * One row per notification: its title, then its date and message.
 */
class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.RowHolder> {

    private List<NotificationList.Notification> notifications = new ArrayList<>();

    void setNotifications(List<NotificationList.Notification> notifications) {
        // The given list is kept as it is, not copied; all rows are rebound because no finer
        // change is reported.
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        NotificationList.Notification notification = notifications.get(position);
        holder.title.setText(notification.getTitle());
        // Date and message share the subtitle, separated by a line break; a missing value prints
        // as the text null, as string concatenation does.
        holder.subtitle.setText(notification.getDate() + "\n" + notification.getMessage());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.module_row_title);
            subtitle = view.findViewById(R.id.module_row_subtitle);
        }
    }
}
