/*
 * Keeps the source given to start so that stop and release can act on it later. Both do nothing
 * before start or after release.
 */
package mobi.telvonia.pszczew.qrScanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Podglad kamery: uruchamia i zatrzymuje zrodlo klatek
 */
public class CameraSourcePreview extends FrameLayout {

    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        cameraSource.start();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Cleared so that a second release, or a later stop, does nothing.
            cameraSource = null;
        }
    }
}
