/*
 * Gives position-indexed access to SubSection items, with a size, a click handler by position and
 * a teardown hook.
 */
package org.kp.m.login.presentation.presenter;

import org.kp.m.login.data.model.SubSection;

public interface SubSectionPresenter2 {

  SubSection getSubSection(int position);

  int getSize();

  void onClickSubSection(int position);

  void onDestroy();
}
