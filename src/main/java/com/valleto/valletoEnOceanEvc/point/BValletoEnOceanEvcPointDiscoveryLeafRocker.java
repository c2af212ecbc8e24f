/*
 * Discovery leaf for rocker points. init fills the leaf from a discovered entry. When the user
 * adds it, updateTarget attaches a new rocker proxy extension to the chosen control point.
 * isExisting matches existing points against the leaf by rocker type. The rocker type stored by
 * init is the single value that ties a leaf to its proxy extension.
 */
package com.valleto.valletoEnOceanEvc.point;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 	This class represents a point discovery leaf.

 */
@NiagaraProperty(
		name = "rockerType",
		type = "int",
		defaultValue = "0",
		flags = Flags.HIDDEN|Flags.READONLY
		)
public class BValletoEnOceanEvcPointDiscoveryLeafRocker extends BValletoEnOceanEvcPointDiscoveryLeaf
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointDiscoveryLeafRocker(1926723111)1.0$ @*/

    //region Property "rockerType"

    /**
     * Slot for the {@code rockerType} property.
     * @see #getRockerType
     * @see #setRockerType
     */
    public static final Property rockerType = newProperty(Flags.HIDDEN | Flags.READONLY, 0, null);
    
    /**
     * Get the {@code rockerType} property.
     * @see #rockerType
     */
    public int getRockerType() { return getInt(rockerType); }
    
    /**
     * Set the {@code rockerType} property.
     * @see #rockerType
     */
    public void setRockerType(int v) { setInt(rockerType, v, null); }

    //endregion Property "rockerType"

    //region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPointDiscoveryLeafRocker.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    public BValletoEnOceanEvcPointDiscoveryLeafRocker()
    {
    }

    /**
     * The devType argument is stored as the rockerType property; it is not passed to
     * setDeviceType. Only BP_TYPE and BW_TYPE give the leaf a boolean status value.
     */
    public void init(int types, int address, int devType,String discoveryName)
    {
        
        setTypeInfos(types);
        // boolean point types
        if(types == BP_TYPE  ||  types == BW_TYPE)
            setStatusValue(new BStatusBoolean());
        
        setRockerType(devType);
        setAddress(address);
        setDiscoveryName(discoveryName);

    }

    @Override
    public void updateTarget(BComponent target)
    {
        // The target must be a BControlPoint. Unlike isExisting, this method does not check the
        // type first, so any other component fails the cast.
        BControlPoint cp = (BControlPoint) target;

        // Each call builds a fresh extension, which replaces whatever proxy extension the point
        // already had.
        BValletoEnOceanEvcProxyExtRocker pext = new BValletoEnOceanEvcProxyExtRocker();

        pext.setRockerType(getRockerType());
        pext.setDescription(getDiscoveryName());
        pext.setGatewayAddress(getAddress());
        // The device type here is read from the leaf itself. The rockerType passed to init does
        // not feed into it.
        pext.setDeviceType(getDeviceType());
        cp.setProxyExt(pext);
        // The new point starts out holding the leaf's current value.
        cp.getStatusValue().setValueValue(getStatusValue().getValueValue());
    }


    @Override
    public boolean isExisting(BComponent target)
    {
        if( !(target instanceof BControlPoint) )
            return false;

        BControlPoint cp = (BControlPoint) target;
        // A point with any other kind of proxy extension, or with none, never counts as existing.
        if( !(cp.getProxyExt() instanceof BValletoEnOceanEvcProxyExtRocker) )
            return false;
        BValletoEnOceanEvcProxyExtRocker pext = (BValletoEnOceanEvcProxyExtRocker) cp.getProxyExt();

        // The match uses rocker type alone; address and description are not compared. For example,
        // a leaf with rocker type 3 matches every point whose rocker proxy also has type 3.
        return pext.getRockerType() == getRockerType();
    }
}
