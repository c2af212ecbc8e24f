/*
 * Checks how proxy exts cut telegram data into the points of a device. Each ext is set up with a
 * bit offset, a bit size and an optional scaling or enum conversion. Some tests open a TestStation
 * and send radio telegrams through the simulated EVC gateway, then wait for the points to update
 * on another thread. Others only start the station and call readIn directly with a data array and
 * an ORG. This lets them test how the ORG decides both whether a telegram is accepted and where a
 * rocker's byte is read from.
 */
package com.valleto.valletoEnOceanEvc.point;

import static com.valleto.valletoEnOceanEvc.TestStation.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice;
import com.valleto.valletoEnOceanEvc.TestStation;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.status.BStatus;
import org.junit.jupiter.api.Test;

/** Decoding of telegram data into the points of a device, by its proxy exts. */
class PointDecodingTest
{
  /**
   * The sender id in frame order; it matches the device address "01:02:03:04", so telegrams with
   * it reach that device.
   */
  private static final int[] ID = { 1, 2, 3, 4 };

  /**
   * Offset and size are in bits. The ext is returned so the caller can add scaling or enum
   * settings after the point is already under the device's points.
   */
  private static BValletoEnOceanEvcProxyExt ext(BValletoEnOceanEvcDevice dev, BControlPoint p, int offset, int size)
  {
    BValletoEnOceanEvcProxyExt ext = new BValletoEnOceanEvcProxyExt();
    ext.setOffset(offset);
    ext.setSize(size);
    p.setProxyExt(ext);
    dev.getPoints().add("point?", p);
    return ext;
  }

  private static BValletoEnOceanEvcProxyExtRocker rocker(BValletoEnOceanEvcDevice dev, int rockerType)
  {
    BBooleanPoint p = new BBooleanPoint();
    BValletoEnOceanEvcProxyExtRocker ext = new BValletoEnOceanEvcProxyExtRocker();
    ext.setRockerType(rockerType);
    p.setProxyExt(ext);
    dev.getPoints().add("rocker?", p);
    return ext;
  }

  /**
   * Reads the boolean out of the point that owns the ext; this works only for exts attached to a
   * BBooleanPoint.
   */
  private static boolean on(BValletoEnOceanEvcProxyExt ext) { return ((BBooleanPoint)ext.getParentPoint()).getOut().getValue(); }

  /**
   * Trace of data 0x80,125,150,0x0A, read with DB3 first and offset 0 as its top bit. Bits 0-1 of
   * 0x80 give 2, which is "High". Bits 8-15 give 125, and scaling 0..250 to 0..100 turns that into
   * 50. Bits 16-23 give 150, which falls in the range 100..255, so it is "Warm". Bit 30 is the
   * second-lowest bit of 0x0A, which is 1, so bool is true.
   */
  @Test
  void booleanNumericAndEnumPointsDecodeOneTelegram() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "a5_04_01");
    BBooleanPoint bool = new BBooleanPoint();
    ext(dev, bool, 30, 1);
    BNumericPoint num = new BNumericPoint();
    BValletoEnOceanEvcProxyExt n = ext(dev, num, 8, 8);
    n.setRangeMin(0);
    n.setRangeMax(250);
    n.setScaleMin(0);
    n.setScaleMax(100);
    BEnumPoint byValue = new BEnumPoint();
    ext(dev, byValue, 0, 2).setEnumConvertion("Off/0;Low/1;High/2;");
    BEnumPoint byRange = new BEnumPoint();
    BValletoEnOceanEvcProxyExt r = ext(dev, byRange, 16, 8);
    r.setEnumType(1);
    r.setEnumConvertion("Cold/0/99;Warm/100/255;");
    t.startAndOpen();
    t.evc.radio(0xA5, new int[] { 0x80, 125, 150, 0x0A }, ID, 0, 70);
    // Only the last-declared point is waited on, so the other assertions rely on the same telegram
    // having updated them by then.
    waitFor("the telegram", () -> byRange.getOut().getValue().getTag().equals("Warm"));
    assertEquals(50.0, num.getOut().getValue());
    assertTrue(bool.getOut().getValue());
    assertEquals("High", byValue.getOut().getValue().getTag());
    assertEquals("Warm", byRange.getOut().getValue().getTag());
    assertEquals(BStatus.ok, num.getOut().getStatus());
  }

  /**
   * Both devices share one address but have different profiles. The A5 profile rejects ORG D5,
   * while the customize device decodes the same data. Only station.start is needed, because readIn
   * is called directly and no serial line is used.
   */
  @Test
  void telegramsOfAnotherOrgAreIgnoredButCustomizeTakesAll()
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice a5 = t.device("01:02:03:04", "a5_02_05");
    BValletoEnOceanEvcDevice custom = t.device("01:02:03:04", "customize");
    BBooleanPoint p1 = new BBooleanPoint();
    BValletoEnOceanEvcProxyExt e1 = ext(a5, p1, 31, 1);
    BBooleanPoint p2 = new BBooleanPoint();
    BValletoEnOceanEvcProxyExt e2 = ext(custom, p2, 31, 1);
    t.station.start();
    int[] data = { 1, 0, 0, 0, -1 };
    e1.readIn(data, 0xD5);
    e2.readIn(data, 0xD5);
    assertFalse(on(e1), "D5 telegram does not fit an A5 profile");
    assertTrue(on(e2));
    e1.readIn(data, 0x07);
    assertTrue(on(e1), "compatibility-mode ORGs are taken");
  }

  /**
   * Over the air with ORG F6 and status 0x30, rocker B turns on for data 0x50 and off for 0x70.
   * Each step waits, since radio telegrams are decoded on another thread.
   */
  @Test
  void rockerDecodesOnAndOffInTheOrderOfOrgF6() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "f6_02_01");
    BValletoEnOceanEvcProxyExtRocker b = rocker(dev, BValletoEnOceanEvcRockerEnum.ROCKER_B);
    t.startAndOpen();
    t.evc.radio(0xF6, new int[] { 0, 0, 0, 0x50 }, ID, 0x30, 70);
    waitFor("rocker B on", () -> on(b));
    t.evc.radio(0xF6, new int[] { 0, 0, 0, 0x70 }, ID, 0x30, 70);
    waitFor("rocker B off", () -> !on(b));
  }

  @Test
  void rockerSwitchesAndButtonsInTheOrderOfOrg05()
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "f6_02_01");
    BValletoEnOceanEvcProxyExtRocker a = rocker(dev, BValletoEnOceanEvcRockerEnum.ROCKER_A);
    BValletoEnOceanEvcProxyExtRocker sw = rocker(dev, BValletoEnOceanEvcRockerEnum.ROCKER_SWITCH_B);
    BValletoEnOceanEvcProxyExtRocker bi = rocker(dev, BValletoEnOceanEvcRockerEnum.BUTTON_BI);
    BValletoEnOceanEvcProxyExtRocker bo = rocker(dev, BValletoEnOceanEvcRockerEnum.BUTTON_BO);
    t.station.start();
    int[] bPressed = { 0, 0, 0, 0x50, -1 };
    // All four exts read one telegram; each one decides from its own rocker type whether the code
    // concerns it, so A stays off while B's switch and button respond.
    for (BValletoEnOceanEvcProxyExtRocker e : new BValletoEnOceanEvcProxyExtRocker[] { a, sw, bi, bo }) e.readIn(bPressed, 0x05);
    assertFalse(on(a), "another rocker's code");
    assertTrue(on(sw));
    assertTrue(on(bi));
    assertFalse(on(bo));
    int[] secondAction = { 0, 0, 0, 0x17, -1 };
    bo.readIn(secondAction, 0x05);
    assertTrue(on(bo), "second action BO");
    // After release, the rocker switch reports null status instead of false, while button BI goes
    // back to false.
    int[] released = { 0, 0, 0, 0x00, -1 };
    sw.readIn(released, 0x05);
    bi.readIn(released, 0x05);
    assertTrue(sw.getParentPoint().getOutStatusValue().getStatus().isNull(), "a released rocker switch reads null");
    assertFalse(on(bi));
    // With ORG F6 the rocker byte is taken from the first element, whereas with ORG 05 it is taken
    // from the fourth.
    int[] f6Order = { 0x50, 0, 0, 0, -1 };
    a.readIn(f6Order, 0xF6);
    a.readIn(new int[] { 0x10, 0, 0, 0, -1 }, 0xF6);
    assertTrue(on(a), "rocker A on, in F6 order");
  }
}
