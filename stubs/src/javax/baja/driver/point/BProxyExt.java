// Stand-in for javax.baja.driver.point.BProxyExt of the Niagara framework: ties a control point to
// the driver. readOk sets the point's out; a user's command becomes the write value and the host
// calls write(cx).
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BProxyExt extends BComponent
{
  public static final Property status = newProperty(1, BStatus.ok, null);
  public static final Property faultCause = newProperty(1, "", null);

  /**
   * A plain field here; Niagara keeps the write value as a property.
   */
  private BStatusValue writeValue;

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v, null); }

  public abstract Type getDeviceExtType();
  public abstract BReadWriteMode getMode();
  public abstract void readSubscribed(Context cx) throws Exception;
  public abstract void readUnsubscribed(Context cx) throws Exception;
  public abstract boolean write(Context cx) throws Exception;

  public BControlPoint getParentPoint() { return (BControlPoint)getParent(); }
  public BPointDeviceExt getDeviceExt() { return ancestor(BPointDeviceExt.class); }
  public BDevice getDevice() { return ancestor(BDevice.class); }
  public BDeviceNetwork getNetwork() { return ancestor(BDeviceNetwork.class); }

  public BStatusValue getWriteValue() { return writeValue; }

  public void commandWrite(BStatusValue v)
  {
    writeValue = v;
    // Calls write at once on the caller's thread, where Niagara queues the write for the driver.
    try { write(null); }
    catch (Exception e) { writeFail(String.valueOf(e)); }
  }

  public void readOk(BStatusValue v)
  {
    setStatus(BStatus.ok);
    getParentPoint().readValue(v);
  }

  public void writeOk(BStatusValue v) { writeReset(); }

  public void writeFail(String cause)
  {
    setStatus(BStatus.fault);
    setFaultCause(cause);
  }

  public void writeReset()
  {
    setStatus(BStatus.ok);
    setFaultCause("");
  }
}
