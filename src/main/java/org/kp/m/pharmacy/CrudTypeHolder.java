/*
 * Holds a single CRUD type string, set at construction and read back.
 */
package org.kp.m.pharmacy;

public class CrudTypeHolder {
    public String crudType;

    public CrudTypeHolder(String crudType) {
        this.crudType = crudType;
    }

    public String getCrudType() {
        return this.crudType;
    }
}
