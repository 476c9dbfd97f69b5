/*
 * Builds the main screen in onCreate. It attaches a Conductor router to container with the
 * dashboard from the stored schema as root, and fills the right drawer with the titles of
 * presenter.getLayouts(). It also wires the toolbar, bottom menu, audio panel and beacon buttons,
 * binds PlayerService and starts beacon scanning. MainPresenter drives the screen through the view
 * callbacks such as showNextItem, showCurrentTrack and updateProgress, while EventBus delivers
 * beacon, theme, dashboard and playback events on the main thread. onDestroy stops scanning,
 * unregisters, unsubscribes, cancels the presenter's timer and unbinds the service.
 */
package mobi.telvonia.pszczew.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.beacon.Beacon;
import app.beacon.BeaconScanner;
import app.beacon.event.BeaconListEvent;
import app.beacon.event.SingleBeaconEvent;
import app.ui.model.BooleanFlag;
import app.ui.model.ResultCodeHolder;
import app.ui.model.ScreenTransition;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.activities.main.data.ContentItem;
import mobi.telvonia.pszczew.activities.main.events.PlaybackCompletedEvent;
import mobi.telvonia.pszczew.activities.main.events.TrackDurationEvent;
import mobi.telvonia.pszczew.application.ThisApplication;
import mobi.telvonia.pszczew.controllers.calendar.details.CalendarDetailsController;
import mobi.telvonia.pszczew.controllers.dashboard.layout_schemas.cards.DashboardCard;
import mobi.telvonia.pszczew.controllers.dashboard.menu.DashboardController;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.controllers.news.details.NewsDetailsController;
import mobi.telvonia.pszczew.controllers.quests.details.QuestDetailsController;
import mobi.telvonia.pszczew.controllers.route.details.RouteController;
import mobi.telvonia.pszczew.controllers.search.SearchController;
import mobi.telvonia.pszczew.controllers.stamps.details.CampaignDetailsController;
import mobi.telvonia.pszczew.qblib.views.BothSideDrawer;
import mobi.telvonia.pszczew.services.PlayerService;
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo;
import mobi.telvonia.pszczew.utils.ViewUtils;
import mobi.telvonia.pszczew.views.StartBackground;

import rx.Subscription;

/**
 * The main screen: a Conductor router in controller_container whose root is the dashboard of the
 * configured schema, the toolbar and bottom menu, the right drawer with the modules, the audio
 * player panel and the beacon next-item panel.
 */
public class MainActivity extends AppCompatActivity implements MainView, MainActivityContract {

    TextView beaconNextSize;
    TextView beaconNextBtn;
    LinearLayout beaconNextContainer;
    FloatingActionButton audioFloatingButton;
    BothSideDrawer bgLayout;
    StartBackground background;
    RelativeLayout content;
    View leftDrawer;
    LinearLayout left_drawer_view;
    View rightDrawer;
    ListView rightDrawerList;
    ImageView settingsBtn;
    ImageView audioPlayBtn;
    ImageView audioHideBtn;
    AppCompatTextView audioDuration;
    AppCompatTextView audioTitle;
    AppCompatSeekBar seekBar;
    LinearLayout audioContainer;
    ImageView toolbarLogo;
    ViewGroup container;

    /**
     * Read by the presenter through getPlayerService; while it is null, updateProgress skips its
     * tick.
     */
    PlayerService playerService;
    GoogleApiClient apiManager;

    private MainPresenter presenter;
    private Router router;
    private Unbinder unbinder;
    private Subscription itemSubscription;
    private PlayerConnection playerConnection;
    private View toolbar;
    private View toolbarBack;
    private View bottomMenu;
    /**
     * The beacon whose item the next-item button opens; showNextItem sets it and showEmptyState
     * clears it.
     */
    private Beacon nextBeacon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before the findViewById calls below, which
        // would otherwise find nothing.
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        toolbar = findViewById(R.id.main_toolbar);
        toolbarBack = findViewById(R.id.main_toolbar_back);
        bottomMenu = findViewById(R.id.main_bottom_menu);

        AppInfo appInfo = ThisApplication.getAppData().getAppInfo();
        // The presenter shares the BeaconScanner singleton that is started at the end of onCreate.
        presenter = new MainPresenter(this, new HashSet<>(), new HashSet<>(), BeaconScanner.getInstance());

        // attachRouter restores the saved backstack after recreation, so the root is set only when
        // none exists; otherwise setRoot would replace the restored screens with a fresh
        // dashboard.
        router = Conductor.attachRouter(this, container, savedInstanceState);
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(presenter.createLayout(appInfo.getSchema())).tag("Dashboard"));
        }

        if (!TextUtils.isEmpty(appInfo.getLogo()))
            Glide.with(this).load(appInfo.getLogo()).into(toolbarLogo);

        List<String> titles = new ArrayList<>();
        // The titles follow the order of presenter.getLayouts(), so a drawer position maps to the
        // same card in onItemClick.
        for (DashboardCard card : presenter.getLayouts())
            titles.add(card.getTitle());
        rightDrawerList.setAdapter(new ArrayAdapter<>(this, R.layout.item_main_drawer, R.id.main_drawer_title, titles));

        settingsBtn.setOnClickListener(v -> openRightDrawer());
        toolbarBack.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.main_menu_home).setOnClickListener(v -> onKartaLogoClick());
        findViewById(R.id.main_menu_search).setOnClickListener(v ->
                pushController(new ScreenTransition(new SearchController(), "SearchController", true, false)));
        findViewById(R.id.main_menu_more).setOnClickListener(v -> openRightDrawer());

        seekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
        audioPlayBtn.setOnClickListener(v -> onPlayClick());
        audioHideBtn.setOnClickListener(v -> {
            audioContainer.setVisibility(View.GONE);
            audioFloatingButton.setVisibility(View.VISIBLE);
        });
        audioFloatingButton.setOnClickListener(v -> {
            audioFloatingButton.setVisibility(View.GONE);
            audioContainer.setVisibility(View.VISIBLE);
        });
        beaconNextBtn.setOnClickListener(v -> openNextItem());

        playerConnection = new PlayerConnection(this);
        // BIND_AUTO_CREATE creates the service if needed; the binding is released by unbindService
        // in onDestroy.
        bindService(new Intent(this, PlayerService.class), playerConnection, BIND_AUTO_CREATE);
        // The client is only built here; onStart connects it and onStop disconnects it.
        apiManager = new GoogleApiClient.Builder(this).addConnectionCallbacks(new ApiConnectionCallbacks(this)).build();

        // The subscription is kept so that onDestroy can unsubscribe it.
        itemSubscription = presenter.loadItems();
        // Subscribed before the scanner starts, so the beacon event handlers are in place when
        // scanning begins.
        EventBus.getDefault().register(this);
        BeaconScanner.getInstance().init(this);
        BeaconScanner.getInstance().start();
        // Runs only on a fresh start; after recreation the router already holds the screens the
        // launch action opened, and running it again would push them a second time.
        if (savedInstanceState == null)
            openLaunchAction(getIntent().getExtras());
    }

    /**
     * The launch extras that StartActivity hands on: action_id opens that module as its dashboard
     * card does, and action_detail_id opens the module's entry with that id on top, as its list does.
     */
    private void openLaunchAction(Bundle extras) {
        // Without action_id nothing is opened, and action_detail_id on its own is ignored.
        if (extras == null || !extras.containsKey("action_id"))
            return;
        int moduleType = extras.getInt("action_id");
        // Runs the dashboard's listener for this module type at once, with no view; the root set
        // in onCreate is already on the backstack for the lookup.
        createLayoutClickListener(moduleType).onClick(null);
        if (!extras.containsKey("action_detail_id"))
            return;
        int id = extras.getInt("action_detail_id");
        // The detail screen goes on top of the module screen opened above, and module types not
        // listed here open only the module. For example, action_id 4 with action_detail_id 12
        // pushes ItemController for item 12.
        switch (moduleType) {
            case 4:
                pushController(new ScreenTransition(new ItemController().withItemId(id), "EventController", true, false));
                break;
            case 5:
                ViewUtils.pushController(this, new CalendarDetailsController(id), "CalendarDetailsController", true, false);
                break;
            case 6:
                ViewUtils.pushController(this, new NewsDetailsController().withNewsId(id), "NewsDetailsController", true, false);
                break;
            case 11:
                ViewUtils.pushController(this, new CampaignDetailsController().withCampaignId(id), "CampaignDetailsController", true, false);
                break;
            case 15:
                ViewUtils.pushController(this, new RouteController(id), "RouteController", true, false);
                break;
            case 17:
                pushController(new ScreenTransition(new QuestDetailsController().withQuestId(id), "QuestDetailsController", true, false));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiManager.connect();
    }

    @Override
    protected void onStop() {
        apiManager.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BeaconScanner.getInstance().stop();
        EventBus.getDefault().unregister(this);
        itemSubscription.unsubscribe();
        presenter.cancelTimer();
        unbindService(playerConnection);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Open drawers close first; then the router pops its own stack, and the activity handles
        // back itself only when the router has nothing to pop.
        if (bgLayout.isDrawerOpen(GravityCompat.END) || bgLayout.isDrawerOpen(GravityCompat.START)) {
            bgLayout.closeDrawers();
        } else if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Pushes the transition's controller, tagged with its title, with the slide animations when the
     * transition is animated.
     */
    public void pushController(ScreenTransition transition) {
        RouterTransaction transaction = RouterTransaction.with(transition.getController()).tag(transition.getTitle());
        // The same handler serves push and pop, so popping slides the previous screen in from the
        // left.
        if (transition.isPushAnimated()) {
            transaction.pushChangeHandler(new SlideChangeHandler()).popChangeHandler(new SlideChangeHandler());
        }
        router.pushController(transaction);
        // Any pushed screen can go back, so the button is shown whatever the transition.
        showBackButton(true);
    }

    public void showBackButton(boolean visible) {
        toolbarBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showBottomMenu(boolean visible) {
        bottomMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getRightDrawerView() {
        return rightDrawer;
    }

    public Router getRouter() {
        return router;
    }

    /**
     * The toolbar logo returns to the dashboard.
     */
    void onKartaLogoClick() {
        bgLayout.closeDrawers();
        // popToRoot returns to the dashboard set in onCreate; the back button is reset by the
        // dashboard's BooleanFlag post, not here.
        router.popToRoot();
    }

    /**
     * A right drawer entry opens its module like the dashboard card at the same position.
     */
    void onItemClick(int position) {
        bgLayout.closeDrawers();
        // position indexes the same list the drawer titles came from; a card without a listener
        // does nothing.
        View.OnClickListener listener = presenter.getLayouts().get(position).getOnClickListener();
        if (listener != null)
            listener.onClick(rightDrawerList);
    }

    private void openRightDrawer() {
        bgLayout.openDrawer(GravityCompat.END);
        // Posted so that BringToFrontRunnable runs from the layout's message queue after
        // openDrawer has returned.
        bgLayout.post(new BringToFrontRunnable(this));
    }

    private void onPlayClick() {
        if (presenter.isPlaying()) {
            presenter.pause();
        } else {
            presenter.play();
        }
        // The icon is chosen after the toggle: pause while playing, play otherwise.
        audioPlayBtn.setImageResource(presenter.isPlaying() ? R.drawable.main_pause : R.drawable.main_play);
    }

    private void openNextItem() {
        Beacon beacon = nextBeacon;
        // No beacon is pending after showEmptyState, so the click does nothing then.
        if (beacon == null)
            return;
        presenter.markShown(beacon);
        // The beacon's minor is the item id, so minor "42" opens item 42; a non-numeric minor
        // throws NumberFormatException.
        pushController(new ScreenTransition(new ItemController().withItemId(Integer.parseInt(beacon.getMinor())), "ItemController", true, false));
    }

    @Override
    public View.OnClickListener createLayoutClickListener(int schema) {
        return v -> {
            // The root is looked up when the listener is clicked, not when it is made, so a root
            // restored later is found too; backstack index 0 is the root.
            Controller root = router.getBackstack().get(0).controller();
            // If the root is not the dashboard, or the dashboard gives no listener for this
            // schema, the click does nothing.
            if (root instanceof DashboardController) {
                View.OnClickListener listener = ((DashboardController) root).createClickListener(schema);
                if (listener != null)
                    listener.onClick(v);
            }
        };
    }

    @Override
    public void showNextItem(Beacon beacon, int size) {
        nextBeacon = beacon;
        // size is the count shown on the panel; onPlaylistChanged later replaces it with
        // presenter.countPending().
        beaconNextSize.setText(String.valueOf(size));
        beaconNextContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        nextBeacon = null;
        beaconNextContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPlaylistChanged() {
        beaconNextSize.setText(String.valueOf(presenter.countPending()));
    }

    @Override
    public void showCurrentTrack(ContentItem item) {
        // A new track resets the panel: progress 0, time 0:00 and the play icon, with the panel
        // shown in place of the floating button.
        audioTitle.setText(item.getTitle());
        seekBar.setProgress(0);
        audioDuration.setText(formatTime(0));
        audioPlayBtn.setImageResource(R.drawable.main_play);
        audioFloatingButton.setVisibility(View.GONE);
        audioContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        audioContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public PlayerService getPlayerService() {
        return playerService;
    }

    /**
     * Called from the presenter's timer thread; the views are updated on the main thread.
     */
    @Override
    public void updateProgress() {
        // Switches to the UI thread because views may only be touched there; the null checks skip
        // a tick while playerService is not set or seekBar is null.
        runOnUiThread(() -> {
            if (playerService != null && seekBar != null) {
                int position = playerService.getCurrentPosition();
                // Progress is in milliseconds, matching the max set from TrackDurationEvent.
                seekBar.setProgress(position);
                audioDuration.setText(formatTime(position));
            }
        });
    }

    @Override
    public void setTitle(String title) {
        audioTitle.setText(title);
    }

    private static String formatTime(int millis) {
        // Integer division drops partial seconds, so 125,400 ms gives 125 s and "2:05"; minutes do
        // not roll into hours, so one hour shows "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The dashboard posts BooleanFlag(false) whenever it is shown: no back button, bars visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanFlag(BooleanFlag flag) {
        // The flag decides the back button, while toolbar and bottom menu are always shown.
        showBackButton(flag.isEnabled());
        setToolbarVisible(true);
        showBottomMenu(true);
    }

    /**
     * The dashboard posts the theme's primary colour; the toolbar takes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeColor(ResultCodeHolder holder) {
        // The holder's content is not read; the colour comes from the primary theme colour in
        // ViewUtils.
        toolbar.setBackgroundColor(ViewUtils.getColor(this, ViewUtils.ThemeColor.primaryColor));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeaconList(BeaconListEvent event) {
        // Hands the scanned beacon list to the presenter as its pending items.
        presenter.setPendingItems(event.getBeacons());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosestBeacon(SingleBeaconEvent event) {
        // The closest beacon goes to the two-argument markShown with false, unlike the
        // one-argument call in openNextItem.
        presenter.markShown(event.getBeacon(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackDuration(TrackDurationEvent event) {
        // The max is in milliseconds, so updateProgress can set positions straight from
        // getCurrentPosition.
        seekBar.setMax(event.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaybackCompleted(PlaybackCompletedEvent event) {
        // Pauses only while the presenter still reports playing, so a player that has stopped is
        // not paused again.
        if (presenter.isPlaying())
            presenter.pause();
        // The bar is filled to its end and the icon reset to play, ready for another start.
        seekBar.setProgress(seekBar.getMax());
        audioPlayBtn.setImageResource(R.drawable.main_play);
    }
}
