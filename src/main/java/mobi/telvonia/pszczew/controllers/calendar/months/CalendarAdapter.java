/*
 * Flattens the months into one list of rows for the RecyclerView. Each month adds a header row for
 * its name, followed by a row for each of its events. View type 0 inflates item_module_header and
 * type 1 item_module_row. Both types bind through the same RowHolder. A tap on an event row calls
 * controller.openEvent with that event.
 */
package mobi.telvonia.pszczew.controllers.calendar.months;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.calendar.months.model.CalendarEvent;
import mobi.telvonia.pszczew.controllers.calendar.months.model.CalendarMonth;

/**
 * One row per month name (a String) followed by one row per event of that month.
 */
class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.RowHolder> {

    private final CalendarController controller;
    /**
     * Holds both month names and CalendarEvents; getItemViewType and onBindViewHolder tell them
     * apart with instanceof.
     */
    private final List<Object> rows = new ArrayList<>();

    CalendarAdapter(CalendarController controller) {
        this.controller = controller;
    }

    void setMonths(List<CalendarMonth> months) {
        // Each call replaces all rows. For example, two months with 3 and 0 events give 1 + 3 + 1
        // = 5 rows.
        rows.clear();
        for (CalendarMonth month : months) {
            rows.add(month.getMonth());
            // A month with null events still gets its header row.
            if (month.getEvents() != null) {
                rows.addAll(month.getEvents());
            }
        }
        // The whole list is redrawn, because a change can shift rows anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? 0 : 1;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_module_header : R.layout.item_module_row;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            // Headers get no click listener. RecyclerView reuses holders per view type, so a
            // header holder never carries an event's listener.
            holder.title.setText((String) row);
            return;
        }
        CalendarEvent event = (CalendarEvent) row;
        holder.title.setText(event.getTitle());
        holder.subtitle.setText(event.getDate());
        // The listener is set on every bind, so a recycled row opens the event it now shows.
        holder.itemView.setOnClickListener(v -> controller.openEvent(event));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.module_row_title);
            // Header rows use only title.
            subtitle = view.findViewById(R.id.module_row_subtitle);
        }
    }
}
