/*
 * Renders a barcode with ZXing. The encoded BitMatrix is copied cell by cell into an int pixel
 * array, set cells becoming barColor and the rest backgroundColor. The array is then written into
 * a new ARGB_8888 bitmap. Encoding errors surface as WriterException to the caller.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Generowanie bitmapy kodu kreskowego EAN
 */
public class EanBitmapGenerator {

    /**
     * Bitmapa kodu: kreski w kolorze barColor na tle backgroundColor
     */
    public static Bitmap createBarcode(String code, BarcodeFormat format, int width, int height,
                                       int backgroundColor, int barColor) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(code, format, width, height);
        // The size is read back from the matrix because the writer may return a matrix whose size
        // differs from the requested width and height.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index matching setPixels with stride w: with w = 200, cell (3, 1) goes
                // to 1 * 200 + 3 = 203.
                pixels[y * w + x] = matrix.get(x, y) ? barColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
