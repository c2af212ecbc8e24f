package com.valleto.valletoEnOceanEvc;

import com.tridium.ndriver.BNDeviceFolder;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BValletoEnOceanEvcDeviceFolder represents a group of 
 * ValletoEnOceanEvcDevices. 
 */
public class BValletoEnOceanEvcDeviceFolder
  extends BNDeviceFolder
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//----------------------------------------------------------------
// Type
//----------------------------------------------------------------
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcDeviceFolder.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  /** 
   * Get the ValletoEnOceanEvc network this folder belongs
   * too.
   */
  public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork()
  {
    // The cast only holds while the owning network is a BValletoEnOceanEvcNetwork.
    return (BValletoEnOceanEvcNetwork)getNetwork();
  }
  
  public boolean isParentLegal(BComponent parent)
  {
    // A folder may sit under the network or inside another folder, which allows nested device
    // groups.
    return (parent instanceof BValletoEnOceanEvcNetwork) ||
           (parent instanceof BValletoEnOceanEvcDeviceFolder);
  }

}
