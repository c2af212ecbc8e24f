// Stand-in for com.tridium.ndriver.point.BNPointDeviceExt of the Niagara framework: a points
// extension that discovers its device's points, also as a job.
package com.tridium.ndriver.point;

import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryJob;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.naming.BOrd;

public abstract class BNPointDeviceExt extends BPointDeviceExt
{
  public abstract BNDiscoveryPreferences getDiscoveryPreferences();

  public BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs) throws Exception
  {
    return new BINDiscoveryObject[0];
  }

  /** Runs the discovery as a job; the ord resolves to the job holding the discovered objects. */
  public BOrd doSubmitDiscoveryJob(BNDiscoveryPreferences prefs)
  {
    BNDiscoveryJob job = new BNDiscoveryJob(() -> getDiscoveryObjects(prefs));
    job.run();
    return BOrd.makeHandle(job);
  }
}
