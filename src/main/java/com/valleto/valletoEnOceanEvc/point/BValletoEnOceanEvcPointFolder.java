package com.valleto.valletoEnOceanEvc.point;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcNetwork;
import com.tridium.ndriver.discover.BINDiscoveryHost;
import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;

import javax.baja.driver.point.BPointFolder;
import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
  This is the parent class of the ValletoEnOceanEvc discovery hierarchy.  This
  class provides a facade/hub in order to form the relationship with
  discovered points (BINDiscoveryHost).  All discovery calls from the user
  interface fly through this component.
*/

public class BValletoEnOceanEvcPointFolder extends BPointFolder implements BINDiscoveryHost
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointFolder(2317607552)1.0$ @*/

    //region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPointFolder.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * Get the driver's network of type BValletoEnOceanEvcNetwork.
     */
    public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork() { return (BValletoEnOceanEvcNetwork)getNetwork(); }

    /**
     * Get this device's driver device of type BValletoEnOceanEvcDevice.
     */
    public final BValletoEnOceanEvcDevice getValletoEnOceanEvcDevice() { return (BValletoEnOceanEvcDevice)getDevice(); }

    /**
     * Get the current discovery prefs of the local extension.
     */
    public BNDiscoveryPreferences getDiscoveryPreferences()
    {
        // Delegates to the device's points extension, so all folders share the one preference set
        // stored there.
        return getValletoEnOceanEvcDevice().getPoints().getDiscoveryPreferences();
    }

    /**
     * Get the BINDiscoveryObject items according to the supplied
     * discovery preferences object.  These points are remote points
     * that the user sees within the discovery hierarchy.
     */   
    public BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs)
        throws Exception
    {
        // Discovery always runs against the whole device's points extension, so every folder
        // returns the same objects, not only points of this folder.
        return getValletoEnOceanEvcDevice().getPoints().getDiscoveryObjects(prefs);
    }

    /**
     * Call this method once the user defines the available discovery points
     * to add the new components to the Nav tree.
     */
    public BOrd submitDiscoveryJob(BNDiscoveryPreferences prefs)
    {
        // The job is submitted by the device's points extension; the returned ord is whatever that
        // extension gives back.
        return getValletoEnOceanEvcDevice().getPoints().doSubmitDiscoveryJob(prefs);
    }
}
