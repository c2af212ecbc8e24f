// Stand-in for javax.baja.driver.BDevice of the Niagara framework: status and the ping action.
package javax.baja.driver;

import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(1, BStatus.ok, null);
  public static final Property faultCause = newProperty(1, "", null);
  public static final Action ping = newAction(0, null);

  public void ping() { invoke(ping, null, null); }
  public abstract void doPing();
  public abstract Type getNetworkType();

  public BDeviceNetwork getNetwork() { return ancestor(BDeviceNetwork.class); }
  public String getFaultCause() { return getString(faultCause); }

  private BStatus status() { return (BStatus)get(status); }

  /**
   * No ping health record is kept, unlike Niagara's device health property.
   */
  public void pingOk()
  {
    set(status, BStatus.make(status().getBits() & ~BStatus.DOWN), null);
    setString(faultCause, "", null);
  }

  public void pingFail(String cause)
  {
    set(status, BStatus.make(status().getBits() | BStatus.DOWN), null);
    setString(faultCause, String.valueOf(cause), null);
  }

  public void configOk() { set(status, BStatus.make(status().getBits() & ~BStatus.FAULT), null); }
}
