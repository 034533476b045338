package org.kp.m.configuration.environment

enum class PexipQaOptions(override val title: String, override val id: Int, override val isDefault: Boolean = false) :
  EnvironmentOption {
  QA_DEFAULT("qa", id = 1 , isDefault = true),
  QA1("qa1" , id = 2),
  QA_REL("qa-rel", id = 3);

  /**
   * The entries repeat these literals: an enum entry cannot read its own companion while the
   * enum is being initialised.
   */
  companion object {
    const val QA_DEFAULT_TITLE = "qa"
    const val QA_REL_TITLE = "qa-rel"
    const val QA1_TITLE = "qa1"
  }
}
