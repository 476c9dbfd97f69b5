/*
 * Drives the camera preview for QR scanning through the controller's view lifecycle. onCreateView
 * builds a CameraSource on the overlay and hands its frames to a ScannerResultHandler built with
 * this controller. onAttach starts the preview, onDetach stops it and onDestroyView releases it.
 * addStamp stops the preview, posts the stamp id and passes the answer to StampAddCallback. It
 * then restarts scanning only if this screen is still the attached top of its router. showStamps
 * pushes the stamp list.
 */
package mobi.telvonia.pszczew.controllers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.stamps.details.model.response.StampResponse;
import mobi.telvonia.pszczew.controllers.stamps.list.StampsListController;
import mobi.telvonia.pszczew.qrScanner.CameraSource;
import mobi.telvonia.pszczew.qrScanner.CameraSourcePreview;
import mobi.telvonia.pszczew.qrScanner.GraphicOverlay;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Skaner kodow QR: klatki z kamery dekoduje ScannerResultHandler.
 */
public class ScannerController extends Controller {

    /**
     * Set in onCreateView; onAttach, onDetach and onDestroyView all use it, so they depend on
     * Conductor creating the view before attaching it.
     */
    CameraSourcePreview preview;

    CameraSource cameraSource;

    StampResponse stampResponse;

    public ScannerController() {
        super();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_scanner, container, false);
        preview = view.findViewById(R.id.scanner_preview);
        GraphicOverlay overlay = view.findViewById(R.id.scanner_overlay);
        // A new CameraSource is made for each created view, so a recreated view gets one tied to
        // its own overlay.
        cameraSource = new CameraSource(getActivity(), overlay);
        cameraSource.setFrameProcessor(new ScannerResultHandler(this));
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Scanning starts on every attach, which pairs with the stop in onDetach.
        startScanning();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        preview.stop();
        super.onDetach(view);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Release happens only when the view is destroyed; a mere detach only stops the preview,
        // so it can be restarted on the next attach.
        preview.release();
        super.onDestroyView(view);
    }

    private void startScanning() {
        try {
            preview.start(cameraSource);
        } catch (IOException e) {
            Log.e("ScannerController", "Unable to start camera source", e);
        }
    }

    /**
     * Dodanie pieczatki o id z kodu (campaign/stamp/add). Skanowanie czeka na odpowiedz i wraca,
     * jesli ekran skanera pozostal na wierzchu.
     *
     * @param activity aktywnosc
     * @param id id pieczatki
     */
    void addStamp(Activity activity, String id) {
        // The preview stays stopped for the whole request; only resumeIfOnTop, after an answer or
        // a failure, starts it again.
        preview.stop();
        JsonObject params = ApiUtils.createParams(activity);
        params.addProperty("stamp_id", id);
        // StampAddCallback does the result handling; the anonymous Callback wraps it only to add
        // the resume step after either outcome.
        final StampAddCallback callback = new StampAddCallback(this);
        ApiClient.createService(ApiService.class).addCampaignStamp(params).enqueue(new Callback<StampResponse>() {
            @Override
            public void onResponse(Call<StampResponse> call, Response<StampResponse> response) {
                callback.onResponse(call, response);
                resumeIfOnTop();
            }

            @Override
            public void onFailure(Call<StampResponse> call, Throwable t) {
                callback.onFailure(call, t);
                resumeIfOnTop();
            }
        });
    }

    private void resumeIfOnTop() {
        List<RouterTransaction> backstack = getRouter().getBackstack();
        // A detached controller is skipped because its own onAttach will start scanning again. If
        // another controller is on top when the answer arrives, the camera stays off; one example
        // is StampsListController pushed by showStamps.
        if (isAttached() && !isBeingDestroyed() && !backstack.isEmpty()
                && backstack.get(backstack.size() - 1).controller() == this) {
            startScanning();
        }
    }

    /**
     * Pokazanie pieczatek po dodaniu
     *
     * @param activity aktywnosc
     */
    void showStamps(Activity activity) {
        ViewUtils.pushController(activity, new StampsListController(), "StampsListController", true, true);
    }
}
