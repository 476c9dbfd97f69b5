/*
 * Turns decoded QR texts into actions on the scanner screen. After the base processor sees the
 * detection, each text is matched in a fixed order. A stamp code hands its id to the controller's
 * stamp adding. An item or category code stops the preview and opens the matching screen when its
 * id is a short integer, otherwise it restarts the preview with a toast. A bare short integer
 * opens the item screen.
 */
package mobi.telvonia.pszczew.controllers;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.google.zxing.Result;

import java.io.IOException;
import java.util.List;

import app.ui.model.ScreenTransition;

import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.controllers.nested.list.NestedController;
import mobi.telvonia.pszczew.qrScanner.BarcodeProcessor;
import mobi.telvonia.pszczew.qrScanner.GraphicOverlay;
import mobi.telvonia.pszczew.qrScanner.ScanFrame;

class ScannerResultHandler extends BarcodeProcessor {

    final ScannerController controller;

    ScannerResultHandler(ScannerController controller) {
        this.controller = controller;
    }

    @Override
    protected void onBarcodesDetected(List<Result> barcodes, ScanFrame frame, GraphicOverlay overlay) {
        super.onBarcodesDetected(barcodes, frame, overlay);

        // Every result in the list is handled in turn, not just the first.
        for (int i = 0; i < barcodes.size(); i++) {
            String qrText = barcodes.get(i).getText();
            // The checks run in this order, so a text containing both "stamp_" and "items_" is
            // treated as a stamp.
            if (qrText.contains("stamp_")) {
                // The id is the text after the first "stamp_". For example, "stamp_42" gives "42",
                // and "stamp_" alone gives "". Stamp ids are never checked for digits.
                String id = qrText.split("stamp_", -1)[1];
                // A 100 ms vibration is given before the id is handed on.
                Vibrator v = (Vibrator) controller.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
                controller.addStamp(controller.getActivity(), id);
            } else if (qrText.contains("items_")) {
                // The preview stops before the id is checked, and only the invalid branch restarts
                // it, so opening the item screen leaves the camera stopped.
                controller.preview.stop();
                // With limit -1, split keeps empty parts, so "items_42" gives "" and "42"; if the
                // prefix appears again, the id ends before that second copy.
                String id = qrText.split("items_", -1)[1];
                // matches needs the whole id to fit, so "42" and "-7" pass but "42a" fails, and so
                // does an id of more than nine digits, which need not fit an int.
                if (id.matches("-?\\d{1,9}")) {
                    Vibrator v = (Vibrator) controller.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    ((MainActivity) controller.getActivity()).pushController(new ScreenTransition(new ItemController().withItemId(Integer.parseInt(id)), "ItemController", true, false));
                } else {
                    // Not a valid id: resume scanning
                    try {
                        // If restarting the camera fails, the exception is only printed and the
                        // toast is still shown.
                        controller.preview.start(controller.cameraSource);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(controller.getActivity(), "Nieprawidłowy kod QR", Toast.LENGTH_LONG).show();
                }
            } else if (qrText.contains("category_")) {
                controller.preview.stop();
                // Same steps as the item branch, but the id opens a category screen.
                String id = qrText.split("category_", -1)[1];
                if (id.matches("-?\\d{1,9}")) {
                    Vibrator v = (Vibrator) controller.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    ((MainActivity) controller.getActivity()).pushController(new ScreenTransition(new NestedController().withCategoryId(Integer.parseInt(id)), "NestedController", true, false));
                } else {
                    // Not a valid id: resume scanning
                    try {
                        controller.preview.start(controller.cameraSource);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(controller.getActivity(), "Nieprawidłowy kod QR", Toast.LENGTH_LONG).show();
                }
            } else if (qrText != null && qrText.matches("-?\\d{1,9}")) {
                ((MainActivity) controller.getActivity()).pushController(new ScreenTransition(new ItemController().withItemId(Integer.parseInt(qrText)), "ItemController", true, false));
            }
        }
    }

    /**
     * Errors go straight to the base processor; nothing is shown to the user here.
     */
    @Override
    protected void onError(Exception e) {
        super.onError(e);
    }
}
