/*
 * Holds references to a settings layout's container, two rows, three CustomSwitch views and a
 * label, all passed in by a subclass constructor. It passes 0 local field slots and declares no
 * binding variables, so it keeps no observed state. It also stores no data of its own beyond these
 * final view fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ar.privivik.anime.drawsketch.picture.paper.base.viewcustom.CustomSwitch;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

  public SwitchSettingsBinding(Object _carrier, View _root, FrameLayout container, RelativeLayout firstRow, RelativeLayout secondRow, CustomSwitch notificationSwitch, CustomSwitch cameraSwitch, CustomSwitch storageSwitch, AppCompatTextView label) {
    super(_carrier, _root, 0);
    this.container = container;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.notificationSwitch = notificationSwitch;
    this.cameraSwitch = cameraSwitch;
    this.storageSwitch = storageSwitch;
    this.label = label;
  }

  public final FrameLayout container;

  public final RelativeLayout firstRow;

  public final RelativeLayout secondRow;

  public final CustomSwitch notificationSwitch;

  public final CustomSwitch cameraSwitch;

  public final CustomSwitch storageSwitch;

  public final AppCompatTextView label;
}
