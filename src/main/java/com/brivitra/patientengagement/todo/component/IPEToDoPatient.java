package com.brivitra.patientengagement.todo.component;

import com.brivitra.patientengagement.core.session.Patient2;

/**
 * A patient whose to-do items the to-do component can show (the library's patient accesses).
 */
public interface IPEToDoPatient extends Patient2 {
}
