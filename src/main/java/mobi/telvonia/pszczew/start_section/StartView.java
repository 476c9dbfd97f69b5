package mobi.telvonia.pszczew.start_section;

import android.content.Context;

/**
 * Implemented by StartActivity. Presenter callbacks call these methods.
 */
public interface StartView{

    void loadData();

    /**
     * Apply images to UI - logo and Background
     */
    void applyImages();

    /**
     * Show language choice on the start screen
     */
    void showLanguageChoice();

    /**
     * Show the no-internet snackbar, whose Retry starts again
     */
    void showNoInternetSnackbar();

    Context getContext();
}
