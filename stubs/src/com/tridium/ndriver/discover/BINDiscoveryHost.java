// Stand-in for com.tridium.ndriver.discover.BINDiscoveryHost of the Niagara framework: what the
// point manager's discovery calls.
package com.tridium.ndriver.discover;

import javax.baja.naming.BOrd;

public interface BINDiscoveryHost
{
  BNDiscoveryPreferences getDiscoveryPreferences();
  BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs) throws Exception;
  BOrd submitDiscoveryJob(BNDiscoveryPreferences prefs);
}
