/*
 * A single, lazily created instance holds the current audio item. setCurrentItem stores it for
 * getCurrentItem and pushes it to a PublishSubject, so subscribers receive only items set after
 * they subscribe.
 */
package mobi.telvonia.pszczew.activities.main.data;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Holds the item whose audio is current; observers get every item set after they subscribe.
 */
public class ItemRepository {
    private static ItemRepository instance;

    private final PublishSubject<ContentItem> currentItem = PublishSubject.create();
    private ContentItem current;

    /**
     * Synchronized so that two threads cannot create separate instances.
     */
    public static synchronized ItemRepository getInstance() {
        if (instance == null)
            instance = new ItemRepository();
        return instance;
    }

    public void setCurrentItem(ContentItem item) {
        current = item;
        currentItem.onNext(item);
    }

    public ContentItem getCurrentItem() {
        return current;
    }

    public Observable<ContentItem> observeCurrentItem() {
        return currentItem.asObservable();
    }
}
