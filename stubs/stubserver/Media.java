// Stand-in for the app's REST API server (the backend behind app/network/ApiService): see ApiServer.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in API server (see ApiServer): makes the bytes of the files that the content
 * names, by their extension, with no AWT (the JVM may be headless): a PNG (a light circle on a
 * solid colour), an SVG icon (one filled circle), five seconds of silent MP3 (MPEG-1 Layer III
 * mono frames), a second of silent WAV and a bare MP4 header. The colour comes from the name, so
 * each file looks different.
 */
final class Media {

    private Media() {
    }

    /** The bytes for a file name, or null for an extension it cannot make. */
    static byte[] bytesFor(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        int rgb = colourOf(name);
        switch (ext) {
            case "png":
                return png(128, 96, rgb);
            case "jpg":
            case "jpeg":
                // No JPEG encoder without AWT; a PNG under a .jpg name still decodes everywhere.
                return png(128, 96, rgb);
            case "svg":
                return svg(rgb);
            case "mp3":
                return mp3();
            case "wav":
                return wav();
            case "mp4":
                return mp4();
            default:
                return null;
        }
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png":
            case "jpg":
            case "jpeg":
                return "image/png";
            case "svg":
                return "image/svg+xml";
            case "mp3":
                return "audio/mpeg";
            case "wav":
                return "audio/wav";
            case "mp4":
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }

    /** A mid-bright colour picked from the name's hash. */
    static int colourOf(String name) {
        int h = name.hashCode();
        int r = 64 + ((h >>> 16) & 0x7f);
        int g = 64 + ((h >>> 8) & 0x7f);
        int b = 64 + (h & 0x7f);
        return (r << 16) | (g << 8) | b;
    }

    /** A solid background in the colour with a lighter filled circle in the middle. */
    static byte[] png(int width, int height, int rgb) {
        int light = ((((rgb >> 16) & 0xff) + 255) / 2 << 16) | ((((rgb >> 8) & 0xff) + 255) / 2 << 8) | (((rgb & 0xff) + 255) / 2);
        int r = Math.min(width, height) / 3;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < width; x++) {
                int dx = x - width / 2;
                int dy = y - height / 2;
                int c = dx * dx + dy * dy <= r * r ? light : rgb;
                raw.write((c >> 16) & 0xff);
                raw.write((c >> 8) & 0xff);
                raw.write(c & 0xff);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
            raw.writeTo(z);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static byte[] svg(int rgb) {
        String svg = String.format(Locale.ROOT,
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\" viewBox=\"0 0 24 24\">"
                        + "<circle cx=\"12\" cy=\"12\" r=\"10\" fill=\"#%06x\"/></svg>", rgb);
        return svg.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 190 frames (about five seconds) of MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono. A frame whose
     * side information is all zero holds no audio data, so it decodes to silence.
     */
    static byte[] mp3() {
        int frameLength = 144 * 128000 / 44100; // 417 bytes, no padding
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 190; i++) {
            byte[] frame = new byte[frameLength];
            frame[0] = (byte) 0xff;
            frame[1] = (byte) 0xfb; // MPEG-1, Layer III, no CRC
            frame[2] = (byte) 0x90; // 128 kbit/s, 44.1 kHz, no padding
            frame[3] = (byte) 0xc4; // mono, original
            out.writeBytes(frame);
        }
        return out.toByteArray();
    }

    /** One second of silence, 8 kHz 8-bit mono PCM. */
    static byte[] wav() {
        int samples = 8000;
        byte[] b = new byte[44 + samples];
        put(b, 0, "RIFF");
        putIntLe(b, 4, 36 + samples);
        put(b, 8, "WAVEfmt ");
        putIntLe(b, 16, 16);
        b[20] = 1;              // PCM
        b[22] = 1;              // mono
        putIntLe(b, 24, 8000);  // sample rate
        putIntLe(b, 28, 8000);  // byte rate
        b[32] = 1;              // block align
        b[34] = 8;              // bits per sample
        put(b, 36, "data");
        putIntLe(b, 40, samples);
        java.util.Arrays.fill(b, 44, b.length, (byte) 0x80);
        return b;
    }

    /** An ISO base media file with just its ftyp box: enough for a player to take it as MP4. */
    static byte[] mp4() {
        byte[] b = new byte[24];
        putInt(b, 0, 24);
        put(b, 4, "ftypisom");
        putInt(b, 12, 0x200);
        put(b, 16, "isommp41");
        return b;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static void putIntLe(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >>> 8);
        b[at + 2] = (byte) (v >>> 16);
        b[at + 3] = (byte) (v >>> 24);
    }

    private static void put(byte[] b, int at, String ascii) {
        byte[] s = ascii.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(s, 0, b, at, s.length);
    }
}
