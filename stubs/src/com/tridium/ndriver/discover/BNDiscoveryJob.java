// Stand-in for com.tridium.ndriver.discover.BNDiscoveryJob of the Niagara framework: a job that
// runs a discovery and keeps what it found.
package com.tridium.ndriver.discover;

import java.util.concurrent.Callable;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNDiscoveryJob extends BComponent
{
  private final Callable<BINDiscoveryObject[]> discovery;
  private BINDiscoveryObject[] discovered = new BINDiscoveryObject[0];

  public BNDiscoveryJob(Callable<BINDiscoveryObject[]> discovery) { this.discovery = discovery; }

  public void run()
  {
    try { discovered = discovery.call(); }
    catch (Exception e) { throw new javax.baja.sys.BajaRuntimeException("discovery failed", e); }
  }

  public BINDiscoveryObject[] getDiscovered() { return discovered; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNDiscoveryJob.class);
}
