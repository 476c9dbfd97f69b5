/*
 * Parses the SVG file with a pull parser in one pass. The svg tag creates an ARGB bitmap sized
 * from its width and height times the screen density, and sets the canvas scale and offset that
 * map viewBox units onto it. Each later shape tag becomes a Path through shape and is painted by
 * draw, fill first and stroke on top. Shapes that come before the svg tag are skipped because the
 * canvas is still null. Any exception while reading, parsing or drawing makes load return null.
 */
package app.utils.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Loads an SVG file into a Drawable: the shapes path, rect, circle and ellipse with their fill
 * and stroke colours, scaled from the viewBox to the width and height (in dp).
 */
public class SvgDrawableLoader {
    private final String path;

    public SvgDrawableLoader(String path) {
        this.path = path;
    }

    /** The drawn SVG, or null when the file is missing or cannot be read. */
    public Drawable load(Context context) {
        try (InputStream in = new FileInputStream(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // Density turns the dp width and height into pixels.
            float density = context.getResources().getDisplayMetrics().density;
            Canvas canvas = null;
            Bitmap bitmap = null;
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("svg")) {
                    // Width and height default to 24 when absent; number drops unit suffixes, so
                    // "48px" gives 48.
                    float width = number(parser.getAttributeValue(null, "width"), 24);
                    float height = number(parser.getAttributeValue(null, "height"), 24);
                    String viewBox = parser.getAttributeValue(null, "viewBox");
                    // Without a viewBox the box is the width and height themselves, so the scale
                    // comes out as exactly the density.
                    float[] box = {0, 0, width, height};
                    if (viewBox != null) {
                        // The viewBox takes numbers separated by spaces or commas; fewer than four
                        // parts throws, and load returns null.
                        String[] parts = viewBox.trim().split("[\\s,]+");
                        for (int i = 0; i < 4; i++) {
                            box[i] = Float.parseFloat(parts[i]);
                        }
                    }
                    // Example: width 24 at density 2.5 gives a 60-pixel side; Math.max keeps at
                    // least one pixel for zero or tiny sizes.
                    bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * density)),
                            Math.max(1, (int) (height * density)), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    // With viewBox 0 0 12 12 and a 60-pixel bitmap the scale is 5; the translate
                    // after it is in viewBox units and moves the box origin to the bitmap corner.
                    canvas.scale(bitmap.getWidth() / box[2], bitmap.getHeight() / box[3]);
                    canvas.translate(-box[0], -box[1]);
                } else if (canvas != null) {
                    Path shape = shape(parser, tag);
                    if (shape != null) {
                        draw(canvas, shape, parser.getAttributeValue(null, "fill"), Paint.Style.FILL, 0);
                        // The stroke width is in viewBox units because the canvas is scaled, and
                        // defaults to 1.
                        draw(canvas, shape, parser.getAttributeValue(null, "stroke"), Paint.Style.STROKE,
                                number(parser.getAttributeValue(null, "stroke-width"), 1));
                    }
                }
            }
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
            return null;
        }
    }

    private static Path shape(XmlPullParser parser, String tag) {
        Path shape = new Path();
        switch (tag) {
            case "path":
                // The d attribute is parsed as path data and returned as is.
                return PathParser.createPathFromPathData(parser.getAttributeValue(null, "d"));
            case "rect": {
                float x = number(parser.getAttributeValue(null, "x"), 0);
                float y = number(parser.getAttributeValue(null, "y"), 0);
                shape.addRect(new RectF(x, y, x + number(parser.getAttributeValue(null, "width"), 0),
                        y + number(parser.getAttributeValue(null, "height"), 0)), Path.Direction.CW);
                return shape;
            }
            case "circle":
                shape.addCircle(number(parser.getAttributeValue(null, "cx"), 0),
                        number(parser.getAttributeValue(null, "cy"), 0),
                        number(parser.getAttributeValue(null, "r"), 0), Path.Direction.CW);
                return shape;
            case "ellipse": {
                float cx = number(parser.getAttributeValue(null, "cx"), 0);
                float cy = number(parser.getAttributeValue(null, "cy"), 0);
                float rx = number(parser.getAttributeValue(null, "rx"), 0);
                float ry = number(parser.getAttributeValue(null, "ry"), 0);
                // The ellipse is the oval inscribed in the box cx±rx, cy±ry; for example cx 10 and
                // rx 4 span x from 6 to 14.
                shape.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                return shape;
            }
            // Other tags give null and are not drawn.
            default:
                return null;
        }
    }

    /** Fill defaults to black, stroke to none, as in SVG. */
    private static void draw(Canvas canvas, Path shape, String color, Paint.Style style, float width) {
        if (color == null) {
            if (style == Paint.Style.STROKE) {
                return;
            }
            color = "#000000";
        }
        if (color.equals("none")) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        // parseColor accepts #RRGGBB, #AARRGGBB and named colours; other forms, such as
        // three-digit #RGB or rgb() notation, throw, and load returns null.
        paint.setColor(Color.parseColor(color));
        canvas.drawPath(shape, paint);
    }

    private static float number(String value, float fallback) {
        if (value == null) {
            return fallback;
        }
        // Trailing lower-case letters or percent signs are stripped before parsing, so "2px" gives
        // 2 and "50%" gives 50.
        return Float.parseFloat(value.replaceAll("[a-z%]+$", ""));
    }
}
