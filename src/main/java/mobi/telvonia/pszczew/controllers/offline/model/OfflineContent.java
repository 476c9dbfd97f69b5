package mobi.telvonia.pszczew.controllers.offline.model;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import framework.app.base.ui.storage.FileManager;

/**
 * The offline content: all categories and items in every language. ViewUtils.prepareStorage
 * stores it in the file FILE_NAME (FileManager.FileType.Offline); read() gives it back.
 */
public class OfflineContent {
    public static final String FILE_NAME = "offline_content.json";

    private List<OfflineCategory> categories = new ArrayList<>();
    private List<OfflineItem> items = new ArrayList<>();

    /** The stored content, or empty content when none is stored yet. */
    public static OfflineContent read() {
        File file = FileManager.getInstance().getFile(FILE_NAME, FileManager.FileType.Offline);
        if (!file.exists()) {
            return new OfflineContent();
        }
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, OfflineContent.class);
        } catch (IOException e) {
            return new OfflineContent();
        }
    }

    public List<OfflineCategory> getCategories() {
        return categories;
    }

    public List<OfflineItem> getItems() {
        return items;
    }
}
