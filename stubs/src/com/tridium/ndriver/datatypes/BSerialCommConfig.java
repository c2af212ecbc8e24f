// Stand-in for com.tridium.ndriver.datatypes.BSerialCommConfig of the Niagara framework: serial
// settings of a network and the comm built from them. statusUpdate() opens the comm while the
// owning network's status is ok and closes it otherwise.
package com.tridium.ndriver.datatypes;

import com.tridium.ndriver.comm.ICommListener;
import com.tridium.ndriver.comm.IMessageFactory;
import com.tridium.ndriver.comm.NComm;
import com.tridium.ndriver.comm.NLinkMessageFactory;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public abstract class BSerialCommConfig extends BStruct
{
  public static final Property portName = newProperty(0, "", null);
  public static final Property receiveTimeout = newProperty(0, 1000, null);

  private NComm comm;

  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }
  public int getReceiveTimeout() { return getInt(receiveTimeout); }
  public void setReceiveTimeout(int v) { setInt(receiveTimeout, v, null); }

  protected abstract NLinkMessageFactory makeLinkMessageFactory();
  protected abstract IMessageFactory makeMessageFactory();

  public synchronized NComm comm()
  {
    if (comm == null) comm = new NComm(makeLinkMessageFactory(), makeMessageFactory());
    comm.setPort(getPortName(), getReceiveTimeout());
    return comm;
  }

  public void setDefaultListener(ICommListener l) { comm().setListener(l); }

  public void statusUpdate()
  {
    BDeviceNetwork net = ancestor(BDeviceNetwork.class);
    if (net != null && net.isRunning() && net.getStatus().isOk())
    {
      try { comm().start(); }
      catch (Exception e) { Logger.getLogger("ndriver.comm").log(Level.WARNING, "cannot open " + getPortName(), e); }
    }
    else comm().stop();
  }
}
