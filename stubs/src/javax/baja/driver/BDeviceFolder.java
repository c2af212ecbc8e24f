// Stand-in for javax.baja.driver.BDeviceFolder of the Niagara framework.
package javax.baja.driver;

import javax.baja.sys.BComponent;

public abstract class BDeviceFolder extends BComponent
{
  public BDeviceNetwork getNetwork() { return ancestor(BDeviceNetwork.class); }
}
