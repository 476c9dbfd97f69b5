/*
 * Connects MainActivity's view fields to the views in its layout and wires two listeners, then
 * undoes all of it on unbind. The constructor looks up each view by resource id under source,
 * casts it to the field's type and stores it straight into the activity. The right drawer list and
 * the toolbar logo are also kept here, so unbind can remove their listeners. Unbinding works once:
 * target is cleared first, so a second call throws.
 */
package mobi.telvonia.pszczew.activities.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.qblib.views.BothSideDrawer;
import mobi.telvonia.pszczew.views.StartBackground;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind uses its null value to mean the bindings are
   * already cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View rightDrawerListView;

  private View toolbarLogoView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type, so binding stops at the first missing view.
    target.beaconNextSize = Utils.findRequiredViewAsType(source, R.id.beacon_next_size, "field 'beaconNextSize'", TextView.class);
    target.beaconNextBtn = Utils.findRequiredViewAsType(source, R.id.beacon_next_text_btn, "field 'beaconNextBtn'", TextView.class);
    target.beaconNextContainer = Utils.findRequiredViewAsType(source, R.id.beacon_next_container, "field 'beaconNextContainer'", LinearLayout.class);
    target.audioFloatingButton = Utils.findRequiredViewAsType(source, R.id.audio_floating_button, "field 'audioFloatingButton'", FloatingActionButton.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'bgLayout'", BothSideDrawer.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", StartBackground.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content'", RelativeLayout.class);
    target.leftDrawer = Utils.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
    target.left_drawer_view = Utils.findRequiredViewAsType(source, R.id.left_drawer_view, "field 'left_drawer_view'", LinearLayout.class);
    target.rightDrawer = Utils.findRequiredView(source, R.id.right_drawer, "field 'rightDrawer'");
    // Looked up untyped first because this view serves both the rightDrawerList field and the item
    // click handler, which the description names for error messages.
    view = Utils.findRequiredView(source, R.id.right_drawer_list, "field 'rightDrawerList' and method 'onItemClick'");
    target.rightDrawerList = Utils.castView(view, R.id.right_drawer_list, "field 'rightDrawerList'", ListView.class);
    // The next line installs DrawerItemClickListener, which passes the tapped position to
    // MainActivity.onItemClick.
    rightDrawerListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new DrawerItemClickListener(this, target));
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settingsBtn'", ImageView.class);
    target.audioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'audioPlayBtn'", ImageView.class);
    target.audioHideBtn = Utils.findRequiredViewAsType(source, R.id.audio_hide_btn, "field 'audioHideBtn'", ImageView.class);
    target.audioDuration = Utils.findRequiredViewAsType(source, R.id.audio_live_duration, "field 'audioDuration'", AppCompatTextView.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", AppCompatTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.audio_seek, "field 'seekBar'", AppCompatSeekBar.class);
    target.audioContainer = Utils.findRequiredViewAsType(source, R.id.audio_container, "field 'audioContainer'", LinearLayout.class);
    // Done the same way as the drawer list: one lookup serves both the toolbarLogo field and the
    // logo click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_image, "field 'toolbarLogo' and method 'onKartaLogoClick'");
    target.toolbarLogo = Utils.castView(view, R.id.toolbar_image, "field 'toolbarLogo'", ImageView.class);
    toolbarLogoView = view;
    view.setOnClickListener(new LogoClickListener(this, target));
    target.container = Utils.findRequiredViewAsType(source, R.id.controller_container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The field is read into a local and cleared before anything else, so a repeated unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references means MainActivity code that reads these fields
    // after unbind gets null.
    target.beaconNextSize = null;
    target.beaconNextBtn = null;
    target.beaconNextContainer = null;
    target.audioFloatingButton = null;
    target.bgLayout = null;
    target.background = null;
    target.content = null;
    target.leftDrawer = null;
    target.left_drawer_view = null;
    target.rightDrawer = null;
    target.rightDrawerList = null;
    target.settingsBtn = null;
    target.audioPlayBtn = null;
    target.audioHideBtn = null;
    target.audioDuration = null;
    target.audioTitle = null;
    target.seekBar = null;
    target.audioContainer = null;
    target.toolbarLogo = null;
    target.container = null;

    ((AdapterView<?>) rightDrawerListView).setOnItemClickListener(null);
    rightDrawerListView = null;
    // Removing the listeners from the kept views stops them from calling into the activity after
    // unbind.
    toolbarLogoView.setOnClickListener(null);
    toolbarLogoView = null;
  }
}
