/*
 * Scanner module tests feed the camera by drawing a QR code into a temporary PNG and pointing the
 * app.camera.image system property at it; scanning is expected to pick the frame up as the looper
 * clock runs. A text carrying stamp_, items_, category_ or a bare number is expected to open the
 * stamps list, an item or a nested list, while an unreadable or unknown id toasts and leaves the
 * scanner on top. Camera permission is granted before every test.
 */
package mobi.telvonia.pszczew.controllers;

import android.Manifest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.controllers.nested.list.NestedController;
import mobi.telvonia.pszczew.controllers.stamps.list.StampsListController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives real bitmap pixels, so camera frames drawn from the PNG contain the
 * actual code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest extends ModuleTest {
    /** Puts a QR code of the text in front of the camera. */
    private static void scan(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_BYTE_BINARY);
        // Walks all 90000 pixels row by row: i % 300 is x and i / 300 is y, so i = 301 is (1, 1);
        // a set module becomes black (0) and a clear one white (-1, all bits set).
        for (int i = 0; i < 300 * 300; i++) image.setRGB(i % 300, i / 300, matrix.get(i % 300, i / 300) ? 0 : -1);
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        // The property is process-wide and names one file, so each later scan call replaces the
        // frame the open scanner sees.
        System.setProperty("app.camera.image", file.getPath());
    }

    private boolean opened(Class<?> screen) {
        // Polls with the clock running until the newest controller is of the given class.
        return waitFor(() -> screen.isInstance(top()));
    }

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scannedStampIsAddedAndStampsShow() throws Exception {
        scan("stamp_1");
        // openModule returns the top controller after its 500 ms idle, which is still the scanner;
        // the stamps list is expected only after further waiting.
        assertTrue(openModule(1) instanceof ScannerController);
        assertTrue(opened(StampsListController.class));
        assertEquals("Dodane pieczątkę", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedIdsOpenTheirScreensAndBadOnesToast() throws Exception {
        scan("items_x");
        openModule(1);
        assertTrue(toasted("Nieprawidłowy kod QR"));
        scan("items_1");
        assertTrue(opened(ItemController.class));
        // Going back leaves the scanner on top again before the next code is shown to it.
        main.onBackPressed();
        scan("category_1");
        assertTrue(opened(NestedController.class));
        main.onBackPressed();
        // A bare number with no prefix is expected to open an item.
        scan("2");
        assertTrue(opened(ItemController.class));
        main.onBackPressed();
        scan("stamp_999");
        assertTrue(toasted("Nieznana pieczątka"));
        assertTrue(top() instanceof ScannerController);
    }

    @Test
    public void badCategoryIdToastsAndPrefixesCountAnywhereInTheText() throws Exception {
        scan("category_x");
        openModule(1);
        assertTrue(toasted("Nieprawidłowy kod QR"));
        // The category prefix is expected to count even inside a longer URL, as in this one ending
        // in category_2.
        scan("https://example.com/qr/category_2");
        assertTrue(opened(NestedController.class));
    }

    /** An id cut off after its prefix, or too long for an int, toasts and scanning goes on. */
    @Test
    public void emptyOrOverlongIdsToast() throws Exception {
        scan("items_");
        openModule(1);
        assertTrue(toasted("Nieprawidłowy kod QR"));
        // Eleven digits exceed the int maximum of 2147483647, which has ten, so both ids must be
        // refused.
        for (String text : new String[]{"items_12345678901", "category_12345678901"}) {
            // Resets the toast because the previous iteration left the same text, which would
            // satisfy the wait at once.
            ShadowToast.reset();
            scan(text);
            assertTrue(toasted("Nieprawidłowy kod QR"));
        }
        // An empty stamp id gets the stamp-specific toast rather than the general invalid-code
        // one.
        scan("stamp_");
        assertTrue(toasted("Zły kod QR pieczątki"));
        assertTrue(top() instanceof ScannerController);
    }

    /** StampAddCallback: a reply without status toasts and scanning goes on; one without stamps closes the scanner. */
    @Test
    public void stampRepliesWithoutStatusOrStamps() throws Exception {
        scan("stamp_abc");
        openModule(1);
        assertTrue(toasted("Zły kod QR pieczątki"));
        scan("stamp_50");
        assertTrue(toasted("Dodane pieczątkę"));
        // Unlike stamp_1, which leads to the stamps list, this reply is expected to end on the
        // dashboard.
        assertTrue(opened(DashboardController.class));
    }
}
