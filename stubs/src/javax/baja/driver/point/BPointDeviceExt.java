// Stand-in for javax.baja.driver.point.BPointDeviceExt of the Niagara framework: the points
// extension of a device.
package javax.baja.driver.point;

import java.util.ArrayList;
import java.util.List;
import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BPointDeviceExt extends BComponent
{
  public abstract Type getDeviceType();
  public abstract Type getPointFolderType();
  public abstract Type getProxyExtType();

  public BDevice getDevice() { return ancestor(BDevice.class); }
  public BDeviceNetwork getNetwork() { return ancestor(BDeviceNetwork.class); }

  /** Every control point below this extension, through point folders. */
  public BControlPoint[] getPoints()
  {
    List<BControlPoint> l = new ArrayList<>();
    collect(this, l);
    return l.toArray(new BControlPoint[0]);
  }

  private static void collect(BComponent c, List<BControlPoint> l)
  {
    for (Property p : c.getPropertiesArray())
    {
      Object v = c.get(p);
      if (v instanceof BControlPoint) l.add((BControlPoint)v);
      else if (v instanceof BPointFolder) collect((BComponent)v, l);
    }
  }
}
