package mobi.telvonia.pszczew.controllers.offline.model;

/**
 * The answer of offline/categories/list: the whole offline content.
 */
public class OfflineCategories extends OfflineContent {
}
