/*
 * Checks the gateway's configuration traffic against EvcGateway: reading ids, firmware and modes,
 * writing the configuration back, switching the gateway address, teaching and deleting filter
 * channels, and ping. The sent helpers scan EvcGateway's recorded request frames for a command
 * byte. started gives other tests a gateway that has finished its first read of the chip id.
 */
package com.valleto.valletoEnOceanEvc;

import static com.valleto.valletoEnOceanEvc.TestStation.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import evc.EvcGateway;
import java.util.concurrent.CountDownLatch;
import javax.baja.status.BStatus;
import javax.baja.sys.BString;
import org.junit.jupiter.api.Test;

/** The gateway's configuration, filter channels and ping, against the gateway stand-in. */
class GatewayTest
{
  private static boolean sent(EvcGateway evc, int cmdB) { return sent(evc, cmdB, -1); }

  /** Whether the gateway got a command (with this first body byte, unless -1). */
  private static boolean sent(EvcGateway evc, int cmdB, int body)
  {
    synchronized (evc.requests)
    {
      // A request matches when byte 2 is 0xFF and byte 3 is the command, and also byte 4 when body
      // is not negative. The list's monitor is held while scanning, the same lock taken on the
      // second EvcGateway in newGatewayAddressIsReadAndWritten.
      return evc.requests.stream().anyMatch(f -> f[2] == 0xFF && f[3] == cmdB && (body < 0 || f[4] == body));
    }
  }

  /** A gateway added to a running station, once it has read the stand-in's configuration. */
  static BValletoEnOceanEvcGateway started(TestStation t) throws Exception
  {
    t.startAndOpen();
    BValletoEnOceanEvcGateway g = t.gateway();
    // The chip id 01:8A:2B:3C shows as unpadded lowercase hex, so a matching string means the
    // first configuration read is done.
    waitFor("the first read", () -> g.getEnOceanChipId().equals("1:8a:2b:3c"));
    return g;
  }

  @Test
  void startCreatesTheChannelSlotsReadsTheConfigurationAndWritesItWhenItDiffers() throws Exception
  {
    TestStation t = new TestStation().startAndOpen();
    BValletoEnOceanEvcGateway g = new BValletoEnOceanEvcGateway();
    g.setRepeatMode(true);
    t.network.add("gateway", g);
    // Slots exist as soon as the gateway is added, filterChannel0 to 63 and channelData0 to 127,
    // all empty; there is no filterChannel64.
    assertEquals("", g.get("filterChannel63").toString());
    assertEquals("", g.get("channelData127").toString());
    assertNull(g.get("filterChannel64"));
    waitFor("chip id", () -> g.getEnOceanChipId().equals("1:8a:2b:3c"));
    // Repeat mode is set before the add, so the configuration read finds a difference and the
    // gateway writes with command 0xFF; the commands 0xF9, 0xF8 and 0xF7 are also expected among
    // the requests.
    waitFor("write config", () -> sent(t.evc, 0xFF));
    assertTrue(sent(t.evc, 0xF9) && sent(t.evc, 0xF8) && sent(t.evc, 0xF7));
    waitFor("the station's repeat mode kept", () -> g.getRepeatMode() && t.evc.repeatMode == 0xFF);
  }

  @Test
  void getGatewayConfigurationReadsIdsFirmwareAndModes() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    t.evc.baseId = new int[] { 0xFF, 0x81, 0x00, 0x80 };
    t.evc.firmware = new int[] { 3, 4, 5 };
    // The bytes map onto the flags unevenly: filter mode 0x00 reads as on, repeat and
    // compatibility mode 0xFF read as on, and optional data 0x00 reads as off.
    t.evc.filterMode = 0x00;
    t.evc.repeatMode = 0xFF;
    t.evc.optionalData = 0x00;
    t.evc.compatibilityMode = 0xFF;
    g.getGatewayConfiguration();
    // The wait is on optional data turning off; the other values are checked once it has.
    waitFor("optional data off", () -> !g.getOptionalData());
    assertEquals("ff:81:0:80", g.getEnOceanBaseId());
    assertEquals("3.4.5", g.getFirmwareVersion());
    assertTrue(g.getFilterMode());
    assertTrue(g.getRepeatMode());
    assertTrue(g.getCompatibilityMode());
  }

  @Test
  void configurationIsWrittenOnActionAndOnModeChanges() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    g.setRepeatMode(true);
    waitFor("repeat 3x", () -> t.evc.repeatMode == 0xFF);
    g.setFilterMode(true);
    // Turning filter mode on writes 0x00 to EvcGateway, the inverse of repeat mode, where on is
    // 0xFF.
    waitFor("filter on", () -> t.evc.filterMode == 0x00);
    g.setOptionalData(false);
    g.setGatewayConfiguration();
    // The action's write leaves the repeat and filter values set earlier in place.
    waitFor("optional data off", () -> t.evc.optionalData == 0x00);
    assertEquals(0xFF, t.evc.repeatMode);
    assertEquals(0x00, t.evc.filterMode);
  }

  @Test
  void newGatewayAddressIsReadAndWritten() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    EvcGateway second = new EvcGateway(t.port, 1);
    second.chipId = new int[] { 1, 2, 3, 0x44 };
    second.repeatMode = 0xFF;
    // The worker waits until both are posted, as it would behind a real serial line.
    CountDownLatch hold = new CountDownLatch(1);
    t.network.postAsync(() -> { try { hold.await(); } catch (InterruptedException e) { } });
    g.setGatewayAddress(1);
    // Releasing the latch only after setGatewayAddress lets the queued read and write run against
    // address 1.
    hold.countDown();
    waitFor("read from address 1", () -> g.getEnOceanChipId().equals("1:2:3:44"));
    waitFor("write to address 1", () -> sent(second, 0xFF));
    synchronized (second.requests)
    {
      int[] write = second.requests.stream().filter(f -> f[3] == 0xFF).findFirst().get();
      // Byte 5 of the write is the repeat mode sent: 0x00, although the second EvcGateway reported
      // 0xFF.
      assertEquals(0x00, write[5], "the station's repeat mode, not the one read");
    }
  }

  @Test
  void filterChannelsTeachDeleteAndClearAll() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    g.set("filterChannel3", BString.make("A5:01:02:03:04"));
    g.set("filterChannel5", BString.make("F6:0A:0B:0C:0D"));
    waitFor("channel 5 taught", () -> t.evc.filterTable.containsKey(5));
    // A filter string is the org followed by four id bytes in hex, stored in EvcGateway's table as
    // five numbers.
    assertArrayEquals(new int[] { 0xA5, 1, 2, 3, 4 }, t.evc.filterTable.get(3));
    assertTrue(sent(t.evc, 0xFC), "a channel is deleted before it is taught");
    g.set("filterChannel3", BString.make(""));
    // An empty slot deletes that channel only, so channel 5 stays.
    waitFor("channel 3 deleted", () -> !t.evc.filterTable.containsKey(3));
    assertTrue(t.evc.filterTable.containsKey(5));
    g.deleteAllFilterChannels();
    // Deleting all sends 0xFC with body 0xFE, empties EvcGateway's table and also clears the
    // station's slots.
    waitFor("all deleted", () -> t.evc.filterTable.isEmpty() && sent(t.evc, 0xFC, 0xFE));
    assertEquals("", g.get("filterChannel5").toString());
  }

  @Test
  void pingIsOkOnAnAnswerAndFailsWithoutOne() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway answering = t.gateway();
    BValletoEnOceanEvcGateway silent = t.gateway();
    // No EvcGateway listens at address 9, so this gateway's ping gets no answer.
    silent.setGatewayAddress(9);
    t.startAndOpen();
    // The gateway is forced down first, so the ok that follows comes from the ping.
    answering.pingFail("before");
    answering.ping();
    assertEquals(BStatus.ok, answering.getStatus());
    silent.ping();
    assertTrue(silent.getStatus().isDown());
    assertFalse(silent.getFaultCause().isEmpty());
  }
}
