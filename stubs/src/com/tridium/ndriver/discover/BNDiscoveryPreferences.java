// Stand-in for com.tridium.ndriver.discover.BNDiscoveryPreferences of the Niagara framework.
package com.tridium.ndriver.discover;

import javax.baja.sys.BStruct;
import javax.baja.sys.Type;

public abstract class BNDiscoveryPreferences extends BStruct
{
  public abstract Type getDiscoveryLeafType();
}
