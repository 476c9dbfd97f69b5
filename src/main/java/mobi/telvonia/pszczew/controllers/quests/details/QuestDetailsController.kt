/*
 * Runs the quest details screen. It binds views with ButterKnife, styles them, and fills the
 * duration and distance texts and their icons when the show methods are called. On attach, and
 * only with location permission, it reads the last known location, checks location settings and
 * starts high-accuracy updates with a QuestLocationCallback. onLocationChanged stores each fix on
 * the presenter and shows the distance to the quest's first point. Updates are removed on detach,
 * and the quest id from withQuestId must be set before the presenter is created.
 */
package mobi.telvonia.pszczew.controllers.quests.details

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import app.network.ApiClient
import app.network.ApiService
import app.utils.svg.SvgDrawableLoader

import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsController
import mobi.telvonia.pszczew.controllers.quests.details.model.Quest
import mobi.telvonia.pszczew.controllers.quests.details.model.QuestDetailsTypeHolder
import mobi.telvonia.pszczew.start_section.data.config.AppIcon
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo
import mobi.telvonia.pszczew.utils.ViewUtils

class QuestDetailsController : BaseDetailsController<QuestDetailsTypeHolder, QuestDetailsView, QuestDetailsPresenter, Quest>(), QuestDetailsView {


    /**
     * ButterKnife fills these lateinit views in onCreateView, so reading any of them before that
     * throws.
     */
    @BindView(R.id.time_image) lateinit var timeImage: ImageView
    @BindView(R.id.duration_image) lateinit var durationImage: ImageView
    @BindView(R.id.length_image) lateinit var lengthImage: ImageView

    @BindView(R.id.time_text) lateinit var timeText: TextView
    @BindView(R.id.duration_text) lateinit var durationText: TextView
    @BindView(R.id.length_text) lateinit var lengthText: TextView

    @BindView(R.id.route_start_btn) lateinit var startBtn: AppCompatButton
    @BindView(R.id.quest_navigation_btn) lateinit var navigationBtn: AppCompatButton

    @BindView(R.id.icons_container) lateinit var iconsContainer: ConstraintLayout

    /**
     * A null activity makes this cast throw, so the context is usable only while the controller is
     * attached.
     */
    override val context: Context
        get() = activity as Context

    /**
     * Builds an authenticated API service and passes it the quest id along with it, so withQuestId
     * has to run first.
     */
    override fun createPresenter(): QuestDetailsPresenter {
        val service = ApiClient.createServiceWithAuth(ApiService::class.java)
        return QuestDetailsPresenter(service, id)
    }

    /**
     * The view state is a type holder for the Quest class that the base details controller is
     * typed with.
     */
    override fun createViewState(): QuestDetailsTypeHolder {
        return QuestDetailsTypeHolder(Quest::class.java)
    }


    companion object {
        /**
         * Returns the presenter of whichever controller is passed in.
         */
        fun presenterOf(toController: QuestDetailsController) = toController.presenter
    }

    /**
     * Sets the quest id and returns this controller so calls can be chained;
     * QuestDetailsController().withQuestId(7) leaves id = 7 for createPresenter.
     */
    fun withQuestId(questId: Int) = apply { id = questId }

    lateinit var locationRequest: LocationRequest
    /**
     * Asks for updates every 5000 ms, never faster than every 2000 ms, at high accuracy; it must
     * run before the settings check and requestLocationUpdates, which both read locationRequest.
     */
    protected fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest.setInterval(5000)
        locationRequest.setFastestInterval(2000)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Set at the start of each onAttach, before the permission check.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Assigned in onAttach only after the permission check passes, so it can stay unset.
     */
    lateinit var locationCallback: LocationCallback

    protected fun requestLocationUpdates() {
        // Returns only when both fine and coarse permission are denied; either one granted lets
        // the updates start.
        if (ContextCompat.checkSelfPermission(this.activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this.activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private fun stopLocationUpdates() {
        // Without this check, removeLocationUpdates would read an unset callback and throw
        // whenever onAttach returned early for missing permission.
        if (this::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }


    /**
     * Attaches the start and navigation button listeners, each given this controller.
     */
    override fun clearContent() {
        startBtn.setOnClickListener(OpenPlayClickListener(this))
        navigationBtn.setOnClickListener(ResetClickListener(this))

    }

    /**
     * Location updates stop on every detach so the callback no longer reaches this controller's
     * views.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)
        stopLocationUpdates()
    }

    /**
     * Loads the route time SVG, tints it white and sets it as the time image; if the loader
     * returns null, only the image is skipped and the text is still written.
     */
    override fun showDuration(duration: Double?) {
        val name = AppInfo.getSVGFile(AppIcon.i_route_time).absolutePath
        val img = SvgDrawableLoader(name).load(this.activity)
        if (img != null) {
            img.setColorFilter(ContextCompat.getColor(this.context, R.color.karta_white), PorterDuff.Mode.SRC_IN)
            timeImage.setBackground(img)
        }
        // Duration must not be null and is cut to whole minutes, so 135.7 gives 2 H 15 MIN while
        // 45.0 gives 45 MIN.
        val hours = duration!!.toInt() / 60
        val minutes = duration.toInt() % 60
        if (hours != 0) {
            timeText.setText("$hours H $minutes MIN")
        } else {
            timeText.setText("$minutes MIN")
        }
    }

    /**
     * Loads the route distance SVG, tints it white and sets it as the length image's background;
     * nothing is set if the loader returns null.
     */
    override fun showMeters(meters: Double?) {
        val name = AppInfo.getSVGFile(AppIcon.i_route_distance).absolutePath
        val img = SvgDrawableLoader(name).load(this.activity)
        if (img != null) {
            img.setColorFilter(ContextCompat.getColor(this.context, R.color.karta_white), PorterDuff.Mode.SRC_IN)
            lengthImage.setBackground(img)
        }
    }

    /**
     * Sets the localization arrow icon, then writes the distance in kilometres.
     */
    override fun showHours(distance: Double?) {

        val name = AppInfo.getSVGFile(AppIcon.i_planner_localization_arrow).absolutePath
        val img = SvgDrawableLoader(name).load(this.activity)
        if (img != null) {
            img.setColorFilter(ContextCompat.getColor(this.context, R.color.karta_white), PorterDuff.Mode.SRC_IN)
            durationImage.setBackground(img)
        }
        // Two decimals with the default locale's separator, so 3.456 shows 3.46 KM, or 3,46 KM in
        // a comma locale.
        lengthText.setText("${String.format("%.02f", distance)} KM")
    }

    /**
     * Builds a custom dialog from dialog_toast with a themed OK button, and a tap on the button or
     * on the dialog's content closes it.
     */
    override fun showToast(text: String) {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_toast, null)
        val builder = AlertDialog.Builder(this.context, R.style.MyDialogTheme)
        val dialog = builder.create()

        // Both lookups are forced non-null, so dialog_toast must contain exit_no and exit_text.
        val okBtn = dialogView.findViewById<AppCompatButton>(R.id.exit_no)
        val exitText = dialogView.findViewById<TextView>(R.id.exit_text)!!

        okBtn!!.setTextColor(ViewUtils.getColor(this.applicationContext, ViewUtils.ThemeColor.primaryColor))
        okBtn.setBackgroundColor(ViewUtils.getColor(this.applicationContext, ViewUtils.ThemeColor.alternativeColor))

        okBtn.setOnClickListener(DismissDialogClickListener(dialog))
        dialogView.setOnClickListener(DismissDialogClickListener(dialog))
        exitText.setText(text)

        ViewUtils.setFont(ViewUtils.FontStyle.bold, exitText, okBtn)
        dialog.setView(dialogView)
        dialog.show()
    }


    /**
     * Inflates quest_details and binds the view fields before anything touches them, then gives
     * both buttons bold text and theme colours.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.quest_details, container, false)
        ButterKnife.bind(this, view)

        ViewUtils.setFont(ViewUtils.FontStyle.bold, startBtn, navigationBtn)
        startBtn.setTextColor(
                ViewUtils.getColor(this.applicationContext, ViewUtils.ThemeColor.primaryColor)
        )
        startBtn.setBackgroundColor(
                ViewUtils.getColor(this.applicationContext, ViewUtils.ThemeColor.alternativeColor)
        )
        navigationBtn.setTextColor(
                ViewUtils.getColor(this.applicationContext, ViewUtils.ThemeColor.primaryColor)
        )
        navigationBtn.setBackgroundColor(
                ViewUtils.getColor(this.applicationContext, ViewUtils.ThemeColor.alternativeColor)
        )

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // The three info texts are styled on every attach, before the permission check, so they
        // are styled even without location access.
        ViewUtils.setFont(ViewUtils.FontStyle.light, timeText, lengthText, durationText)
        timeText.setTextColor(ContextCompat.getColor(this.context, R.color.karta_white))
        durationText.setTextColor(ContextCompat.getColor(this.context, R.color.karta_white))
        lengthText.setTextColor(ContextCompat.getColor(this.context, R.color.karta_white))


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.activity!!)
        if (ContextCompat.checkSelfPermission(this.activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this.activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission nothing below runs, leaving locationRequest and locationCallback
            // unset for this attach.
            return
        }
        // The success listener is tied to the activity, so Play services removes it when the
        // activity stops.
        fusedLocationClient.lastLocation.addOnSuccessListener(this.activity!!, OnLastLocationListener(this))
        // Must precede the settings builder and requestLocationUpdates, which both read
        // locationRequest.
        createLocationRequest()
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(this.activity!!).checkLocationSettings(builder.build())
        // Only a successful settings check is handled here; a failed check gets no listener.
        client.addOnSuccessListener(this.activity!!, LocationSettingsListener(this))
        // Assigned just before the request because requestLocationUpdates passes it and
        // stopLocationUpdates checks whether it is set.
        locationCallback = QuestLocationCallback(this)
        requestLocationUpdates()


    }


    /**
     * Stores the fix on the presenter, then, only if the quest has at least one point, shows the
     * straight-line distance to the first point in kilometres; 1523 m shows 1.52 KM.
     */
    fun onLocationChanged(location: Location) {
        getPresenter().location = location
        if (getPresenter().item != null) {
            if (getPresenter().item.points != null) {
                if (getPresenter().item.points.size > 0) {
                    // The provider string is only a label, and a null latitude or longitude on the
                    // point throws through the forced non-null reads.
                    val pointLocation = Location("gps")
                    pointLocation.longitude = getPresenter().item.points[0].location.longitude!!
                    pointLocation.latitude = getPresenter().item.points[0].location.latitude!!
                    val meters = location.distanceTo(pointLocation)
                    this.durationText.setText("${String.format("%.02f", meters / 1000)} KM")
                }
            }
        }
    }


}
