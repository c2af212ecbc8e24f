// Stand-in for javax.baja.driver.point.BPointFolder of the Niagara framework.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;

public abstract class BPointFolder extends BComponent
{
  public BDevice getDevice() { return ancestor(BDevice.class); }
  public BDeviceNetwork getNetwork() { return ancestor(BDeviceNetwork.class); }
}
