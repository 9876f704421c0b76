/*
 * Connects a LauncherFragment to the views of an inflated layout and later lets go of them. The
 * constructor looks up each required id in the source view and stores the result in a field of the
 * fragment. unbind clears every one of those fields and drops the fragment reference. The two
 * calls form a pair: construct once after the layout exists, then unbind once, because a second
 * unbind throws.
 */
package calculator.andromobailapps.vault.hide.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LauncherFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that the bindings
   * were already cleared.
   */
  private LauncherFragment target;

  public LauncherFragment_ViewBinding(LauncherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error, so every id here must be present in the
    // inflated layout.
    target.about = Utils.findRequiredViewAsType(source, R.id.about_fun, "field 'about'", CardView.class);
    target.allfiles = Utils.findRequiredViewAsType(source, R.id.arc_allfiles, "field 'allfiles'", ImageView.class);
    target.audios = Utils.findRequiredViewAsType(source, R.id.arc_audios, "field 'audios'", ImageView.class);
    target.breaksIn = Utils.findRequiredViewAsType(source, R.id.breaks_in_fun, "field 'breaksIn'", CardView.class);
    target.browser = Utils.findRequiredViewAsType(source, R.id.browser_fun, "field 'browser'", CardView.class);
    target.cameraFun = Utils.findRequiredViewAsType(source, R.id.camera_fun, "field 'cameraFun'", CardView.class);
    target.document = Utils.findRequiredViewAsType(source, R.id.arc_document, "field 'document'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download_fun, "field 'download'", CardView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_fun, "field 'fab'", FloatingActionButton.class);
    target.fileManager = Utils.findRequiredViewAsType(source, R.id.file_manager_fun, "field 'fileManager'", CardView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery_fun, "field 'gallery'", CardView.class);
    target.lnOptions = Utils.findRequiredViewAsType(source, R.id.ln_options, "field 'lnOptions'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.container, "field 'main'", RelativeLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note_fun, "field 'note'", CardView.class);
    target.pics = Utils.findRequiredViewAsType(source, R.id.arc_pictures, "field 'pics'", ImageView.class);
    target.recycleBin = Utils.findRequiredViewAsType(source, R.id.recycle_bin_fun, "field 'recycleBin'", CardView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", CardView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings_fun, "field 'settings'", CardView.class);
    // The takePic field is bound to the center_item id, not to an id that shares its name.
    target.takePic = Utils.findRequiredViewAsType(source, R.id.center_item, "field 'takePic'", ImageView.class);
    target.vault = Utils.findRequiredViewAsType(source, R.id.vault_fun, "field 'vault'", CardView.class);
    target.videos = Utils.findRequiredViewAsType(source, R.id.arc_videos, "field 'videos'", ImageView.class);
    target.videosFun = Utils.findRequiredViewAsType(source, R.id.videos_fun, "field 'videosFun'", CardView.class);
    // viewOptions is fetched as a plain View, so only its presence is checked, not its class.
    target.viewOptions = Utils.findRequiredView(source, R.id.view_options, "field 'viewOptions'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member is set to null.
    LauncherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above instead of
    // touching the fragment again.
    this.target = null;

    target.about = null;
    target.allfiles = null;
    target.audios = null;
    target.breaksIn = null;
    target.browser = null;
    target.cameraFun = null;
    target.document = null;
    target.download = null;
    target.fab = null;
    target.fileManager = null;
    target.gallery = null;
    target.lnOptions = null;
    target.main = null;
    target.note = null;
    target.pics = null;
    target.recycleBin = null;
    target.search = null;
    target.settings = null;
    target.takePic = null;
    target.vault = null;
    target.videos = null;
    target.videosFun = null;
    target.viewOptions = null;
  }
}
