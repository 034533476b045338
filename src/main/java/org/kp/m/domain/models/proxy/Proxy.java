/*
 * Holds one proxy entry: ids, type, name, relation, date range, status, age and plan information.
 * It can be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order, and CREATOR routes unparceling
 * through that constructor. ProxyList stores these objects: it uses isSelf and isYourName to
 * filter and find entries, and its containsProxy relies on equals here.
 */
package org.kp.m.domain.models.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Proxy implements Parcelable
{
    /**
     * Android calls this to rebuild Proxy objects from a Parcel and to size arrays of them; both
     * methods simply delegate.
     */
    public static final Creator<Proxy> CREATOR = new Creator<Proxy>() {
        @Override
        public Proxy createFromParcel(Parcel in) {
            return new Proxy(in);
        }

        @Override
        public Proxy[] newArray(int size) {
            return new Proxy[size];
        }
    };

    public String getAge() {
        return age;
    }

    /**
     * Stored as text; it is kept in the Parcel and in equals and hashCode.
     */
    public String age;

    public String getProxyId()
    {
        return proxyId;
    }

    public void setProxyId( String proxyId )
    {
        this.proxyId = proxyId;
    }

    public String getRelation()
    {
        return relation;
    }

    public void setRelation( String relation )
    {
        this.relation = relation;
    }

    public String getFromDate()
    {
        return fromDate;
    }

    public String getToDate()
    {
        return toDate;
    }

    public String getType() {
        return type;
    }

    public void setType( String type ) {
        this.type = type;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus( String status )
    {
        this.status = status;
    }

    public String getDeploymentDescriptor()
    {
        return deploymentDescriptor;
    }

    public void setDeploymentDescriptor( String deploymentDescriptor )
    {
        this.deploymentDescriptor = deploymentDescriptor;
    }

    public String getRelationshipId()
    {
        return relationshipId;
    }

    public void setRelationshipId( String relationshipId )
    {
        this.relationshipId = relationshipId;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public boolean isSelf() {
        // Compares relation case-insensitively with ADULT_SELF, so "adult_self" gives true. A null
        // relation throws NullPointerException before any comparison.
        if ( getRelation().toUpperCase( Locale.getDefault() ).equals( "ADULT_SELF" ) )
            return true;
        return false;
    }

    public boolean isYourName( String name ) {
        // Matches either the plain name or the name with the "\n (You)" suffix. For a name of
        // Alex, both "Alex" and "Alex\n (You)" return true. Null input returns false.
        if ( name != null && name.equals( this.name ) )
            return true;

        if ( name != null && name.equals( this.name + "\n (You)" ) )
            return true;

        return false;
    }

    public boolean isTeen() {
        // Defers entirely to ProxyRelation.TEEN, passing the raw relation string.
        return ProxyRelation.TEEN.isRelated ( relation );
    }

    public String proxyId;
    public String type;
    public String relationshipId;
    public String name;
    public String relation;
    public String fromDate;
    public String toDate;
    public String status;
    public String deploymentDescriptor;
    /**
     * Written to and read from the Parcel but absent from equals, hashCode, toString and the field
     * constructor. It is set only by direct assignment or by unparceling.
     */
    public String auxiliaryText;

    /**
     * Raw List; getPlanInfos and setPlanInfos treat it as List<ProxyPlanInformation> without a
     * check. It is not part of equals or hashCode.
     */
    public List planInfos = null;				// list of plan information for this proxy

    public String wprInternalId;

    public List<ProxyPlanInformation> getPlanInfos()
    {
        return planInfos;
    }
    
    public void setPlanInfos(List<ProxyPlanInformation> planInfos)
    {
        this.planInfos = planInfos;
    }

    public String getWprInternalId()
    {
        return wprInternalId;
    }

    public void setWprInternalId(String wprInternalId)
    {
        this.wprInternalId = wprInternalId;
    }
    
    public Proxy()
    {
    	
    }
    
	/**
	 * Sets every field except auxiliaryText and planInfos, which stay null; the internalId
	 * argument fills wprInternalId.
	 */
	public Proxy( String proxyId, String type, String relationshipId, String name, String relation, String fromDate,
			String toDate, String status, String deploymentDescriptor, String age, String internalId )
	{

		this.proxyId = proxyId;
		this.type = type;
		this.relationshipId = relationshipId;
		this.name = name;
		this.relation = relation;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.status = status;
		this.deploymentDescriptor = deploymentDescriptor;
		this.age = age;
		this.wprInternalId = internalId;
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding or moving a field in one method
	 * without the other shifts every later value.
	 */
	public Proxy(Parcel in) {
        proxyId = in.readString();
        type = in.readString();
        relationshipId = in.readString();
        name = in.readString();
        relation = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        status = in.readString();
        deploymentDescriptor = in.readString();
        auxiliaryText = in.readString();
        age = in.readString();
        // A fresh ArrayList is filled by readList using ProxyPlanInformation's class loader so
        // that its elements can be recreated. This leaves planInfos non-null after unparceling.
        planInfos = new ArrayList();
        in.readList(planInfos, ProxyPlanInformation.class.getClassLoader());
        wprInternalId = in.readString();
	}

	@Override
	public int describeContents() {
		// Zero means the Parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(proxyId);
		dest.writeString(type);
		dest.writeString(relationshipId);
		dest.writeString(name);
		dest.writeString(relation);
		dest.writeString(fromDate);
		dest.writeString(toDate);
		dest.writeString(status);
		dest.writeString(deploymentDescriptor);
		dest.writeString(auxiliaryText);
		dest.writeString(age);
		// writeList writes each element, so plan entries must themselves be types a Parcel can
		// hold.
		dest.writeList(planInfos);
		dest.writeString(wprInternalId);
	}

    @Override
    public String toString()
    {

        StringBuilder builder = new StringBuilder();

        // Writes one labeled line per field, each ending in a newline; relation and auxiliaryText
        // are not shown.
        builder.append( "Name: " ).append( getName() ).append( "\n" );
        builder.append( "Id: " ).append( getProxyId() ).append( "\n" );
        builder.append( "RelId: " ).append( getRelationshipId() ).append( "\n" );
        builder.append( "Type: " ).append( getType() ).append( "\n" );
        builder.append( "From: " ).append( getFromDate() ).append( "\n" );
        builder.append( "To: " ).append( getToDate() ).append( "\n" );
        builder.append( "Status: " ).append( getStatus() ).append( "\n" );
        builder.append( "DeploymentDescriptor: " ).append( getDeploymentDescriptor() ).append( "\n" );
        builder.append( "PlanInfos: " ).append( getPlanInfos() ).append( "\n" );
        builder.append( "age: " ).append( getAge() ).append( "\n" );
        builder.append( "WprInternal: " ).append( getWprInternalId() ).append( "\n" );

        return builder.toString();
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o )
            return true;
        if ( o == null || getClass() != o.getClass() )
            return false;

        Proxy proxy = (Proxy) o;

        // Each String field is compared null-safely: both null matches, and one null fails.
        // planInfos and auxiliaryText are ignored.
        if ( proxyId != null ? !proxyId.equals( proxy.proxyId ) : proxy.proxyId != null )
            return false;
        if ( type != null ? !type.equals( proxy.type ) : proxy.type != null )
            return false;
        if ( relationshipId != null ? !relationshipId.equals( proxy.relationshipId ) : proxy.relationshipId != null )
            return false;
        if ( name != null ? !name.equals( proxy.name ) : proxy.name != null )
            return false;
        if ( relation != null ? !relation.equals( proxy.relation ) : proxy.relation != null )
            return false;
        if ( fromDate != null ? !fromDate.equals( proxy.fromDate ) : proxy.fromDate != null )
            return false;
        if ( toDate != null ? !toDate.equals( proxy.toDate ) : proxy.toDate != null )
            return false;
        if ( status != null ? !status.equals( proxy.status ) : proxy.status != null )
            return false;
        if ( age != null ? !age.equals( proxy.age ) : proxy.age != null )
            return false;
        if ( wprInternalId != null ? !wprInternalId.equals( proxy.wprInternalId ) : proxy.wprInternalId != null )
            return false;
        return deploymentDescriptor != null
                ? deploymentDescriptor.equals( proxy.deploymentDescriptor )
                : proxy.deploymentDescriptor == null;
    }

    @Override
    public int hashCode() {
        // Combines the same eleven fields that equals checks, using the 31 multiplier, so equal
        // proxies hash alike. The field order here differs from equals, which only affects the
        // hash value.
        int result = proxyId != null ? proxyId.hashCode() : 0;
        result = 31 * result + ( this.type != null ? this.type.hashCode() : 0 );
        result = 31 * result + ( relationshipId != null ? relationshipId.hashCode() : 0 );
        result = 31 * result + ( name != null ? name.hashCode() : 0 );
        result = 31 * result + ( relation != null ? relation.hashCode() : 0 );
        result = 31 * result + ( fromDate != null ? fromDate.hashCode() : 0 );
        result = 31 * result + ( toDate != null ? toDate.hashCode() : 0 );
        result = 31 * result + ( status != null ? status.hashCode() : 0 );
        result = 31 * result + ( age != null ? age.hashCode() : 0 );
        result = 31 * result + ( deploymentDescriptor != null ? deploymentDescriptor.hashCode() : 0 );
        result = 31 * result + ( wprInternalId != null ? wprInternalId.hashCode() : 0 );
        return result;
    }

    
}
