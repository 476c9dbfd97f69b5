// Stand-in for the app framework's FileManager (framework.app.base.ui.storage.FileManager), which
// is not available: files of the app kept by name and kind under the app's files directory.
package framework.app.base.ui.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileManager {
    public enum FileType {
        Images, Icons, Offline
    }

    private static FileManager instance;
    private final File root;

    private FileManager(File root) {
        this.root = root;
    }

    /** Called once by the application before any file is asked for. */
    public static void init(Context context) {
        instance = new FileManager(context.getFilesDir());
    }

    public static FileManager getInstance() {
        return instance;
    }

    /** The file of that name and kind; it may not exist yet. */
    public File getFile(String name, FileType type) {
        File dir = new File(root, type.name().toLowerCase());
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Writes the stream to the file of that name and kind and returns the file. */
    public File saveFile(String name, FileType type, InputStream in) throws IOException {
        File file = getFile(name, type);
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
        return file;
    }
}
