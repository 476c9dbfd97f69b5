/*
 * Decodes every barcode in one camera frame with ZXing and passes the results on. process
 * binarizes the ARGB pixels and runs the multiple-barcode reader. It hands the list to
 * onBarcodesDetected and any failure to onError, and subclasses may override both.
 */
package mobi.telvonia.pszczew.qrScanner;

import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.Arrays;
import java.util.List;

/**
 * Dekodowanie kodow z klatek kamery (ZXing)
 */
public class BarcodeProcessor {

    /**
     * Klatka w pikselach ARGB; klatka bez kodu jest pomijana
     */
    public void process(int[] pixels, ScanFrame frame, GraphicOverlay overlay) {
        Result[] results;
        try {
            // pixels must hold width times height ARGB values, read row by row.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)));
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap);
        } catch (NotFoundException e) {
            // Brak kodu w klatce
            return;
        } catch (RuntimeException e) {
            // Other runtime failures are logged and not thrown, so process returns normally after
            // a bad frame.
            onError(e);
            return;
        }
        onBarcodesDetected(Arrays.asList(results), frame, overlay);
    }

    protected void onBarcodesDetected(List<Result> barcodes, ScanFrame frame, GraphicOverlay overlay) {
        if (overlay != null) {
            overlay.show(barcodes, frame);
        }
    }

    protected void onError(Exception e) {
        Log.e("BarcodeProcessor", "Barcode detection failed", e);
    }
}
