// Stand-in for javax.baja.driver.BDeviceNetwork of the Niagara framework. At start the host asks
// the network for its licence feature; a non-null feature is checked with the licence manager,
// and a refusal puts the network in fault, not licensed.
package javax.baja.driver;

import java.util.ArrayList;
import java.util.List;
import javax.baja.license.Feature;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;

public abstract class BDeviceNetwork extends BComponent
{
  public static final Property status = newProperty(1, BStatus.ok, null);
  public static final Property faultCause = newProperty(1, "", null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  public String getFaultCause() { return getString(faultCause); }

  public Feature getLicenseFeature() { return null; }

  public void started() throws Exception
  {
    super.started();
    Feature feature = getLicenseFeature();
    if (feature == null) return;
    try
    {
      Sys.getLicenseManager().checkFeature(feature);
    }
    catch (Exception e)
    {
      setString(faultCause, "not licensed: " + e.getMessage(), null);
      setStatus(BStatus.fault);
    }
  }

  /** All devices below this network, through device folders. */
  public BDevice[] getDevices()
  {
    List<BDevice> l = new ArrayList<>();
    collect(this, l);
    return l.toArray(new BDevice[0]);
  }

  private static void collect(BComponent c, List<BDevice> l)
  {
    for (javax.baja.sys.Property p : c.getPropertiesArray())
    {
      Object v = c.get(p);
      if (v instanceof BDevice) l.add((BDevice)v);
      else if (v instanceof BDeviceFolder) collect((BComponent)v, l);
    }
  }
}
