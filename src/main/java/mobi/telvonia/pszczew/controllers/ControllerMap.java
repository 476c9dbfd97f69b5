/*
 * Shows one place on a Google map. newInstance packs the title and coordinates into the args
 * bundle, and onCreateView reads them back to fill the bottom sheet title and, once the map is
 * ready, to centre the camera and add a marker. The MapView is created in onCreateView and kept in
 * mapView so the attach, detach and destroy callbacks can pass the lifecycle on to it.
 */
package mobi.telvonia.pszczew.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * A map centred on one place with a marker, and a bottom sheet holding the title that the user
 * cannot drag open.
 */
public class ControllerMap extends Controller {
    private static final String KEY_TITLE = "title";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";

    private MapView mapView;

    /**
     * Conductor recreates controllers through this Bundle constructor, so all state has to be in
     * args, as newInstance puts it.
     */
    public ControllerMap(Bundle args) {
        super(args);
    }

    public static ControllerMap newInstance(String title, LatLng location) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putDouble(KEY_LAT, location.latitude);
        args.putDouble(KEY_LNG, location.longitude);
        return new ControllerMap(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_map, container, false);
        String title = getArgs().getString(KEY_TITLE);
        LatLng location = new LatLng(getArgs().getDouble(KEY_LAT), getArgs().getDouble(KEY_LNG));

        TextView titleView = view.findViewById(R.id.map_title);
        titleView.setText(title);
        ViewUtils.setFont(ViewUtils.FontStyle.bold, titleView);
        View sheet = view.findViewById(R.id.map_bottom_sheet);
        sheet.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.kolor2));
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        behavior.addBottomSheetCallback(new BottomSheetStateListener(this, behavior));

        mapView = view.findViewById(R.id.map_view);
        // MapView needs onCreate with the saved state before getMapAsync and the other lifecycle
        // calls.
        mapView.onCreate(savedViewState);
        mapView.getMapAsync(map -> {
            // The camera jumps straight to zoom 15 on the place, without animation.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
            map.addMarker(new MarkerOptions().position(location).title(title));
        });
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // The map resumes when the view attaches and pauses when it detaches, as an activity's
        // resume and pause would drive it.
        mapView.onResume();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        mapView.onPause();
        super.onDetach(view);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The map is destroyed together with its view; a new view builds a new MapView in
        // onCreateView.
        mapView.onDestroy();
        super.onDestroyView(view);
    }
}
