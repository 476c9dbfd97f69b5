/*
 * Builds the planner list once for each created view, reading the offline file again each time. It
 * picks a reference location and keeps the offline items whose coordinates parse and whose
 * language matches the app's. It measures each one's distance from that location and sorts them,
 * nearest first, before setting the adapter. A tap on a row comes back to openPlace, which opens
 * the matching item.
 */
package mobi.telvonia.pszczew.controllers.planner.list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;

import app.location.CoordinateParser;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineContent;
import mobi.telvonia.pszczew.controllers.offline.model.OfflineItem;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * The planner module: the places of the stored offline content (in the current language) that
 * have coordinates, nearest first, measured from the device's last known location or, without
 * one, from the app's location. A place opens its item.
 */
public class PlannerListController extends Controller {

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_module_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.module_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        Location here = findReferenceLocation(view.getContext());
        List<PlannerPlace> places = new ArrayList<>();
        String lang = ThisApplication.getAppData().getLanguageCode();
        for (OfflineItem item : OfflineContent.read().getItems()) {
            // Items whose latitude text does not parse to a location are left out, as are items in
            // another language.
            Location location = CoordinateParser.parseCoordinates(item.getLatitude());
            if (location != null && lang.equals(item.getLang())) {
                // Without a reference location every distance is 0. The stable sort then keeps the
                // offline order, and the adapter hides distances.
                float distance = here == null ? 0 : here.distanceTo(location);
                places.add(new PlannerPlace(item.getId(), item.getTitle(), distance));
            }
        }
        // Nearest first; for example, a place 300 m away comes before one 1200 m away.
        places.sort((a, b) -> Float.compare(a.distance, b.distance));
        recyclerView.setAdapter(new PlannerAdapter(this, places, here != null));
        return view;
    }

    void openPlace(PlannerPlace place) {
        ViewUtils.pushController(getActivity(), new ItemController().withItemId(place.itemId), place.title, true, false);
    }

    private Location findReferenceLocation(Context context) {
        // Either location permission is enough. With neither, the device location is not tried and
        // the app's location is used.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked, in the order returned, and the first one with a
            // last known fix wins; that fix is not refreshed here and may be old.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        }
        // If this returns null, the caller treats it as having no reference location.
        return ThisApplication.getAppData().getAppInfo().getLocation();
    }

    /**
     * One place of the list: the item it opens, its title and its distance in metres.
     */
    static class PlannerPlace {
        /**
         * Taken from the item's Integer id by unboxing when the place is built.
         */
        final int itemId;
        final String title;
        final float distance;

        PlannerPlace(int itemId, String title, float distance) {
            this.itemId = itemId;
            this.title = title;
            this.distance = distance;
        }
    }
}
