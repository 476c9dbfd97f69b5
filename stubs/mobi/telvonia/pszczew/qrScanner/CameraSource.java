// Stand-in for the device camera (the scanner's camera source over android.hardware.Camera):
// while started, it delivers one frame a second to the frame processor on the main thread, the
// frame being the image file named by the system property app.camera.image (read at each frame).
package mobi.telvonia.pszczew.qrScanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraSource {

    private static final long FRAME_INTERVAL_MS = 1000;

    private final Activity activity;
    private final GraphicOverlay overlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BarcodeProcessor processor;
    private boolean started;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliverFrame();
            if (started) {
                handler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    public void setFrameProcessor(BarcodeProcessor processor) {
        this.processor = processor;
    }

    public void start() throws IOException {
        String path = System.getProperty("app.camera.image");
        if (path == null || !new File(path).isFile()) {
            throw new IOException("No camera image: " + path);
        }
        if (!started) {
            started = true;
            handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(frameTask);
    }

    public void release() {
        stop();
        processor = null;
    }

    private void deliverFrame() {
        String path = System.getProperty("app.camera.image");
        Bitmap bitmap = null;
        // Read through a stream of its own: decodeFile's own close path needs java.io opened to
        // Robolectric on Java 17.
        if (path != null) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
        }
        if (bitmap == null || processor == null || activity.isFinishing()) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        processor.process(pixels, new ScanFrame(width, height), overlay);
    }
}
