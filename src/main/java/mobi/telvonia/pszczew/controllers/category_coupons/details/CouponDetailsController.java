/*
 * Shows one coupon: the controller inflates the detail layout and styles it from app settings and
 * theme colors. A presenter built from couponId and forceReload then fills the screen through the
 * CouponDetailsView callbacks. A fresh view state starts shimmer placeholders and asks the
 * presenter to load, while a non-retained restored state hands the saved coupon back to the
 * presenter instead. Discovering the coupon swaps the discover button for the code and barcode
 * through a fade-out/fade-in pair. While attached it is registered on the default EventBus and
 * hides the bottom menu; detaching restores the menu, posts a StampAddedEvent and unregisters.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.network.ApiClient;
import app.network.ApiService;
import app.ui.model.Placeholder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.category_coupons.details.events.CategoryCouponsEvent;
import mobi.telvonia.pszczew.controllers.category_coupons.details.events.CouponRefreshEvent;
import mobi.telvonia.pszczew.controllers.category_coupons.details.model.CouponDetailsViewState;
import mobi.telvonia.pszczew.controllers.category_coupons.details.model.CouponModel;
import mobi.telvonia.pszczew.controllers.category_coupons.list.model.CouponListItem;
import mobi.telvonia.pszczew.controllers.stamps.details.events.StampAddedEvent;
import mobi.telvonia.pszczew.qblib.views.SVGImageView;
import mobi.telvonia.pszczew.start_section.data.config.AppIcon;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.utils.ApiUtils;
import mobi.telvonia.pszczew.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Controller do widoku pojedynczego kuponu.
 */
public class CouponDetailsController
        extends MvpViewStateController<CouponDetailsView, CouponDetailsPresenter, CouponDetailsViewState>
        implements CouponDetailsView {

    /**
     * Discount label; showDiscount writes either the currency alone or the integer part plus
     * currency, and onCreateView gives it a shared-element transition name.
     */
    @BindView(R.id.coupon_text_discount_text)
    protected TextView discount;

    @BindView(R.id.coupon_text_discount)
    protected LinearLayout discountContainer;

    @BindView(R.id.coupon_text_discover)
    protected AppCompatButton discover;

    @BindView(R.id.coupon_text_description)
    protected TextView description;

    @BindView(R.id.coupon_text_title)
    protected TextView title;

    /**
     * Expiry line; showExpiration puts the coupons_expire string, a space and the date into it.
     */
    @BindView(R.id.coupon_text_expired)
    protected TextView expired;

    /**
     * Glide target for the coupon image, also given a transition name in onCreateView.
     */
    @BindView(R.id.coupon_image_view)
    protected ImageView image;

    @BindView(R.id.coupon_divider)
    protected View divider;

    @BindView(R.id.coupon_color_container)
    protected LinearLayout containerColor;

    @BindView(R.id.coupon_color_container_text)
    protected LinearLayout containerColorText;

    /**
     * Shimmer over the text area, started for a fresh view state and stopped by showDescription.
     */
    @BindView(R.id.shimmer_text)
    protected ShimmerLayout shimmerText;

    /**
     * Shimmer over the image area, started for a fresh view state and stopped by showImage.
     */
    @BindView(R.id.shimmer_main)
    protected ShimmerLayout shimmerMain;

    /**
     * Container with the code and barcode; ContainerShowListener makes it visible when its fade-in
     * starts.
     */
    @BindView(R.id.coupon_discover_color_container)
    protected LinearLayout containerColorDiscover;

    @BindView(R.id.coupon_discover_views)
    protected LinearLayout viewsSwitchContainer;

    /**
     * Shows the coupon code as text once EanAnimationListener runs.
     */
    @BindView(R.id.coupon_text_discover_code)
    protected AppCompatButton discoverCode;

    /**
     * Receives a barcode bitmap only for 8- or 13-character codes.
     */
    @BindView(R.id.coupon_discover_ean)
    protected ImageView eanImage;

    @BindView(R.id.coupon_discover_ean_text)
    protected TextView eanText;

    @BindView(R.id.top_panel_title)
    protected TextView topPanelTitle;


    @BindView(R.id.back_arrow)
    protected SVGImageView backArrow;
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());


    /**
     * kontekst widoku
     *
     * @return aktywnosc
     */
    @Override
    public Context getContext() {
        // Returns the hosting activity, so the theme lookups, string resources and Toasts in this
        // class use the activity context.
        return this.getActivity();
    }

    /**
     * pobieranie layoutu
     *
     * @param infalter layout inflater
     * @param container widok
     * @return widok
     */
    @Override
    protected View onCreateView(LayoutInflater infalter, ViewGroup container, Bundle savedViewState) {
        // attachToRoot is false because the router adds the returned view to the container itself.
        View view = infalter.inflate(R.layout.fragment_coupon_detail, container, false);

        // Fills every @BindView field and wires the back area; the fields used below are null
        // until this runs.
        ButterKnife.bind(this, view);
        // SharedElements
        String imageTransitionString = getActivity().getResources()
                .getString(R.string.coupon_transition_image, couponId.toString() + transitionIndex);
        // The name built above joins couponId and transitionIndex as text, e.g. id 42 and index 3
        // give "423" in the resource format, so each coupon and index pair gets its own name;
        // couponId must be set before the view is created.
        ViewCompat.setTransitionName(image, imageTransitionString);

        String titleTransitionString = getActivity().getResources()
                .getString(R.string.coupon_transition_title, couponId.toString() + transitionIndex);
        ViewCompat.setTransitionName(title, titleTransitionString);

        String discountTransitionString = getActivity().getResources()
                .getString(R.string.coupon_transition_discount, couponId.toString() + transitionIndex);
        ViewCompat.setTransitionName(discount, discountTransitionString);
        // The same suffix is used for the image, title and discount names.
        return view;
    }

    /**
     * rejestracja w EventBusie i ustawienie wygladu widoku
     *
     * @param view widok
     */
    @Override
    protected void onAttach(final View view) {
        // EventBus registration is paired with unregister in onDetach; registering an already
        // registered subscriber makes EventBus throw.
        super.onAttach(view);
        EventBus.getDefault().register(this);
        ((MainActivity) this.getActivity()).supportPostponeEnterTransition();
        // Divider color comes from the app's configured colors, not from the theme lookups below.
        AppInfo settings = ThisApplication.getAppData().getAppInfo();
        divider.setBackgroundColor(settings.getColors().getDividerColor());
        // Relative text scale factors: title 1.4, discount 2.6, code and EAN text 1.7, expiry
        // 0.85; a Placeholder event scales these views back with 1.0.
        ViewUtils.scaleTextSize(getContext(), 1.4f, new TextView[]{title});
        ViewUtils.scaleTextSize(getContext(), 2.6f, new TextView[]{discount});
        ViewUtils.scaleTextSize(getContext(), 1.7f, new TextView[]{discoverCode, eanText});
        ViewUtils.scaleTextSize(getContext(), 0.85f, new TextView[]{expired});
        // Bold for the emphasised views; the top panel title, description and expiry get their
        // fonts after applyDefaultStyle below.
        ViewUtils.setFont(ViewUtils.FontStyle.bold,
                discount,
                title,
                eanText,
                discoverCode,
                eanText,
                discover
        );
        // The top panel title appears in both applyDefaultStyle calls.
        ViewUtils.applyDefaultStyle(getContext(), title, expired, description, discount, topPanelTitle);
        ViewUtils.applyDefaultStyle(getContext(), topPanelTitle);
        ((MainActivity) this.getActivity()).showBackButton(true);
        ((MainActivity) this.getActivity()).showBottomMenu(false);
        // Set after the default style is applied, so this is the font that remains if
        // applyDefaultStyle also sets one.
        ViewUtils.setFont(ViewUtils.FontStyle.regular, topPanelTitle);
        ViewUtils.setFont(ViewUtils.FontStyle.light, description, expired);
        // Discover button and discount use primary-color text on the alternative color; showCode
        // later inverts this for the code button.
        discover.setTextColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.primaryColor));
        discover.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor));
        // Both colored containers share the kolor2 theme color.
        containerColor.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.kolor2));
        containerColorText.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.kolor2));
        discount.setTextColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.primaryColor));
        discount.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor));
        discountContainer.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor));
        // Back arrow icon is drawn from the app's SVG icon set.
        ViewUtils.setIcon(getApplicationContext(), backArrow, AppInfo.getSVGFile(AppIcon.i_arrow_left));
    }

    /**
     * ladowanie adaneych z API
     */
    @Override
    public void onNewViewStateInstance() {
        ((MainActivity) this.getActivity()).showBackButton(true);
        ((MainActivity) this.getActivity()).showBottomMenu(false);
        // Shimmers run until showDescription and showImage stop them, i.e. until the presenter
        // delivers data.
        shimmerText.startShimmerAnimation();
        shimmerMain.startShimmerAnimation();
        // Only a fresh view state triggers a network load; restores go through
        // onViewStateInstanceRestored.
        getPresenter().loadCoupon();
    }

    /**
     * Przywrocenie paneli aktywnosci i wyrejestrowanie z EventBusa
     */
    @Override
    protected void onDetach(View view) {
        ((MainActivity) this.getActivity()).showBottomMenu(true);
        ((MainActivity) this.getActivity()).showBackButton(false);
        // Posted on every detach, whether or not the coupon was discovered on this screen.
        EventBus.getDefault().post(new StampAddedEvent());
        // Unregistered before super.onDetach, so no @Subscribe handler here runs after the view
        // starts detaching.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    /**
     * ponowne ustawienie paneli aktywnosci dla szczegolow kuponu
     *
     * @param event event
     */
    @Subscribe
    public void onEvent(CategoryCouponsEvent event) {
        ((MainActivity) this.getActivity()).showBottomMenu(false);
        ((MainActivity) this.getActivity()).showBackButton(true);

    }

    /**
     * powrot do poprzedniego ekranu
     */
    @OnClick(R.id.back_arrow_linear)
    public void onTopPanelClick() {
        // Also reached through BackClickListener when the back area is tapped.
        getActivity().onBackPressed();
    }

    /**
     * pobieranie danych kuponu
     *
     * @param retained retained
     */
    @Override
    public void onViewStateInstanceRestored(boolean retained) {
        // Only a state rebuilt from saved data re-renders here; when the state was retained in
        // memory the views are left as they are.
        if (!retained) {
            ((MainActivity) this.getActivity()).showBackButton(true);
            ((MainActivity) this.getActivity()).showBottomMenu(false);
            // The ApiUtils container is reset before the saved coupon is pushed back.
            ApiUtils.getContainer(getContext()).reset();
            // The presenter gets the coupon saved by setCoupon and renders it with showCoupon,
            // without calling loadCoupon.
            getPresenter().setCoupon(getViewState().getCoupon());
            getPresenter().showCoupon();
        }
    }

    /**
     * ustwanie tytulu kubpon
     *
     * @param title tytul kuponu
     */
    @Override
    public void setTitle(final String title) {
        // runOnUiThread lets the presenter call this from any thread; the null check skips the
        // update once the views are unbound.
        this.getActivity().runOnUiThread(() -> {
            if (this.title != null) {
                this.title.setText(title);
            }

        });
    }

    /**
     * Wyswietlanie przycisku odkrycia kuponu
     */
    @Override
    public void showDiscoverButton() {
        // Skipped when the presenter already marks the coupon discovered, so the button stays
        // hidden after a reveal.
        if (!this.getPresenter().isDiscovered()) {
            this.getActivity().runOnUiThread(() -> {
                Animation alide = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
                // The slide-in runs for 550 ms and the button is made visible right after it
                // starts.
                alide.setDuration(550);
                discover.startAnimation(alide);
                discover.setVisibility(View.VISIBLE);
            });
        }
    }


    /**
     * Pobieranie kuponu do widoku
     */
    @Subscribe
    public void onEvent(CouponRefreshEvent event) {
        // Reloads the coupon through the presenter whenever a CouponRefreshEvent is posted while
        // attached.
        this.getPresenter().refreshCoupon();
    }

    /**
     * Przywrocenie domyslnej skali tekstu
     */
    @Subscribe
    public void onEvent(Placeholder placeholder) {
        // Resets six text views to scale 1.0, including title, discount and the code texts that
        // onAttach scaled up.
        ViewUtils.scaleTextSize(
                getContext(),
                1.0f,
                new TextView[]{
                        title,
                        discount,
                        expired,
                        description,
                        eanText,
                        discoverCode
                });
    }

    /**
     * Zapisanie kuponu w pamieci podrecznej, jesli nie pominieto
     *
     * @param cache true pomija zapis
     */
    @Override
    public void cacheCoupon(boolean cache) {
        // true skips the write; StampCallback passes oneTime && usedDate == null, so an unused
        // one-time coupon is not cached, while any other coupon is stored under its id.
        if (!cache) {
            ApiUtils.getContainer(getContext()).getCouponCache()
                    .put(couponId.intValue(), new CouponListItem(this.getPresenter().getCoupon()));
        }
    }

    /**
     * Ustawianie danych kuponi w ui
     *
     * @param currency waluta
     * @param discount wartosc kuponu
     */
    @Override
    public void showDiscount(String currency, final String discount) {
        // The exact string "0" shows only the currency, in a smaller 1.9 scale; any other value
        // keeps the text before the first dot, e.g. "15.50" with "EUR" gives "15 EUR".
        if (discount.equals("0")) {
            ViewUtils.scaleTextSize(getContext(), 1.9f, new TextView[]{this.discount});
            this.discount.setText(currency);
        } else {
            this.discount.setText(discount.split("\\.", 2)[0] + " " + currency);
        }
        // Colors are reapplied here although onAttach set the same ones.
        this.discount.setTextColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.primaryColor));
        this.discount.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor));

    }

    /**
     * Zapisanie modelu kuponu w stanie widoku
     *
     * @param couponModel model kuponu
     */
    @Override
    public void setCoupon(CouponModel couponModel) {
        // Stored in the view state so onViewStateInstanceRestored can hand it back to the
        // presenter.
        this.getViewState().setCoupon(couponModel);
    }

    /**
     * Pokazywanie obrazka wersji kuponu
     *
     * @param imageUrl url obrazka
     */
    @Override
    public void showImage(final String imageUrl) {
        // Stops the image shimmer and postpones the enter transition again until
        // CouponImageListener starts it when the load succeeds or fails.
        this.getActivity().runOnUiThread(() -> {
            if (this.image != null) {
                shimmerMain.stopShimmerAnimation();
                ((MainActivity) this.getActivity()).supportPostponeEnterTransition();
                // The application context ties the Glide request to the application lifecycle
                // rather than to this controller.
                Glide.with(this.getApplicationContext())
                        .load(imageUrl)
                        .listener(new CouponImageListener(this))
                        .into(this.image);
            }
        });
    }

    /**
     * Opis wersji kuponu
     *
     * @param description opis kuponu
     */
    @Override
    public void showDescription(final String description) {
        // The description is parsed as HTML, so markup from the coupon is rendered as styled text.
        this.getActivity().runOnUiThread(() -> {
            if (this.description != null) {
                this.shimmerText.stopShimmerAnimation();
                this.description.setText(Html.fromHtml(description));
            }
        });
    }

    /**
     * Ustawianie dty wygasniecia wersji kuponu
     *
     * @param expiration data waznosci
     */
    @Override
    public void showExpiration(final String expiration) {
        // Text is the coupons_expire string, a space, then the expiration value as given.
        this.getActivity().runOnUiThread(() -> {
            if (expired != null) {
                expired.setText(this
                        .getContext()
                        .getString(R.string.coupons_expire) + " " + expiration);
            }
        });
    }

    /**
     * Utworz i zwróc prezenter.
     *
     * @return prezenter
     */
    @Override
    public CouponDetailsPresenter createPresenter() {
        // Reads couponId and forceReload at creation, so setCouponId, setTransitionIndex and
        // setForceReload must be called before the presenter is created.
        return new CouponDetailsPresenter(
                this.couponId,
                this.forceReload,
                ApiClient.createService(ApiService.class)
        );
    }

    /**
     * Pokazanie kodu kuponu po kliknieciu w przycisk
     *
     * @param eanCode kod kuponu
     */
    @Override
    public void showCode(final String eanCode) {
        // Runs once the coupon is activated; the discover button's tap handler is replaced with a
        // no-op so a second tap cannot activate again.
        this.getActivity().runOnUiThread(() -> {
            if (discover != null) {
                discover.setOnClickListener(v -> {});
            }
            // ean
            discoverCode.setTextColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor));
            // The code button inverts the discover button's colors: alternative-color text on the
            // primary color.
            discoverCode.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.primaryColor));
            this.viewsSwitchContainer.setBackgroundColor(ViewUtils.getColor(getContext(), ViewUtils.ThemeColor.alternativeColor));
            // Discover fades out in 200 ms, then EanAnimationListener hides it, fills the code
            // views and starts the 300 ms fade-in on the code container, which
            // ContainerShowListener makes visible as it begins.
            AlphaAnimation fadeOut = new AlphaAnimation(1.f, 0.0f);
            fadeOut.setDuration(200);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300);
            fadeIn.setAnimationListener(new ContainerShowListener(this));
            fadeOut.setAnimationListener(new EanAnimationListener(this, fadeIn, eanCode));
            discover.startAnimation(fadeOut);
        });
    }

    /**
     * Stworzenie stanu widoku
     *
     * @return stan widoku
     */
    @Override
    public CouponDetailsViewState createViewState() {
        // Fresh view state for a new instance; its coupon is filled through setCoupon.
        return new CouponDetailsViewState();
    }

    /**
     * Ustawie id kuponu do pobrania
     *
     * @param couponId Long id kuponu do pobrania
     * @return this
     */
    public CouponDetailsController setCouponId(Long couponId) {
        // Also resets forceReload, so setForceReload has to be called after this setter to take
        // effect.
        this.couponId = couponId;
        this.forceReload = false;
        return this;
    }



    /**
     * Index przejscia. Uzywane do nadawania unikalnego id do elementu transition.
     */
    private Integer transitionIndex;

    /**
     * Used for transition names, the presenter and the coupon cache key.
     */
    private Long couponId;

    /**
     * Passed to the presenter; false unless setForceReload is called after the other setters.
     */
    private boolean forceReload;


    /**
     * Ustawienie indeksu przejscia w celu unikalnego id dla transition.
     *
     * @param transitionIndex Integer
     * @return this
     */
    public CouponDetailsController setTransitionIndex(Integer transitionIndex) {
        // Like setCouponId, this resets forceReload to false.
        this.transitionIndex = transitionIndex;
        this.forceReload = false;
        return this;
    }

    /**
     * Only setter that leaves forceReload as given, so it should come last in the builder chain.
     */
    public CouponDetailsController setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
        return this;
    }

    /**
     * Wlaczenie akcji przycisku odkrycia kuponu
     *
     * @param text tekst
     */
    @Override
    public void enableDiscover(final String text) {
        // Tapping discover asks the presenter to activate the coupon with the current activity;
        // showCode later swaps this handler for a no-op.
        this.getActivity().runOnUiThread(() -> {
            if (discover != null) {
                discover.setOnClickListener(v ->
                        getPresenter().activateCoupon(getActivity()));
            }
        });
    }

    /**
     * Zamkniecie dialogu postepu
     */
    @Override
    public void dismissProgress() {
        // Noop
    }

    /**
     * Wyswietlenie Toast con komunikat
     *
     * @param message wiadomosc do wyswietlenia
     */
    @Override
    public void showToast(final String message) {
        // Toasts are posted to the UI thread so the presenter's network callbacks can report
        // errors directly.
        this.getActivity().runOnUiThread(() -> Toast.makeText(getContext(), message,
                Toast.LENGTH_SHORT).show());
    }










}
