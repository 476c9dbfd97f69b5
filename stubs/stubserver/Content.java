// Stand-in for the app's REST API server (the backend behind app/network/ApiService): see ApiServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the content file, stubs/stubserver/content.json,
 * read once. Its keys name collections (see the file's "_about"); keys that start with "_" are the
 * server's own (filters, codes, stock) and never go out. "{files}/NAME" in a string stands for this
 * server's file address, and Media makes the bytes of every NAME so named.
 */
final class Content {

    static final String FILES = "{files}/";

    final JsonObject root;

    private Content(JsonObject root) {
        this.root = root;
    }

    static Content load() {
        String named = System.getProperty("stubserver.content");
        try {
            if (named != null) {
                return read(Files.newBufferedReader(Paths.get(named), StandardCharsets.UTF_8));
            }
            InputStream resource = Content.class.getResourceAsStream("/stubserver/content.json");
            if (resource != null) {
                return read(new InputStreamReader(resource, StandardCharsets.UTF_8));
            }
            Path file = Paths.get("stubs", "stubserver", "content.json");
            if (!Files.exists(file)) {
                // The project root seen from target/classes (or target/test-classes).
                Path classes = Paths.get(Content.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                file = classes.getParent().getParent().resolve(file);
            }
            return read(Files.newBufferedReader(file, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Content read(Reader reader) throws IOException {
        try (Reader r = reader) {
            return new Content(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** A collection of the content: an array (empty when absent). */
    JsonArray list(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject object(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Whether some string of the content names the file "{files}/name". */
    boolean names(String name) {
        return contains(root, FILES + name);
    }

    private static boolean contains(JsonElement e, String text) {
        if (e.isJsonPrimitive()) {
            return e.getAsJsonPrimitive().isString() && e.getAsString().contains(text);
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (contains(x, text)) {
                    return true;
                }
            }
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (contains(x.getValue(), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The copy that goes out: the server's own "_" keys dropped and "{files}/" turned into the
     * address of this server's files.
     */
    JsonElement out(JsonElement e, String filesBase) {
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() && p.getAsString().contains(FILES)
                    ? new JsonPrimitive(p.getAsString().replace(FILES, filesBase)) : p;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(out(x, filesBase));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!x.getKey().startsWith("_")) {
                    o.add(x.getKey(), out(x.getValue(), filesBase));
                }
            }
            return o;
        }
        return e;
    }
}
