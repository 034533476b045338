/*
 * Holds the views of one care team row as final references supplied by a subclass: a name label, a
 * role label, a photo and the root constraint layout. It also has a public view-model field that
 * nothing in this class assigns.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;

public abstract class CareTeamItemBinding2 extends ViewDataBinding {

  public final TextView nameText;

  public final TextView roleText;

  public final ImageView photo;

  public final ConstraintLayout rootLayout;

  public CareTeamViewModel viewModel;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding before storing
   * the four views unchecked.
   */
  public CareTeamItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView nameText, TextView roleText, ImageView photo, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.roleText = roleText;
    this.photo = photo;
    this.rootLayout = rootLayout;
  }

}
