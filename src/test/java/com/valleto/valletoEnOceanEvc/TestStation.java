package com.valleto.valletoEnOceanEvc;

import static org.junit.jupiter.api.Assertions.fail;

import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProfilesEnum;
import evc.EvcGateway;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import javax.baja.sys.BStation;

/**
 * A station holding a network whose serial port has an EVC gateway stand-in at address 0. The
 * network is refused its licence when the station starts, so tests open its serial comm
 * themselves.
 */
public class TestStation
{
  private static final AtomicInteger PORTS = new AtomicInteger();
  public final BStation station = new BStation();
  public final BValletoEnOceanEvcNetwork network = new BValletoEnOceanEvcNetwork();
  public final String port = "TEST" + PORTS.incrementAndGet();
  public final EvcGateway evc = new EvcGateway(port, 0);

  public TestStation()
  {
    network.getSerialConfig().setPortName(port);
    station.add("network", network);
  }

  /** Starts the station, then opens the serial comm behind the licence check. */
  public TestStation startAndOpen() throws Exception
  {
    station.start();
    network.scomm().start();
    return this;
  }

  public BValletoEnOceanEvcDevice device(String id, String profile)
  {
    BValletoEnOceanEvcDevice d = new BValletoEnOceanEvcDevice();
    d.setEnOceanId(id);
    d.setAvailableProfiles(BValletoEnOceanEvcProfilesEnum.make(profile));
    network.add("device?", d);
    return d;
  }

  public BValletoEnOceanEvcGateway gateway()
  {
    BValletoEnOceanEvcGateway g = new BValletoEnOceanEvcGateway();
    network.add("gateway?", g);
    return g;
  }

  /** Waits up to five seconds for the condition. */
  public static void waitFor(String what, BooleanSupplier condition)
  {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean())
    {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }

  /** Lets posted work and telegrams in flight settle. */
  public static void settle(int ms)
  {
    try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
  }
}
