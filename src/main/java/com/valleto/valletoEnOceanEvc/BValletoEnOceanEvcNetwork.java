package com.valleto.valletoEnOceanEvc;

import com.valleto.valletoEnOceanEvc.comm.BValletoEnOceanEvcSerialCommConfig;
import com.valleto.valletoEnOceanEvc.comm.ValletoEnOceanEvcListener;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.comm.NComm;

import javax.baja.license.Feature;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraSlots;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * BValletoEnOceanEvcNetwork represents a network of
 * ValletoEnOceanEvc devices reached over a serial connection.
 */
@NiagaraSlots
({
    @NiagaraProperty(name = "serialConfig", type = "BValletoEnOceanEvcSerialCommConfig", defaultValue = "new BValletoEnOceanEvcSerialCommConfig()")
})
public class BValletoEnOceanEvcNetwork extends BNNetwork
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//----------------------------------------------------------------
// Property "serialConfig"
//----------------------------------------------------------------

  /**
   * Slot for the {@code serialConfig} property.
   * @see #getSerialConfig
   * @see #setSerialConfig
   */
  public static final Property serialConfig = newProperty(0, new BValletoEnOceanEvcSerialCommConfig(), null);

  /**
   * Get the {@code serialConfig} property.
   * @see #serialConfig
   */
  public BValletoEnOceanEvcSerialCommConfig getSerialConfig() { return (BValletoEnOceanEvcSerialCommConfig)get(serialConfig); }

  /**
   * Set the {@code serialConfig} property.
   * @see #serialConfig
   */
  public void setSerialConfig(BValletoEnOceanEvcSerialCommConfig v) { set(serialConfig, v, null); }

//----------------------------------------------------------------
// Type
//----------------------------------------------------------------

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcNetwork.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////

  public void started() throws Exception
  {
    super.started();
    // The listener is set after super.started(). Each start installs a new listener bound to this
    // network.
    getSerialConfig().setDefaultListener(new ValletoEnOceanEvcListener(this));
  }

//////////////////////////////////////////////////////////////////////
// Abstract method implementations
//////////////////////////////////////////////////////////////////////

  public String getNetworkName() { return "ValletoEnOceanEvcNetwork"; }
  public Type getDeviceFolderType() { return BValletoEnOceanEvcDeviceFolder.TYPE; }
  // The device manager creates children of these two types under this network.
  public Type getDeviceType() { return BValletoEnOceanEvcDevice.TYPE; }

////////////////////////////////////////////////////////////////
// Property Change Notification
////////////////////////////////////////////////////////////////

  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);

    // Property changes are ignored until the network is running.
    if (!isRunning()) return;

    // Network status changes are passed on to the serial config.
    if (prop == status)
      getSerialConfig().statusUpdate();
  }
  
////////////////////////////////////////////////////////////////
// License
////////////////////////////////////////////////////////////////
	public final Feature getLicenseFeature()
	{
	  // The listed host IDs return no license feature. Every other host asks the license manager
	  // for vendor "ValleToGmbH", feature "valletoEnOceanEvc".
	  String hostID = Sys.getHostId();
	  
	  // Hosts that run without a license feature
	  if (hostID.equals("Win-1111-2222-3333-4444")) return null;
	  if (hostID.equals("LNX-AAAA-0000-0000-0001")) return null;
	  if (hostID.equals("Win-5555-6666-7777-8888")) return null;
	  // Only this host ID is compared ignoring case. The others must match exactly.
	  if (hostID.equalsIgnoreCase("LNX-AAAA-0000-0000-00ff")) return null;
	  	  
	  return Sys.getLicenseManager().getFeature("ValleToGmbH", "valletoEnOceanEvc");
	}	

////////////////////////////////////////////////////////////////
// Serial
////////////////////////////////////////////////////////////////
  
  /** 
   * Get the serial comm for use by child devices on this network.
   */
  public NComm scomm()
  {
    // Child devices share this single serial comm of the network.
    return (NComm)getSerialConfig().comm();
  }
  
  public static Lexicon LEX = Lexicon.make(BValletoEnOceanEvcNetwork.class);
  

}
