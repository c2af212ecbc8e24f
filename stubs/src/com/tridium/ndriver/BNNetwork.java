// Stand-in for com.tridium.ndriver.BNNetwork of the Niagara framework: a network with a worker
// thread for posted work and serial comm settings opened with the network's status.
package com.tridium.ndriver;

import com.tridium.ndriver.datatypes.BSerialCommConfig;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.Property;

public abstract class BNNetwork extends BDeviceNetwork
{
  private ExecutorService worker;

  public void started() throws Exception
  {
    super.started();
    for (Property p : getPropertiesArray())
      if (get(p) instanceof BSerialCommConfig) ((BSerialCommConfig)get(p)).statusUpdate();
  }

  /** Runs work on the network's worker thread, in the order it was posted. */
  public synchronized void postAsync(Runnable r)
  {
    if (worker == null)
      worker = Executors.newSingleThreadExecutor(t -> {
        Thread th = new Thread(t, getName() + " worker");
        th.setDaemon(true);
        return th;
      });
    worker.execute(r);
  }
}
