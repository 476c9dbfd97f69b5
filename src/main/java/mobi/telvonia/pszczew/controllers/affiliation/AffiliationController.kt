/*
 * Shows a referral-code coupon screen as a Conductor controller built on Mosby MVP with a view
 * state. onCreateView inflates the layout and binds the ButterKnife fields, and then onAttach
 * styles those views with theme colors, fonts and text scaling, tints the module icon and wires
 * the click handlers. The presenter is built with an API service from ApiClient and calls back
 * into the AffiliationView methods to fill the title, description, image, promo value and toasts;
 * several of them post to the UI thread through activity!!.runOnUiThread. contentVisible records
 * whether the coupon content is in front and decides whether MainActivity shows its back button
 * and bottom menu.
 */
package mobi.telvonia.pszczew.controllers.affiliation

import android.content.Context
import android.graphics.PorterDuff
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController
import io.supercharge.shimmerlayout.ShimmerLayout
import mobi.telvonia.pszczew.R
import mobi.telvonia.pszczew.activities.main.MainActivity
import mobi.telvonia.pszczew.application.ThisApplication
import mobi.telvonia.pszczew.controllers.affiliation.models.AffiliationViewState
import mobi.telvonia.pszczew.qblib.views.SVGImageView
import mobi.telvonia.pszczew.start_section.data.config.AppIcon
import mobi.telvonia.pszczew.start_section.model.app.info.AppInfo
import mobi.telvonia.pszczew.utils.ViewUtils
import app.utils.svg.SvgDrawableLoader
import app.network.ApiClient
import app.network.ApiService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class AffiliationController : MvpViewStateController<AffiliationView, AffiliationPresenter, AffiliationViewState>(), AffiliationView {
    /**
     * Set to true by resetView and to false by a tap on the top panel title; MainActivity gets
     * this value for its back button and the opposite value for its bottom menu.
     */
    private var contentVisible = false

    /**
     * These lateinit fields are only filled by ButterKnife.bind in onCreateView, so reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.coupon_text_discount)
    lateinit var discountContainer: LinearLayout

    @BindView(R.id.coupon_image_view)
    lateinit var image: ImageView

    @BindView(R.id.coupon_color_container)
    lateinit var containerColor: LinearLayout

    @BindView(R.id.coupon_color_container_text)
    lateinit var containerColorText: LinearLayout

    @BindView(R.id.coupon_text_description)
    lateinit var description: TextView

    @BindView(R.id.coupon_discover_color_container)
    lateinit var containerColorDiscover: LinearLayout

    @BindView(R.id.group)
    lateinit var group: Group

    @BindView(R.id.constraintLayout)
    lateinit var containerText: ConstraintLayout

    @BindView(R.id.coupon_discover_views)
    lateinit var viewsSwitchContainer: LinearLayout

    @BindView(R.id.view)
    lateinit var divider: View

    @BindView(R.id.scroll_view_f)
    lateinit var scrollView: ScrollView

    @BindView(R.id.topPanel)
    lateinit var topPanel: LinearLayout


    @BindView(R.id.coupon_text_discover)
    lateinit var discover: AppCompatButton

    @BindView(R.id.coupon_text_discover_code)
    lateinit var discoverCode: AppCompatButton

    @BindView(R.id.text_affiliation_title)
    lateinit var affiliationTitle: TextView

    @BindView(R.id.back_arrow)
    lateinit var backArrow: SVGImageView

    @BindView(R.id.top_panel_title)
    lateinit var topPanelTitle: TextView

    @BindView(R.id.shimmer_main)
    lateinit var shimmerMain: ShimmerLayout


    @BindView(R.id.affiliation_image)
    lateinit var imageAffiliation: ImageView


    @BindView(R.id.coupon_discover_ean)
    lateinit var eanImage: ImageView

    @BindView(R.id.coupon_discover_ean_text)
    lateinit var eanText: TextView

    @BindView(R.id.shimmer_text)
    lateinit var shimmerText: ShimmerLayout

    @BindView(R.id.coupon_text_title)
    lateinit var title: TextView

    @BindView(R.id.coupon_text_discount_text)
    lateinit var discount: TextView


    @BindView(R.id.text_affiliation)
    lateinit var textAffiliation: TextView


    @BindView(R.id.edit_input)
    lateinit var edit: EditText

    @BindView(R.id.text_bottom)
    lateinit var bottomText: TextView

    @BindView(R.id.input_btn)
    lateinit var btn: AppCompatButton






    /**
     * Loads into the same image view as setImageUrl but does not post to the UI thread, so the
     * caller must already be on the main thread, which Glide's into requires.
     */
    override fun setConditions(url: String) {
        Glide.with(activity as Context).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.centerCropTransform())
            .into(image)
    }

    override fun setDescription(text: String) {
        // activity!! throws a NullPointerException if the presenter calls this after the
        // controller has lost its activity.
        activity!!.runOnUiThread { description.text = text }
    }

    override fun getContext(): Context {
        // The cast is non-nullable, so this throws when no activity is attached.
        return activity as Context
    }

    /**
     * Brings the coupon content to the front: the panels and switch container become visible, the
     * group is hidden, and contentVisible is set so MainActivity shows the back button and hides
     * the bottom menu.
     */
    override fun resetView() {
        viewsSwitchContainer.visibility = View.VISIBLE
        scrollView.visibility = View.VISIBLE
        topPanel.visibility = View.VISIBLE
        contentVisible = true
        (activity as MainActivity).showBackButton(true)
        (activity as MainActivity).showBottomMenu(false)
        group.visibility = View.GONE
    }

    override fun setImageUrl(url: String) {
        activity!!.runOnUiThread {
            Glide.with(activity as Context).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.centerCropTransform())
                .into(image)
        }
    }

    /**
     * No state is pushed into or read back from AffiliationViewState; both lifecycle hooks are
     * left empty.
     */
    override fun onNewViewStateInstance() {
    }

    override fun onViewStateInstanceRestored(restored: Boolean) {
    }

    override fun createPresenter(): AffiliationPresenter {
        // The presenter's network calls go through the service created here.
        val api = ApiClient.createService(ApiService::class.java)
        return AffiliationPresenter(api)
    }

    override fun createViewState(): AffiliationViewState {
        return AffiliationViewState()
    }

    /**
     * Runs on every attach, after onCreateView has bound the fields, so all styling and listeners
     * are applied again each time the view is attached.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        ViewUtils.applyDefaultStyle(applicationContext,edit,btn)
        ViewUtils.scaleTextSize(applicationContext,1.1f,btn)
        ViewUtils.scaleTextSize(applicationContext,1.3f,edit)
        ViewUtils.setFont(ViewUtils.FontStyle.light,textAffiliation, bottomText)
        // appInfo supplies the module list and the icon tint color that are used further down.
        val appInfo = ThisApplication.getAppData().appInfo
        ViewUtils.scaleTextSize(getContext(), 1.4f, title)
        ViewUtils.scaleTextSize(getContext(), 2.6f, discount)
        ViewUtils.scaleTextSize(getContext(), 1.0f, textAffiliation)
        ViewUtils.scaleTextSize(getContext(), 2.2f, affiliationTitle)
        ViewUtils.scaleTextSize(getContext(), 0.9f, bottomText)
        ViewUtils.scaleTextSize(getContext(), 1.7f, discoverCode,eanText)
        ViewUtils.setFont(ViewUtils.FontStyle.bold, discount,title, eanText,discoverCode,eanText,discover,affiliationTitle,edit,btn)
        ViewUtils.applyDefaultStyle(getContext(),title,description,discount,topPanelTitle,btn,textAffiliation,affiliationTitle)
        ViewUtils.setFont(ViewUtils.FontStyle.regular, topPanelTitle)
        ViewUtils.setFont(ViewUtils.FontStyle.light, description)





        // Throughout, buttons and the discount use primaryColor text on an alternativeColor
        // background, while the input field and bottom note use alternativeColor text.
        discover.setTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.primaryColor))
        discover.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))
        containerColor.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.kolor2))
        containerColorText.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.kolor2))
        discount.setTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.primaryColor))
        discount.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))
        discountContainer.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))
        containerText.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))

        edit.setTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))
        edit.setHintTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))

        bottomText.setTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))
        btn.setTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.primaryColor))
        topPanelTitle.setTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.primaryColor))
        btn.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))
        // Html.fromHtml turns the br tag into a line break and the b tag into bold in this fixed
        // notice.
        bottomText.text = Html.fromHtml("Pamiętaj, kod możesz wykorzystać tylko raz!<br>Rabat jest aktywny <b>7 dni</b> od wpisania kodu polecającego")
        divider.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.primaryColor))



        // the module of type 16 supplies the affiliation icon, tinted with the app color
        for (i in appInfo.modules) {
            if (i.type!=16){
                continue
            }
            // A module whose icon file cannot be found is skipped. If several modules match, each
            // one overwrites the image, so the last one with an icon wins.
            val iconB = ViewUtils.getIcon(i)
            if (iconB != null) {
                val icon = SvgDrawableLoader(iconB.absolutePath).load(getContext())
                // The !! throws if the SVG loader returns null. SRC_IN keeps the icon's shape and
                // fills it with appInfo.iconColor.
                icon!!.setColorFilter(appInfo.iconColor,
                        PorterDuff.Mode.SRC_IN)
                imageAffiliation.setImageDrawable(icon)
            }
        }
        // The back arrow is drawn from the app's SVG icon file, not from a resource.
        ViewUtils.setIcon(applicationContext, backArrow,AppInfo.getSVGFile(AppIcon.i_arrow_left))


        // Only the MainActivity controls change here: the back button is hidden and the bottom
        // menu is shown. The visibility of this controller's own panels is left as it is.
        topPanelTitle.setOnClickListener {
            contentVisible = false
            (activity as MainActivity).showBackButton(contentVisible)
            (activity as MainActivity).showBottomMenu(!contentVisible)
        }
        // Code submission is handled by SubmitClickListener, which is given this controller.
        btn.setOnClickListener(SubmitClickListener(this))
        // The discover button reveals the received code with its barcode.
        discover.setOnClickListener { activity!!.runOnUiThread(ShowResultRunnable(this, presenter.item.code)) }
    }

    override fun setTitle(text: String) {
        activity!!.runOnUiThread { title.text = text }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View {
        // attachToRoot is false because Conductor attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_affiliation, container, false)
        // Binding must happen here, before onAttach, which reads the bound fields.
        ButterKnife.bind(this, view)
        return view
    }

    override fun showMessage(text: String) {
        // The toast is posted to the UI thread, so the presenter may call this from a background
        // thread.
        activity!!.runOnUiThread { Toast.makeText(activity,text,Toast.LENGTH_LONG).show() }
    }

    /**
     * Not posted to the UI thread, so it must be called on the main thread.
     */
    override fun showPromo(type: String,value:String) {
        // A value of "0" means there is no amount to show: the text is rescaled to 1.9 and shows
        // only the type.
        if (value=="0") {
            ViewUtils.scaleTextSize(getContext(),1.9f,discount )
            discount.text = type
        }  else  {
            // Keeps only the part before the first dot, so value "15.00" with type "%" gives "15
            // %". A value with no dot is used whole.
            discount.text = value.split("\\.".toRegex(), 2).toTypedArray()[0]+" "+type
        }
        // Sets the same colors onAttach applied, so the discount keeps its theme colors after its
        // text changes.
        discount.setTextColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.primaryColor))
        discount.setBackgroundColor(ViewUtils.getColor(getContext(),ViewUtils.ThemeColor.alternativeColor))

    }

}
