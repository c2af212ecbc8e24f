/*
 * Checks the receive path. With its licence refused, the network keeps the serial comm closed.
 * With the comm opened by hand, a telegram from EvcGateway reaches the device whose id matches
 * byte for byte and sets its points, signal strength and gateway address. Malformed frames are
 * written raw, with frame filling in their checksums. ValletoEnOceanEvcLinkMessage and the message
 * factory are also driven straight from byte streams to check decoding of frames with and without
 * the optional block.
 */
package com.valleto.valletoEnOceanEvc.comm;

import static com.valleto.valletoEnOceanEvc.TestStation.settle;
import static com.valleto.valletoEnOceanEvc.TestStation.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice;
import com.valleto.valletoEnOceanEvc.TestStation;
import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageCov;
import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageFactory;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExt;
import evc.EvcGateway;
import java.io.ByteArrayInputStream;
import javax.baja.control.BNumericPoint;
import javax.baja.status.BStatus;
import org.junit.jupiter.api.Test;

/** Network start behind the licence, and telegrams from the gateway to the devices' points. */
class ReceptionTest
{
  private static final int[] ID = { 1, 2, 3, 4 };

  /** A temperature point made by hand: offset 16, size 8, raw 255..0 scaled to 0..40. */
  static BNumericPoint temperaturePoint(BValletoEnOceanEvcDevice dev)
  {
    BNumericPoint p = new BNumericPoint();
    BValletoEnOceanEvcProxyExt ext = new BValletoEnOceanEvcProxyExt();
    ext.setOffset(16);
    ext.setSize(8);
    // The reversed raw range makes raw 0x80 read 40 × (255 − 128) / 255 ≈ 19.92 and raw 0x00 read
    // 40.
    ext.setRangeMin(255);
    ext.setRangeMax(0);
    ext.setScaleMin(0);
    ext.setScaleMax(40);
    p.setProxyExt(ext);
    dev.getPoints().add("temperature", p);
    return p;
  }

  /** The frame with its checksums filled in: byte 13 (24 for ERP2) and, if present, the last. */
  static byte[] frame(int... f)
  {
    // Frames of type 0xD1 or 0xD2 keep their checksum at byte 24, others at byte 13. Each checksum
    // is the low byte of the sum of the bytes before it in its block. Worked example: the bad
    // frame below sums to 502, so byte 13 becomes 246.
    int crcPos = f[3] == 0xD1 || f[3] == 0xD2 ? 24 : 13;
    int s = 0;
    for (int i = 0; i < crcPos; i++) s += f[i];
    f[crcPos] = s & 0xFF;
    // A second checksum is filled in only when more than one byte follows the first checksum; it
    // covers the optional block from crcPos + 1 to the byte before the last.
    if (f.length > crcPos + 2)
    {
      s = 0;
      for (int i = crcPos + 1; i < f.length - 1; i++) s += f[i];
      f[f.length - 1] = s & 0xFF;
    }
    byte[] b = new byte[f.length];
    for (int i = 0; i < f.length; i++) b[i] = (byte)f[i];
    return b;
  }

  @Test
  void networkStartIsRefusedItsLicenceAndKeepsTheCommClosed()
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "a5_02_05");
    t.gateway();
    // The test holds only where a licence feature is asked for and this host lacks it: start then
    // faults the network with "not licensed" and never opens the comm.
    assertNotNull(t.network.getLicenseFeature(), "this host is not one of the listed ones");
    t.station.start();
    assertEquals(BStatus.fault, t.network.getStatus());
    assertTrue(t.network.getFaultCause().contains("not licensed"));
    assertFalse(t.network.scomm().isOpen());
    t.evc.radio(0xA5, new int[] { 0, 0, 0x80, 0x08 }, ID, 0, 70);
    settle(500);
    // With the comm closed the telegram goes nowhere: the device's signal strength stays 0 and
    // EvcGateway records no request.
    assertEquals(0, dev.getSignalStrength());
    assertTrue(t.evc.requests.isEmpty(), "nothing is sent");
  }

  @Test
  void telegramReachesTheMatchingDeviceAndItsPoints() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "a5_02_05");
    BNumericPoint p = temperaturePoint(dev);
    t.startAndOpen();
    // A second EvcGateway at address 5 on the same port sends this telegram, so the device records
    // address 5 and the value 70 as -70 dBm.
    new EvcGateway(t.port, 5).radio(0xA5, new int[] { 0, 0, 0x80, 0x08 }, ID, 0, 70);
    waitFor("the point's value", () -> Math.abs(p.getOut().getValue() - 40.0 * (255 - 0x80) / 255) < 1e-4);
    assertEquals(-70, dev.getSignalStrength());
    assertEquals(5, dev.getGatewayAddress());
  }

  @Test
  void badChecksumUnknownOrgAndDecodeErrorAreDroppedAndTheLineGoesOn() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "a5_02_05");
    BNumericPoint p = temperaturePoint(dev);
    t.startAndOpen();
    byte[] bad = frame(0xA5, 0x5A, 0, 0xA5, 0, 0, 0x40, 0x08, 1, 2, 3, 4, 0, 0);
    // Raising the checksum byte by one makes it disagree with the sum.
    bad[13]++;
    // Three bad inputs go first: an unknown org, an all-zero ERP2 frame and a bad checksum. A good
    // telegram must still arrive after them, so none of them stalls the reader.
    t.evc.radio(0x99, new int[] { 0, 0, 0x40, 0x08 }, ID, 0, 60);
    int[] erp2 = new int[25];
    System.arraycopy(new int[] { 0xA5, 0x5A, 0, 0xD2, 20 }, 0, erp2, 0, 5);
    send(t, frame(erp2));
    send(t, bad);
    settle(600);
    assertEquals(0, dev.getSignalStrength(), "nothing reached the device");
    assertEquals(0, p.getOut().getValue());
    t.evc.radio(0xA5, new int[] { 0, 0, 0x00, 0x08 }, ID, 0, 70);
    waitFor("the good telegram", () -> p.getOut().getValue() == 40.0);
  }

  @Test
  void idInAnotherOrderDoesNotMatch() throws Exception
  {
    TestStation t = new TestStation();
    // The reversed id holds the same bytes, so only their order tells the two devices apart.
    BValletoEnOceanEvcDevice reversed = t.device("04:03:02:01", "a5_02_05");
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "a5_02_05");
    t.startAndOpen();
    t.evc.radio(0xA5, new int[] { 0, 0, 0x80, 0x08 }, ID, 0, 70);
    waitFor("the matching device", () -> dev.getSignalStrength() == -70);
    assertEquals(0, reversed.getSignalStrength());
  }

  @Test
  void framesWithAndWithoutOptionalDataDecode() throws Exception
  {
    byte[] plain = frame(0xA5, 0x5A, 3, 0xA5, 0x11, 0x22, 0x33, 0x44, 1, 2, 3, 4, 0x80, 0);
    byte[] opt = frame(0xA5, 0x5A, 3, 0xA5, 0x11, 0x22, 0x33, 0x44, 1, 2, 3, 4, 0x80, 0,
                       0xB5, 0x5B, 0, 9, 8, 7, 6, 75, 2, 0);
    ValletoEnOceanEvcMessageCov p = decode(plain);
    ValletoEnOceanEvcMessageCov o = decode(opt);
    // The four data bytes come out in reverse of their frame order, 0x11 to 0x44 read back as 0x44
    // to 0x11; the gateway address is frame byte 2.
    assertArrayEquals(new int[] { 0x44, 0x33, 0x22, 0x11 }, new int[] { p.getData()[0], p.getData()[1], p.getData()[2], p.getData()[3] });
    assertEquals(3, p.getGateAddress());
    assertEquals(0, p.getRSSI());
    // Without the optional block the RSSI is 0. With it, 75 comes from the block, whose
    // destination bytes 9, 8, 7, 6 read back reversed and whose byte before the checksum is the
    // filter channel, 2.
    assertEquals(75, o.getRSSI());
    assertArrayEquals(new int[] { 6, 7, 8, 9 }, o.getDestinationIDNumeric());
    assertEquals(2, o.getFilterTableChannel());
    // Changing one optional byte after frame has filled the checksums makes the whole receive
    // fail.
    opt[20]++;
    assertFalse(new ValletoEnOceanEvcLinkMessage(256).receive(new ByteArrayInputStream(opt)), "optional block checksum");
    byte[] unknown = frame(0xA5, 0x5A, 3, 0x99, 0, 0, 0, 0, 1, 2, 3, 4, 0, 0);
    ValletoEnOceanEvcLinkMessage lm = new ValletoEnOceanEvcLinkMessage(256);
    assertTrue(lm.receive(new ByteArrayInputStream(unknown)));
    // An unknown org still passes the link layer; only the factory rejects it, returning null.
    assertNull(new ValletoEnOceanEvcMessageFactory().makeMessage(lm));
    // Two copies of the plain frame with a stray 0x33 between them; two receive calls on the one
    // stream must each return a frame.
    byte[] noisy = new byte[plain.length * 2 + 1];
    System.arraycopy(plain, 0, noisy, 0, plain.length);
    noisy[plain.length] = 0x33;
    System.arraycopy(plain, 0, noisy, plain.length + 1, plain.length);
    ByteArrayInputStream in = new ByteArrayInputStream(noisy);
    assertTrue(lm.receive(in), "a stray byte after a frame ends it");
    assertTrue(lm.receive(in), "and the next frame is read");
  }

  private static ValletoEnOceanEvcMessageCov decode(byte[] f) throws Exception
  {
    ValletoEnOceanEvcLinkMessage lm = new ValletoEnOceanEvcLinkMessage(256);
    assertTrue(lm.receive(new ByteArrayInputStream(f)));
    // The factory's result is cast, so a frame that maps to another message type fails here with
    // ClassCastException.
    return (ValletoEnOceanEvcMessageCov)new ValletoEnOceanEvcMessageFactory().makeMessage(lm);
  }

  private static void send(TestStation t, byte[] b)
  {
    int[] f = new int[b.length];
    // Bytes are widened back to 0..255 with & 0xFF because sendRaw takes ints; settle gives each
    // frame time to be read.
    for (int i = 0; i < b.length; i++) f[i] = b[i] & 0xFF;
    t.evc.sendRaw(f);
    settle(200);
  }
}
