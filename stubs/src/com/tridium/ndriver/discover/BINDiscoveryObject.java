// Stand-in for com.tridium.ndriver.discover.BINDiscoveryObject of the Niagara framework: a
// discovered object the point manager can add to the station.
package com.tridium.ndriver.discover;

import javax.baja.registry.TypeInfo;
import javax.baja.sys.BComponent;

public interface BINDiscoveryObject
{
  TypeInfo[] getValidDatabaseTypes();
  void updateTarget(BComponent target);
  boolean isExisting(BComponent target);
}
