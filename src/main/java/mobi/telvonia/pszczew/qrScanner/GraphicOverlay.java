/*
 * Draws a green dot over the camera preview for each result point of the last decoded barcodes.
 * show replaces the stored points and asks for a redraw, and onDraw paints them.
 */
package mobi.telvonia.pszczew.qrScanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Warstwa nad podgladem kamery: zaznacza punkty wykrytych kodow
 */
public class GraphicOverlay extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> points = new ArrayList<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
    }

    /**
     * Pokazanie punktow wykrytych kodow, przeskalowanych z klatki do widoku
     */
    public void show(List<Result> barcodes, ScanFrame frame) {
        points.clear();
        for (Result barcode : barcodes) {
            if (barcode.getResultPoints() == null) {
                continue;
            }
            for (ResultPoint point : barcode.getResultPoints()) {
                // Scales frame coordinates to the view's size. In a 640-wide frame shown on a
                // 1280-pixel-wide view, x 100 becomes 200.
                points.add(new float[]{point.getX() * getWidth() / frame.getWidth(), point.getY() * getHeight() / frame.getHeight()});
            }
        }
        // postInvalidate works from any thread, so show does not have to run on the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (float[] point : points) {
            canvas.drawCircle(point[0], point[1], 12f, paint);
        }
    }
}
