/*
 * Tests the type 16 module, in which a typed code is sent and the matching offer fills in its
 * title, description, discount and image. reveal taps discover, waits for the code text, then
 * decodes the drawn barcode with ZXing to show that the image encodes the same text and to report
 * its format. Refused or empty entries are expected to give their own toasts, and the last test
 * reopens the module from the dashboard after deleting its stored icon.
 */
package mobi.telvonia.pszczew.controllers.affiliation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import framework.app.base.ui.storage.FileManager;
import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.ModuleTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AffiliationTest extends ModuleTest {
    /**
     * Returns the view it was given so a test can chain sending onto opening.
     */
    private View send(View view, String code) {
        ((EditText) view.findViewById(R.id.edit_input)).setText(code);
        view.findViewById(R.id.input_btn).performClick();
        return view;
    }

    /** Taps discover; the code shows and ZXing reads it back from the drawn barcode, whose format is returned. */
    private static BarcodeFormat reveal(View view, String code) throws Exception {
        view.findViewById(R.id.coupon_text_discover).performClick();
        assertTrue(waitFor(() -> code.equals(text(view, R.id.coupon_discover_ean_text))));
        // The barcode drawable is cast to BitmapDrawable; any other drawable type fails the test
        // with a ClassCastException.
        Bitmap b = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.coupon_discover_ean)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row into the array, using the bitmap width as the stride.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white; if no barcode is found, decode
        // throws and the exception fails the test.
        Result read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))));
        assertEquals(code, read.getText());
        return read.getBarcodeFormat();
    }

    @Test
    public void sentCodeShowsTheOfferAndItsCode() throws Exception {
        View view = send(openModule(16).getView(), "POLEC10");
        assertTrue(waitFor(() -> "Rabat za polecenie".equals(text(view, R.id.coupon_text_title))));
        assertEquals("10% zniżki na bilety przez 7 dni.", text(view, R.id.coupon_text_description));
        // The discount is shown with a space before the percent sign.
        assertEquals("10 %", text(view, R.id.coupon_text_discount_text));
        assertTrue(waitFor(() -> ((ImageView) view.findViewById(R.id.coupon_image_view)).getDrawable() != null));
        // A 13-digit code is expected to be drawn as EAN-13, while the 8-digit one in the next
        // test is expected as EAN-8.
        assertEquals(BarcodeFormat.EAN_13, reveal(view, "5901234123501"));
    }

    @Test
    public void zeroDiscountShowsTheTypeAndAnEightDigitCodeGetsEan8() throws Exception {
        View view = send(openModule(16).getView(), "BILET");
        // A zero discount is expected to show the offer's type text in the discount field instead
        // of a percentage.
        assertTrue(waitFor(() -> "Bilet gratis".equals(text(view, R.id.coupon_text_discount_text))));
        assertEquals(BarcodeFormat.EAN_8, reveal(view, "96385074"));
    }

    @Test
    public void emptyFieldAndRefusedCodesToast() {
        View view = send(openModule(16).getView(), "");
        assertTrue(toasted("Uzupełnij pole!"));
        send(view, "NIEMA");
        assertTrue(toasted(view.getContext().getString(R.string.affiliation_bad_code)));
        // Each refused code is expected to map to its own string: expired for LATO2020 and out of
        // stock for ZERO.
        send(view, "LATO2020");
        assertTrue(toasted(view.getContext().getString(R.string.affiliation_end_of_time)));
        send(view, "ZERO");
        assertTrue(toasted(view.getContext().getString(R.string.affiliation_out_of_stock)));
    }

    @Test
    public void opensWithoutAStoredModuleIcon() {
        openModule(16);
        // The icon file is deleted while the module is open, so only the reopening through the
        // card runs without it.
        FileManager.getInstance().getFile("i_affiliation", FileManager.FileType.Icons).delete();
        main.onBackPressed();
        idle(500);
        tap(main.findViewById(R.id.layout_main_recycler_view), 15); // the type-16 card
        assertTrue(top() instanceof AffiliationController);
    }
}
