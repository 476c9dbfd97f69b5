/*
 * Handles the reply to a stamp-add request for the scanner screen. The body is stored on the
 * controller, then a toast reports the error message, success, or a bad code. On success the
 * screen either shows stamps or goes back.
 */
package mobi.telvonia.pszczew.controllers;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mobi.telvonia.pszczew.controllers.stamps.details.model.response.StampResponse;

class StampAddCallback implements Callback<StampResponse> {

    final ScannerController controller;

    StampAddCallback(ScannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<StampResponse> call, Response<StampResponse> response) {
        // Retrofit gives a null body for non-2xx replies, so those end in the bad-code toast
        // below.
        controller.stampResponse = response.body();
        if (controller.stampResponse != null && controller.stampResponse.getStatus() != null) {
            // The error flag is a string; parseBoolean is true only for "true" in any case, so
            // null or any other value counts as success.
            if (Boolean.parseBoolean(controller.stampResponse.getStatus().getError())) {
                Toast.makeText(controller.getActivity(), controller.stampResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(controller.getActivity(), "Dodane pieczątkę", Toast.LENGTH_LONG).show();
                // A non-empty stamp list shows the stamps; null or empty goes back a screen.
                if (controller.stampResponse.getStamps() != null && controller.stampResponse.getStamps().size() > 0) {
                    controller.showStamps(controller.getActivity());
                } else {
                    controller.getActivity().onBackPressed();
                }
            }
        } else {
            Toast.makeText(controller.getActivity(), "Zły kod QR pieczątki", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<StampResponse> call, Throwable t) {
        // A transport failure is only logged; the user sees no toast.
        Log.e("Error", "failure while adding stamp");
    }
}
