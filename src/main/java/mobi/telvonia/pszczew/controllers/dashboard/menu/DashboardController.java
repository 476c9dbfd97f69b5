/*
 * An abstract base for dashboard screens built on Conductor. onCreateView inflates the subclass's
 * layout, binds views with ButterKnife and builds one card per module from the application-wide
 * AppInfo, and only then lets the subclass place the cards in setupViews. Each card's click action
 * comes from createClickListener, which maps the module type to an open method. That method pushes
 * another controller, starts an activity, or first requests runtime permissions through
 * RxPermissions. Every attach re-posts sticky theme events on the default EventBus.
 */
package mobi.telvonia.pszczew.controllers.dashboard.menu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.ui.model.BooleanFlag;
import app.ui.model.ResultCodeHolder;
import app.ui.model.ScreenTransition;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.HelpActivity;
import mobi.telvonia.pszczew.activities.main.MainActivity;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.ControllerMap;
import mobi.telvonia.pszczew.controllers.ControllerNumbers;
import mobi.telvonia.pszczew.controllers.ScannerController;
import mobi.telvonia.pszczew.controllers.affiliation.AffiliationController;
import mobi.telvonia.pszczew.controllers.calendar.months.CalendarController;
import mobi.telvonia.pszczew.controllers.category_coupons.list.CategoriesController;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCard;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCardBuilder;
import mobi.telvonia.pszczew.controllers.map.plan.PlanController;
import mobi.telvonia.pszczew.controllers.nested.list.NestedController;
import mobi.telvonia.pszczew.controllers.news.list.NewsController;
import mobi.telvonia.pszczew.controllers.notifications_list.NotificationsListController;
import mobi.telvonia.pszczew.controllers.planner.list.PlannerListController;
import mobi.telvonia.pszczew.controllers.quests.list.QuestController;
import mobi.telvonia.pszczew.controllers.quiz.list.QuizListController;
import mobi.telvonia.pszczew.controllers.route.list.RoutesListController;
import mobi.telvonia.pszczew.controllers.social.SocialController;
import mobi.telvonia.pszczew.controllers.stamps.list.StampsListController;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.start_section.data.model.ModuleItem;
import mobi.telvonia.pszczew.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class DashboardController extends Controller {

    /**
     * buildCards fills this before setupViews runs, in the order of appInfo.getModules(). A new
     * list replaces it each time the view is created.
     */
    protected List<DashboardCard> cards;

    /**
     * The layout resource that onCreateView inflates; each subclass supplies its own.
     */
    protected abstract int getLayoutId();

    /**
     * The dashboard keeps its view while other screens are pushed over it: a rebuilt view would
     * restore the carousel pager's state naming fragments that the old pager already removed.
     */
    protected DashboardController() {
        // With RETAIN_DETACH, onCreateView, and with it buildCards and setupViews, runs again only
        // when the view is released, not on every detach.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        postThemeEvents();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedViewState) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes first, and setupViews comes last, so the subclass sees both bound fields
        // and a filled cards list.
        ButterKnife.bind(this, view);
        buildCards();
        setupViews();
        return view;
    }

    /**
     * Called once per view creation, after cards is built; subclasses lay out the cards here.
     */
    protected abstract void setupViews();

    protected void buildCards() {
        // Modules come from the shared application data, not from controller arguments.
        final AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        cards = new ArrayList<>();

        // One card per module, in list order. An empty module list leaves cards empty but not
        // null.
        for (ModuleItem item : appInfo.getModules()) {
            DashboardCardBuilder builder = new DashboardCardBuilder();

            builder.setId(item.getId());
            builder.setTitle(item.getTitle());
            builder.setSubtitle(item.getSubtitle());
            // The listener is created now but opens its screen only on tap. A module type outside
            // 1 to 17 passes a null listener to the builder.
            builder.setOnClickListener(createClickListener(item.getType()));
            builder.setImageUrl(item.getImageUrl());
            builder.setBackgroundColor(item.getBackgroundColor());
            builder.setTextColor(item.getTextColor());
            builder.setIconResource(ViewUtils.getIcon(item));

            DashboardCard card = builder.build();

            // Each card receives the activity that hosts the controller at view-creation time.
            card.attachActivity(getActivity());

            cards.add(card);
        }
    }

    public void openAffiliation() {
        // Pushes go through ViewUtils.pushController with a tag string and two boolean flags whose
        // meaning ViewUtils defines. openCalendar, openCoupons, openNested, openNews and the other
        // plain openers below follow the same pattern.
        ViewUtils.pushController(getActivity(), new AffiliationController(), "AffiliationController", true, true);
    }

    public void openCalendar() {
        ViewUtils.pushController(getActivity(), new CalendarController(), "ControllerCalendar", true, true);
    }

    public void openCoupons() {
        // The category list opens at parent id 0. openNested and openRoutes likewise start from id
        // 0.
        ViewUtils.pushController(getActivity(), new CategoriesController().withParentId(0), "ControllerCoupons", true, true);
    }

    public void openNested() {
        ViewUtils.pushController(getActivity(), new NestedController().withCategoryId(0), "ControllerNested", true, false);
    }

    public void openHelp() {
        // Help is a separate activity, not a pushed controller, and it is started with the
        // application context.
        startActivity(new Intent(getApplicationContext(), HelpActivity.class));
    }

    public void openMap() {
        // Asks for both location permissions. The map is pushed only when they are granted and
        // AppInfo has a location. A denial, a null location or an error in the permission stream
        // leaves the dashboard as it is.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        Location loc = ThisApplication.getAppData().getAppInfo().getLocation();

                        if (loc != null) {
                            // Converts the Android Location into the LatLng that
                            // ControllerMap.newInstance takes, along with the app name string.
                            LatLng location = new LatLng(loc.getLatitude(), loc.getLongitude());
                            ((MainActivity) getActivity()).pushController(new ScreenTransition(ControllerMap.newInstance(getResources().getString(R.string.app_name), location), "ControllerMap", true, true, true));
                        }
                    }
                }, throwable -> {
                });
    }

    public void openNews() {
        ViewUtils.pushController(getActivity(), new NewsController(), "ControllerNews", true, false);
    }

    public void openNotifications() {
        ViewUtils.pushController(getActivity(), new NotificationsListController(), "NotificationsListController", true, true);
    }

    /**
     * Pushes through MainActivity with a ScreenTransition instead of ViewUtils, so the host
     * activity must be a MainActivity or the cast throws.
     */
    public void openNumbers() {
        ((MainActivity) getActivity()).pushController(new ScreenTransition(new ControllerNumbers(), "ControllerNumbers", true, true, true));
    }

    public void openPlan() {
        ViewUtils.pushController(getActivity(), new PlanController(), "ControllerPlan", true, false);
    }

    /**
     * Chooses by comparing getPlanModuleType() with two string resources, so that value must not
     * be null. The map value goes through the location-permission path, while the file value and
     * any other value open the plan at once. Every branch ends at PlanController.
     */
    public void openPlanFromSettings() {
        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        if (appInfo.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_map))) {
            openMapWithLocationPermission();
        } else if (appInfo.getPlanModuleType().equals(getApplicationContext().getString(R.string.modul_planow_plik))){
            openPlan();
        } else {
            openPlan();
        }
    }

    public void openPlanner() {
        ViewUtils.pushController(getActivity(), new PlannerListController(), "PlannerListController", true, false);
    }

    public void openScanner() {
        // The scanner needs the camera, so this always goes through the permission request first.
        openScannerWithPermission();

    }

    public void openQuests() {
        // QuestController is pushed only after both location permissions are granted. A denial or
        // a stream error is ignored.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        ViewUtils.pushController(getActivity(), new QuestController(), "QuestController", true, false);
                    }
                }, throwable -> {
                });
    }

    public void openQuiz() {
        ViewUtils.pushController(getActivity(), new QuizListController(), "QuizListController", true, true);
    }

    public void openRoutes() {
        ViewUtils.pushController(getActivity(), new RoutesListController().withParentId(0), "RoutesListController", true, false);
    }

    public void openFacebook() {
        // The page URL comes from AppInfo. The installed Facebook app is tried first, and
        // SocialController is the in-app fallback.
        String facebookID = ThisApplication.getAppData().getAppInfo().getFacebookPageUrl();
        PackageManager packageManager = getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            // Open the page in the Facebook app when it is installed, enabled and recent enough
            if (packageInfo.applicationInfo.enabled && packageInfo.versionCode >= 3002850) {
                // The page URL from AppInfo is appended as the href value of a facewebmodal link.
                intent.setData(Uri.parse("fb://facewebmodal/f?href=" + facebookID));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
            } else {
                // The app is present but disabled or below the version threshold, so the in-app
                // social screen is shown.
                ViewUtils.pushController(getActivity(), new SocialController(), "SocialController", true, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException means the Facebook package is not installed.
            ViewUtils.pushController(getActivity(), new SocialController(), "SocialController", true, false);
        }
    }

    public void openStamps() {
        // Like the other plain openers, the push tag is a fixed string passed through to
        // ViewUtils.
        ViewUtils.pushController(getActivity(), new StampsListController(), "StampsListController", true, true);
    }

    /**
     * This posts a sticky BooleanFlag(false) and then the theme's primary colour through
     * EventBus.getDefault().postSticky(...).
     */
    public void postThemeEvents() {
        // Sticky posts stay on the bus, so subscribers that register later still receive the last
        // flag and colour.
        EventBus.getDefault().postSticky(new BooleanFlag(false));
        // The colour is resolved from the theme's primary colour through ViewUtils with the
        // application context.
        EventBus.getDefault().postSticky(new ResultCodeHolder(ViewUtils.getColor(getApplicationContext(), ViewUtils.ThemeColor.primaryColor)));
    }

    public void openMapWithLocationPermission() {
        // Pushes PlanController under the same "ControllerPlan" tag as openPlan, but only after
        // both location permissions are granted. A denial or an error does nothing.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {

                        ViewUtils.pushController(getActivity(), new PlanController(), "ControllerPlan", true, false);
                    }
                }, throwable -> {
                });
    }

    public void openScannerWithPermission() {
        // Requests CAMERA and pushes ScannerController only when it is granted. A denial or an
        // error in the request stream is dropped without feedback.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {

                        ViewUtils.pushController(getActivity(), new ScannerController(), "ControllerQrScan", true, true);
                    }
                }, throwable -> {
                });
    }

    // Maps a module type to the action opened by its dashboard card
    public View.OnClickListener createClickListener(int type) {

        // The listener stays null for any type without a case below.
        View.OnClickListener listener = null;

        // Each lambda calls its open method at click time. For example, type 3 gives a listener
        // that later runs openPlanFromSettings, which then picks the plan or the permission path
        // from AppInfo.
        switch (type) {
            case 1:
                listener = view -> openScanner();
                break;

            case 2:
                listener = view -> openNumbers();
                break;

            case 3:
                listener = view -> openPlanFromSettings();

                break;

            case 4:
                listener = view -> openNested();
                break;

            case 5:
                listener = view -> openCalendar();
                break;

            case 6:
                listener = view -> openNews();
                break;

            case 7:
                listener = view -> openMap();
                break;

            case 8:
                listener = view -> openFacebook();
                break;

            case 9:
                listener = view -> openQuiz();
                break;

            case 10:
                listener = view -> openCoupons();
                break;

            case 11:
                listener = view -> openStamps();
                break;

            case 12:
                listener = view -> openNotifications();
                break;

            case 13:
                listener = view -> openHelp();
                break;

            case 14:
                listener = view -> openPlanner();
                break;

            case 15:
                listener = view -> openRoutes();
                break;

            case 16:
                listener = view -> openAffiliation();
                break;

            case 17:
                listener = view -> openQuests();
                break;

        }
        return listener;
    }

    public Context getContext() {
        // Returns the application context, not the activity. The package lookups in openFacebook
        // go through it.
        return getApplicationContext();
    }
}
