/*
 * Holds one department row read from an Android Cursor, or an empty department that is filled
 * through setters. When validCursor accepts the cursor, the cursor constructor reads id, category,
 * facility, name, departmentName and departmentDescription. It reads the address, hours, type and
 * flag columns only when full is true. setForFavorites later refreshes just name, facilityId and
 * id from a cursor that is still open. toString writes every field on its own line.
 */
package org.kp.m.commons.model;

import android.database.Cursor;

import org.kp.mdk.log.KaiserDeviceLog;

public class Department2 extends ValidatedCursor
{

  /**
   * All ids start at 0 and keep that value unless a cursor read or a setter replaces them.
   */
  public int id,
      categoryId,
      typeId,
      facilityId;
  public String name,
      street,
      city,
      state,
      zip,
      formattedHours;
  /**
   * These flags come from integer columns, and only a stored value of 1 becomes true, so a column
   * holding 2 yields false.
   */
  public boolean
    serviceInd,
    showInList;
  /**
   * Neither constructor assigns departmentName or departmentDescription, so both stay null unless
   * the cursor constructor reads them.
   */
  public String departmentName;

  public String getDepartmentDescription() {
    return departmentDescription;
  }

  public String departmentDescription;

  public Department2(Cursor cursor, boolean full) {
    id = 0;
    categoryId = 0;
    typeId = 0;
    facilityId = 0;
    name = null;
    street = null;
    city = null;
    state = null;
    zip = null;
    formattedHours = null;
    serviceInd = false;
    showInList = false;

    // If validCursor rejects the cursor, every field keeps the default assigned above and
    // setInvalidCursor records the failure.
    if ( validCursor(cursor) ) {
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
        this.categoryId = cursor.getInt(cursor.getColumnIndex("categoryId"));
        this.facilityId = cursor.getInt(cursor.getColumnIndex("facilityId"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));

        this.departmentName = cursor.getString(cursor.getColumnIndex("departmentName"));
        this.departmentDescription = cursor.getString(cursor.getColumnIndex("departmentDescription"));

        // With full false, street, city, state, zip and formattedHours stay null, typeId stays 0
        // and both flags stay false, so a query that selects fewer columns can still build the
        // object.
        if ( full )
        {
        		this.typeId = cursor.getInt(cursor.getColumnIndex("typeId"));
            this.street =  cursor.getString(cursor.getColumnIndex("street"));
            this.city = cursor.getString(cursor.getColumnIndex("city"));
            this.state = cursor.getString(cursor.getColumnIndex("state"));
            this.zip = cursor.getString(cursor.getColumnIndex("zip"));
            this.formattedHours = cursor.getString(cursor.getColumnIndex("formattedHours"));
            this.serviceInd = cursor.getInt(cursor.getColumnIndex("serviceInd")) == 1;
            this.typeId = cursor.getInt(cursor.getColumnIndex("typeId"));
            this.showInList = cursor.getInt(cursor.getColumnIndex("showInList")) == 1;
        }
    } else {
        setInvalidCursor();
    }
  }
  
  /**
   * Constructor for net-new Department objects.
   */
  public Department2() {
    super();
    this.id = 0;
    this.categoryId = 0;
    this.typeId = 0;
    this.facilityId = 0;
    this.name = null;
    this.street = null;
    this.city = null;
    this.state = null;
    this.zip = null;
    this.formattedHours = null;
    this.serviceInd = false;
    this.showInList = false;
  }

  public int getCategoryId()
  {
    return categoryId;
  }

  public String getCity()
  {
    return city;
  }

  public String getDepartmentName()
  {
    return departmentName;
  }

  public int getFacilityId()
  {
    return facilityId;
  }

  public String getFormattedHours()
  {
    return formattedHours;
  }

  public int getId()
  {
    return id;
  }

  public String getName()
  {
    return name;
  }

  public boolean getServiceInd()
  {
    return serviceInd;
  }

  public boolean getShowInList()
  {
    return showInList;
  }

  public String getState()
  {
    return state;
  }

  public String getStreet()
  {
    return street;
  }

  public int getTypeId()
  {
    return typeId;
  }

  public String getZIP()
  {
    return zip;
  }

  public void setCategoryId(int categoryId)
  {
    this.categoryId = categoryId;
  }

  /**
   * Only name, facilityId and id are overwritten, and every other field keeps its current value. A
   * null or closed cursor leaves the object unchanged and writes a warning to _log, so _log must
   * not be null in that case.
   */
  public void setForFavorites( Cursor cursor, KaiserDeviceLog _log )
  {

    if ( (cursor != null) && (!cursor.isClosed()) )
    {

        this.name =  cursor.getString(cursor.getColumnIndex("name"));
        this.facilityId = cursor.getInt(cursor.getColumnIndex("facilityId"));
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
    } else {
      _log.w("Department", "Cursor closed, async execution task is all whacked");
    }
  }

  public void setId(int id)
  {
    this.id = id;
  }

  @Override
  public String toString()
  {
    // Each line has the form "Label:value\n", and a null field prints as "null".
    StringBuffer departmentString = new StringBuffer();
    departmentString.append("ID:" + getId() + "\n");
    departmentString.append("CategoryId:" + getCategoryId() + "\n");
    departmentString.append("TypeId:" + getTypeId() + "\n");
    departmentString.append("FacilityId:" + getFacilityId() + "\n");
    departmentString.append("Name:" + getName() + "\n");
    departmentString.append("departmentName:" + getDepartmentName() + "\n");
    departmentString.append("Street:" + getStreet() + "\n");
    departmentString.append("City:" + getCity() + "\n");
    departmentString.append("State:" + getState() +  "\n");
    departmentString.append("ZIP:" + getZIP() +  "\n");
    departmentString.append("FormattedHours:" + getFormattedHours() +  "\n");
    departmentString.append("ServiceInd:" + getServiceInd() + "\n");
    departmentString.append("ShowInList:" + getShowInList() + "\n");
    departmentString.append("departmentDescription:" + getDepartmentDescription() + "\n");
    return departmentString.toString();
  }
}
