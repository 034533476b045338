package com.brivitra.patientengagement.core.component;

/**
 * Adds no members to Component. It only lets implementers be told apart by type.
 */
public interface SupplementalComponent extends Component {

}
