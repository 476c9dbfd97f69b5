package mobi.telvonia.pszczew.controllers;

import android.Manifest;

import com.bluelinelabs.conductor.Controller;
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

import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.controllers.nested.list.NestedController;
import mobi.telvonia.pszczew.controllers.stamps.list.StampsListController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest extends ModuleTest {
    /** Puts a QR code of the text in front of the camera. */
    private static void camera(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++)
            for (int x = 0; x < 300; x++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("app.camera.image", file.getPath());
    }

    private boolean scanUntil(Class<? extends Controller> screen) {
        return idleUntil(() -> {
            idle(1000);
            return screen.isInstance(top());
        });
    }

    private static boolean scanUntilToast(String text) {
        return idleUntil(() -> {
            idle(1000);
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scannedStampIsAddedAndStampsShow() throws Exception {
        camera("stamp_1");
        assertTrue(openModule(1) instanceof ScannerController);
        assertTrue(scanUntil(StampsListController.class));
        assertEquals("Dodane pieczątkę", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedIdsOpenTheirScreensAndBadOnesToast() throws Exception {
        camera("items_x");
        openModule(1);
        assertTrue(scanUntilToast("Nieprawidłowy kod QR"));
        camera("items_1");
        assertTrue(scanUntil(ItemController.class));
        main.onBackPressed();
        camera("category_1");
        assertTrue(scanUntil(NestedController.class));
        main.onBackPressed();
        camera("2");
        assertTrue(scanUntil(ItemController.class));
        main.onBackPressed();
        camera("stamp_999");
        assertTrue(scanUntilToast("Nieznana pieczątka"));
        assertTrue(top() instanceof ScannerController);
    }
}
