/*
 * Point discovery preferences whose one role here is to name the leaf type used for discovered
 * points. All other behaviour comes from BNDiscoveryPreferences.
 */
package com.valleto.valletoEnOceanEvc.point;

import com.tridium.ndriver.discover.BNDiscoveryPreferences;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BValletoEnOceanEvcPointDiscoveryPreferences extends BNDiscoveryPreferences
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointDiscoveryPreferences(1573133976)1.0$ @*/

    //region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPointDiscoveryPreferences.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * Constructor.
     */
    public BValletoEnOceanEvcPointDiscoveryPreferences()
    {
    }

    @Override
    public Type getDiscoveryLeafType()
    {
        // This returns the base leaf type, not a subclass such as the rocker or gateway leaf.
        return BValletoEnOceanEvcPointDiscoveryLeaf.TYPE;
    }
}
