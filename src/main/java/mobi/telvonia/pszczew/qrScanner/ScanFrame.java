/*
 * Carries the pixel width and height of one camera frame, used to read its pixels and to scale
 * result points.
 */
package mobi.telvonia.pszczew.qrScanner;

/**
 * Wymiary klatki z kamery
 */
public class ScanFrame {

    private final int width;
    private final int height;

    public ScanFrame(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
