/*
 * Dagger component interface that exposes a QualtricsManager and is built by a builder that takes
 * the CoreComponent dependency.
 */
package org.kp.m.qualtrics.di;

import org.kp.m.core.di.CoreComponent;
import org.kp.m.qualtrics.QualtricsManager;

public interface QualtricsComponent {
  QualtricsManager providesQualtrics();

  interface QualtricsComponentBuilder {
    QualtricsComponent create(CoreComponent coreComponent);
  }
}
