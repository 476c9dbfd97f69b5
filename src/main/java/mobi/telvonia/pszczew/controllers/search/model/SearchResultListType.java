/*
 * Subclassing TypeToken keeps the Collection<SearchResult> type argument at runtime, so Gson can
 * read the saved list.
 */
package mobi.telvonia.pszczew.controllers.search.model;

import java.util.Collection;

class SearchResultListType extends com.google.gson.reflect.TypeToken<Collection<SearchResult>> {
  final SearchViewState viewState;

  SearchResultListType(SearchViewState viewState) {
    this.viewState = viewState;
  }
}
