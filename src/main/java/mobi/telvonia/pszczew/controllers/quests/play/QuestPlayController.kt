/*
 * Runs the quest-playing screen: a map with clustered point markers, a horizontal point list, a
 * question card with answer checkboxes, and a set of floating buttons. A QuestPlayPresenter drives
 * it by calling the QuestPlayView methods. onCreateView inflates and binds the layout and requests
 * the map asynchronously. onAttach styles the views, wires the click listeners and, when a
 * location permission is held, builds the location request, checks location settings and registers
 * for GPS updates; showLoading then fills the point list and starts fused updates. onDetach saves
 * presenter progress and drops the GPS listener, while onDestroyView ends the map and the fused
 * updates.
 */
package mobi.telvonia.pszczew.controllers.quests.play

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.ClusterManager.OnClusterClickListener
import com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener
import com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController

import java.util.ArrayList

import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.map.cluster.ClusterRenderer
import mobi.telvonia.pszczew.controllers.map.cluster.MapMarkerItem
import mobi.telvonia.pszczew.controllers.nested.details.ItemController
import mobi.telvonia.pszczew.controllers.quests.details.model.Answer
import mobi.telvonia.pszczew.controllers.quests.details.model.Quest
import mobi.telvonia.pszczew.controllers.quests.details.model.QuestPoint
import mobi.telvonia.pszczew.controllers.quests.play.state.PointStateViewState
import mobi.telvonia.pszczew.controllers.quests.play.points.PointListAdapter
import mobi.telvonia.pszczew.utils.DimenUtils
import mobi.telvonia.pszczew.utils.ViewUtils

class QuestPlayController : MvpViewStateController<QuestPlayView, QuestPlayPresenter, PointStateViewState>(),
    QuestPlayView,
    InfoWindowAdapter,
    OnClusterItemInfoWindowClickListener<MapMarkerItem>,
    OnClusterClickListener<MapMarkerItem>,
    OnClusterItemClickListener<MapMarkerItem>,
    LocationListener {

    /**
     * createPresenter and onAttach both read this, so setQuest must run before the controller
     * creates its presenter or attaches, or the lateinit access throws.
     */
    lateinit var quest: Quest
    /**
     * initClusters, showPointCard and onClusterClick all use this, so it must be assigned before
     * any of them runs.
     */
    lateinit var map: GoogleMap

    @BindView(R.id.mini_fab_center)
    lateinit var centerBtn: FloatingActionButton

    @BindView(R.id.mini_fab_container_center)
    lateinit var centerContainer: LinearLayout

    @BindView(R.id.container)
    lateinit var container: ConstraintLayout

    @BindView(R.id.description)
    lateinit var direction: TextView

    @BindView(R.id.mini_fab_help)
    lateinit var helpFab: FloatingActionButton

    @BindView(R.id.map_container)
    lateinit var mapView: MapView

    @BindView(R.id.mini_fab_max)
    lateinit var maxFab: FloatingActionButton

    @BindView(R.id.question_btn)
    lateinit var questionBtn: AppCompatButton

    @BindView(R.id.question_container_view)
    lateinit var questionContainer: CardView

    @BindView(R.id.question_container)
    lateinit var questionContainerAnswers: LinearLayout

    @BindView(R.id.question_title)
    lateinit var questionTitle: TextView

    @BindView(R.id.recyclerView2)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.scanningApla)
    lateinit var scanningApla: View


    @BindView(R.id.fab_share)
    lateinit var shareFab: FloatingActionButton

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.quest_word)
    lateinit var word: AppCompatTextView

    @BindView(R.id.word_container)
    lateinit var wordContainer: ConstraintLayout
    var lastLocation: Location? = null
    /**
     * showAnswerOption appends the checkbox of each answer it shows, so the order here matches the
     * order of the answer rows in questionContainerAnswers.
     */
    val answerCheckBoxes: MutableList<AppCompatCheckBox> = ArrayList()
    lateinit var mClusterManager: ClusterManager<MapMarkerItem>
    var isPermissionGranted = false
    /**
     * Starts true; showPanel sets it to false when it reveals the centre button container.
     */
    var isCenterEnabled = true
    /**
     * Set by onClusterItemClick and read by getInfoWindow for the image URL of the marker being
     * drawn.
     */
    lateinit var clickedCluster: MapMarkerItem
    /**
     * Holds the marker whose title and image are currently bound into popup; getInfoWindow
     * compares ids against it to decide whether to rebind.
     */
    lateinit var lastMarker: Marker
    lateinit var popup: View
    /**
     * Reassigned on every onAttach; it is nullable, so onDestroyView uses a safe call on it.
     */
    var locationClient: FusedLocationProviderClient? = null
    /**
     * Initialized only in the permission branch of onAttach; startLocationUpdates and
     * onDestroyView both test isInitialized before they use it.
     */
    lateinit var locationCallback: LocationCallback
    var locationRequest: LocationRequest? = null

    /**
     * Routes the map's camera-idle, marker-click and info-window-click events through
     * mClusterManager, which then dispatches them to this controller's cluster listeners. The
     * adapter is set on both the map and the cluster manager's marker collection, so cluster item
     * markers draw through getInfoWindow. It needs map assigned, and it must run before
     * showPointHint, which adds items to mClusterManager.
     */
    fun initClusters() {
        mClusterManager = ClusterManager(applicationContext!!, map)
        mClusterManager.renderer = ClusterRenderer(applicationContext, map, mClusterManager)
        // Re-clustering on camera idle regroups the markers after every pan or zoom.
        map.setOnCameraIdleListener(mClusterManager)
        map.setInfoWindowAdapter(this)
        map.setOnMarkerClickListener(mClusterManager)
        map.setOnInfoWindowClickListener(mClusterManager)
        mClusterManager.setOnClusterItemInfoWindowClickListener(this)
        mClusterManager.setOnClusterClickListener(this)
        mClusterManager.setOnClusterItemClickListener(this)
        mClusterManager.markerCollection.setInfoWindowAdapter(this)
        mClusterManager.cluster()
    }

    /**
     * This expects locationClient to be set already. onAttach sets it, and sets locationRequest and
     * locationCallback only when a location permission is granted; without them nothing starts.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (this::locationCallback.isInitialized)
            locationClient!!.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */)
    }

    /**
     * Valid only while the controller has an activity; with a null activity the cast throws.
     */
    override val context: Context get() = activity as Context

    fun presenterOf(controller: QuestPlayController) = controller.presenter

    /**
     * Returning null is enough here because getInfoWindow always returns a view, and the map asks
     * for contents only when the window view is null.
     */
    override fun getInfoContents(marker: Marker?): View? = null

    override fun onClusterItemClick(item: MapMarkerItem): Boolean {
        clickedCluster = item
        // Returning false lets the map carry on with its default marker handling, which opens the
        // info window. That is why clickedCluster is always set before getInfoWindow reads it.
        return false
    }

    override fun onClusterItemInfoWindowClick(item: MapMarkerItem) {
        // Items with a null, zero or negative id open nothing. toInt keeps only the low 32 bits,
        // so an id of 4294967297 becomes 1.
        if (item.id != null && item.id > 0L) {
            ViewUtils.pushController(activity,
                ItemController().withItemId(item.id!!.toInt()),
                "ControllerExhibitionDetail", true, false
            )
        }
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun onNewViewStateInstance() {

    }

    override fun onProviderDisabled(provider: String) {
        // Fires only while this controller is registered with the GPS provider, which happens only
        // in the permission branch of onAttach; each time the provider turns off, a new dialog
        // opens.
        showMessage("Aby korzystać z questu wymagana jest włączona lokalizacja GPS")
    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onViewStateInstanceRestored(restored: Boolean) {

    }

    /**
     * Requests an update every 5000 ms and accepts them as often as every 2000 ms at high
     * accuracy. onAttach passes the request to the settings check and, through
     * startLocationUpdates, to the fused client. Each attach builds a fresh request that replaces
     * the previous one.
     */
    protected fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest!!.interval = 5000
        locationRequest!!.fastestInterval = 2000
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    override fun createPresenter(): QuestPlayPresenter {
        // quest is lateinit, so setQuest has to come first or this throws.
        return QuestPlayPresenter(quest)
    }

    override fun createViewState(): PointStateViewState {
        return PointStateViewState()
    }

    /**
     * One popup view is inflated on first use and reused for every marker. It is rebound only when
     * a different marker id arrives, so reopening the same marker's window keeps the already
     * loaded title and image. The image always comes from clickedCluster, so onClusterItemClick
     * must have run for this marker before the window is drawn.
     */
    override fun getInfoWindow(marker: Marker): View {

        // Inflated without a parent because the map measures and draws the returned view itself.
        if (!::popup.isInitialized) {
            popup = LayoutInflater.from(activity).inflate(R.layout.planner_info_window, null)
        }
        // On the first call there is no previous marker to compare with, so binding is
        // unconditional.
        if (!::lastMarker.isInitialized) {
            lastMarker = marker
            val title = popup.findViewById<View>(R.id.planner_info_title) as TextView
            title.text = marker.title
            ViewUtils.scaleTextSize(applicationContext, .9f, title)
            ViewUtils.setFont(ViewUtils.FontStyle.regular, title)
            ViewUtils.applyDefaultStyle(applicationContext, title)
            popup.findViewById<ConstraintLayout>(R.id.planner_info_container)!!.setBackgroundColor(
                ViewUtils.getColor(activity, ViewUtils.ThemeColor.kolor2)
            )
            // The image loads asynchronously, so the window is returned before the bitmap arrives;
            // the target receives the marker together with the image view.
            Glide.with(applicationContext!!)
                .asBitmap()
                .load(clickedCluster.imageUrl)
                .apply(RequestOptions.centerCropTransform().circleCrop()).into(
                    PinImageTarget(popup.findViewById<ImageView>(R.id.planner_info_image)!!, marker))
        } else if (lastMarker.id != marker.id) {
            lastMarker = marker
            val title = popup.findViewById<View>(R.id.planner_info_title) as TextView
            title.text = marker.title
            ViewUtils.scaleTextSize(applicationContext, .9f, title)
            ViewUtils.setFont(ViewUtils.FontStyle.regular, title)
            ViewUtils.applyDefaultStyle(applicationContext, title)
            popup.findViewById<ConstraintLayout>(R.id.planner_info_container)!!.setBackgroundColor(
                ViewUtils.getColor(activity, ViewUtils.ThemeColor.kolor2)
            )
            Glide.with(applicationContext!!)
                .asBitmap()
                .load(clickedCluster.imageUrl)
                .apply(RequestOptions.centerCropTransform().circleCrop()).into(
                    PinImageTarget(popup.findViewById<ImageView>(R.id.planner_info_image)!!, marker))
        }
        return popup
    }

    /**
     * Together with showCheckButton, this decides whether the help button is visible.
     */
    override fun hideLoading() {
        helpFab.hide()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Paired with mapView.onPause in onDetach, so the map runs only while the view is
        // attached.
        mapView.onResume()
        // Keeps the screen awake while the quest is on screen; onDetach clears the flag.
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        title.setBackgroundColor(ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.kolor2))
        helpFab.backgroundTintList = ColorStateList.valueOf(
            ViewUtils.getColor(
                applicationContext,
                ViewUtils.ThemeColor.alternativeColor
            )
        )
        maxFab.backgroundTintList = ColorStateList.valueOf(
            ViewUtils.getColor(
                applicationContext,
                ViewUtils.ThemeColor.alternativeColor
            )
        )
        centerBtn.backgroundTintList = ColorStateList.valueOf(
            ViewUtils.getColor(
                applicationContext,
                ViewUtils.ThemeColor.alternativeColor
            )
        )
        // newDrawable plus mutate gives this button its own drawable state, so the colour filter
        // does not tint other users of the same resource. The three icons below follow the same
        // pattern.
        val help = applicationContext!!.getDrawable(R.drawable.ic_help_outline_black_24dp)!!.constantState!!
            .newDrawable()
        help.mutate().setColorFilter(
            ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.primaryColor),
            PorterDuff.Mode.SRC_IN
        )
        helpFab.setImageDrawable(help)

        val max = applicationContext!!.getDrawable(R.drawable.ic_zoom_out_map_black_vector_24dp)!!.constantState!!
            .newDrawable()
        max.mutate().setColorFilter(
            ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.primaryColor),
            PorterDuff.Mode.SRC_IN
        )
        maxFab.setImageDrawable(max)

        val center = applicationContext!!.getDrawable(R.drawable.ic_my_location_black_24dp)!!.constantState!!
            .newDrawable()
        center.mutate().setColorFilter(
            ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.primaryColor),
            PorterDuff.Mode.SRC_IN
        )
        centerBtn.setImageDrawable(center)

        val share = applicationContext!!.getDrawable(R.drawable.ic_baseline_share_24px)!!.constantState!!
            .newDrawable()
        share.mutate().setColorFilter(
            ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.primaryColor),
            PorterDuff.Mode.SRC_IN
        )
        shareFab.setImageDrawable(share)

        ViewUtils.applyDefaultStyle(applicationContext, direction, title, word)
        ViewUtils.scaleTextSize(applicationContext, 1.1f, direction)
        ViewUtils.scaleTextSize(applicationContext, 1.2f, questionTitle)
        ViewUtils.scaleTextSize(applicationContext, 1.4f, word)
        ViewUtils.setFont(ViewUtils.FontStyle.regular, title, questionTitle, word)
        ViewUtils.setFont(ViewUtils.FontStyle.regular, direction)
        ViewUtils.setFont(ViewUtils.FontStyle.bold, questionTitle, questionBtn)
        questionBtn.setTextColor(ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.primaryColor))
        questionBtn.setBackgroundColor(ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.alternativeColor))
        centerBtn.setBackgroundColor(ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.alternativeColor))
        wordContainer.setBackgroundColor(
            ViewUtils.getColor(activity, ViewUtils.ThemeColor.alternativeColor)
        )

        helpFab.setOnClickListener(PresenterClickListener(this))
        maxFab.setOnClickListener(GuidelineToggleListener(this))
        centerBtn.setOnClickListener(CenterMapClickListener(this))

        // A quest with zero hours hides the container of the word view that showProgress writes
        // to.
        if (quest.hours == 0) {
            wordContainer.visibility = View.GONE
        }

        locationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        // With neither fine nor coarse permission, no location setup happens at all.
        // locationRequest and locationCallback stay unset, startLocationUpdates and onDestroyView
        // skip the fused calls, and no GPS listener is registered.
        if (ContextCompat.checkSelfPermission(activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //no op
        } else {
            createLocationRequest()
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)

            val client: SettingsClient = LocationServices.getSettingsClient(activity!!)
            // The settings check runs asynchronously. Its success listener is bound to the
            // activity, so Play services drops it when that activity stops; no failure listener is
            // added here.
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
            task.addOnSuccessListener(
                activity!!,
                LastLocationSuccessListener(
                    this
                )
            )
            // The fused callback is only created here; fused updates begin when showLoading calls
            // startLocationUpdates. The GPS listener registered next asks for updates at least
            // 2000 ms and 10 m apart and stays active until onDetach removes it.
            locationCallback = LocationUpdateCallback(this)
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 10F, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.quest_play_view, container, false)
        ButterKnife.bind(this, view)
        // The controller's args bundle is passed as the map's saved state.
        mapView.onCreate(args)
        // The map is not ready when this returns; code that needs map must wait until it has been
        // assigned.
        mapView.getMapAsync(
            MapReadyCallback(
                this)
        )
        return view
    }

    override fun onDestroyView(view: View) {
        // Ends the MapView lifecycle that onCreateView began.
        mapView.onDestroy()
        // The fused updates started by showLoading end with the view.
        if (this::locationCallback.isInitialized)
            locationClient?.removeLocationUpdates(locationCallback)
        super.onDestroyView(view)
    }

    override fun onDetach(view: View) {
        // Progress is saved on every detach, before the map pauses and location updates stop.
        presenter.saveProgress()
        mapView.onPause()
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onDetach(view)
    }

    /**
     * Zooms to fit every item in the clicked cluster. The 50 dp padding becomes 100 px on a screen
     * with density 2.0.
     */
    override fun onClusterClick(cluster: Cluster<MapMarkerItem>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), DimenUtils.dpToPx(applicationContext, 50))
        // newLatLngBounds throws when the map has not been laid out yet, so the failure is printed
        // instead of crashing the click.
        try {
            map.animateCamera(cu)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Returning true consumes the click, so the map does not apply its default marker
        // behaviour to the cluster.
        return true
    }

    /**
     * Asks the fused client for exactly one high-accuracy fix and passes it to callback. Each call
     * creates its own client and callback. Only the fine permission is checked, so with coarse
     * permission alone callback is never invoked.
     */
    fun requestSingleLocation(context: Context, callback: (Location) -> Unit) {
        val request = LocationRequest()
        request.numUpdates = 1
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val client = LocationServices.getFusedLocationProviderClient(context)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            client.requestLocationUpdates(request, LocationForwardCallback(callback), null)
        }
    }

    /**
     * Returns this so the quest can be set while the controller is built, before it is pushed.
     */
    fun setQuest(quest: Quest): QuestPlayController {
        this.quest = quest
        return this
    }

    override fun showAllPointsDone() {
        // Shows a fixed closing message and a fixed title in place of the point directions.
        direction.text = Html.fromHtml("Udało Ci się zakończyć przygodę! Spróbuj znaleźć w aplikacji kolejnego questa!")
        title.text = "Koniec questu"
    }


    /**
     * Builds one answer row with a checkbox tinted in the kolor2 theme colour and appends it below
     * the rows already in questionContainerAnswers. invalidate and requestLayout make the
     * container remeasure and redraw after the new row is added.
     */
    override fun showAnswerOption(answer: Answer) {
        val view = LayoutInflater.from(context).inflate(R.layout.quiz_check_box, null, false)
        view.findViewById<TextView>(R.id.question)!!.text = answer.answer
        ViewUtils.scaleTextSize(applicationContext, 1.1f, view.findViewById<TextView>(R.id.question))
        view.findViewById<TextView>(R.id.question)!!.setTextColor(
            ContextCompat.getColor(
                activity!!.applicationContext,
                R.color.black_compat
            )
        )
        // The checkbox is recorded before the row is added, so answerCheckBoxes and the visible
        // rows grow together.
        answerCheckBoxes.add(view.findViewById<AppCompatCheckBox>(R.id.checkbox)!!)
        view.findViewById<CheckBox>(R.id.checkbox)!!.buttonTintList = ColorStateList.valueOf(
            ViewUtils.getColor(
                applicationContext,
                ViewUtils.ThemeColor.kolor2
            )
        )
        questionContainerAnswers.addView(view)
        questionContainerAnswers.invalidate()
        questionContainerAnswers.requestLayout()
    }

    override fun showDescription(text: String?) {
        // Renders the HTML markup in text as styled text rather than showing the tags.
        direction.text = Html.fromHtml(text)
    }

    override fun showLoading() {
        // The adapter gets the presenter so the point list can read and report point state through
        // it; the list scrolls horizontally.
        recyclerView.adapter = PointListAdapter(presenter, context)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Runs only once onAttach has given locationClient a value and, in the permission branch,
        // set locationCallback.
        startLocationUpdates()
    }

    /**
     * Each call builds and shows a new dialog; the OK button and the whole dialog body both
     * dismiss it.
     */
    override fun showMessage(text: String) {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_toast, null)
        val alertDialog = AlertDialog.Builder(
            context, R.style.MyDialogTheme
        ).create()
        val okBtn = view.findViewById<AppCompatButton>(R.id.exit_no)
        val txt = view.findViewById<TextView>(R.id.exit_text)!!
        okBtn!!.setTextColor(ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.primaryColor))
        okBtn.setBackgroundColor(ViewUtils.getColor(applicationContext, ViewUtils.ThemeColor.alternativeColor))
        okBtn.setOnClickListener(DialogDismissListener(alertDialog))
        view.setOnClickListener(DialogDismissListener(alertDialog))
        txt.text = text
        ViewUtils.setFont(ViewUtils.FontStyle.bold, txt, okBtn)
        alertDialog.setView(view)
        alertDialog.show()
    }

    override fun showNextStep() {
        // Hides the question card and the scanning overlay together, undoing what showQuestion
        // made visible.
        questionContainer.visibility = View.GONE
        scanningApla.visibility = View.GONE
    }

    override fun showPanel() {
        centerContainer.visibility = View.VISIBLE
        // Clears the flag once the centre button container is shown.
        isCenterEnabled = false
    }

    override fun showPointCard(point: QuestPoint) {
        // Zoom 19 frames the point closely, centred on its latitude and longitude.
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(point.location.lat, point.location.lng), 19F))
    }

    override fun showPointHint(point: QuestPoint) {
        // Each call adds a new marker item for the point. cluster() redraws the markers so it
        // appears, and the camera then moves to it.
        mClusterManager.addItem(MapMarkerItem(point))
        mClusterManager.cluster()
        showPointCard(point)
    }

    override fun showProgress(text: String?) {
        word.text = text
    }

    override fun showQuestCompleted() {
        // The share button gets its listener and appears only once the quest is completed.
        shareFab.setOnClickListener(ShareClickListener(this))
        shareFab.show()
    }

    override fun showQuestion(text: String?) {
        questionTitle.text = text
        // The question card and scanning overlay appear together; showNextStep hides both again.
        questionContainer.visibility = View.VISIBLE
        scanningApla.visibility = View.VISIBLE
        // The answer listener is set again on every question, so the button always acts for the
        // current one.
        questionBtn.setOnClickListener(AnswerCheckListener(this))
    }

    override fun showCheckButton() {
        helpFab.show()
    }

    override fun setTitle(text: String?) {
        title.text = text
    }
}
