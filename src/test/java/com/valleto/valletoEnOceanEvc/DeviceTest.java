/*
 * Checks how a device handles profiles, using stations built by TestStation: parsing a chosen
 * profile's point list, discovering points through a point folder and its job, adding discovered
 * points the way the point manager does, and the device ping. The helpers build on one another.
 * discover makes a fresh folder under the device and asks it for leaves, and add turns any leaf
 * into a live point. The adding test then sends radio telegrams from EvcGateway and waits for the
 * point values to follow.
 */
package com.valleto.valletoEnOceanEvc;

import static com.valleto.valletoEnOceanEvc.TestStation.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryJob;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPoint;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointDiscoveryLeaf;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointDiscoveryLeafRocker;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointFolder;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProfilesEnum;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExt;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExtRocker;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.status.BStatus;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;
import org.junit.jupiter.api.Test;

/** EEP profile parse, point discovery and adding discovered points, device ping. */
class DeviceTest
{
  private static BValletoEnOceanEvcPoint[] parse(BValletoEnOceanEvcDevice dev, String profile)
  {
    // The points of the previous parse are cleared before parsing again, so when one device is
    // reused across profiles, each call's result belongs only to the profile just set.
    dev.setAvailableProfiles(BValletoEnOceanEvcProfilesEnum.make(profile));
    dev.clearXmlReadPoints();
    dev.doParseXml();
    return dev.getXmlReadPoints();
  }

  private static BValletoEnOceanEvcPointFolder folder(BValletoEnOceanEvcDevice dev)
  {
    BValletoEnOceanEvcPointFolder f = new BValletoEnOceanEvcPointFolder();
    dev.getPoints().add("folder?", f);
    return f;
  }

  private static BINDiscoveryObject[] discover(BValletoEnOceanEvcDevice dev) throws Exception
  {
    BValletoEnOceanEvcPointFolder f = folder(dev);
    // The folder's own discovery preferences are passed straight back in, so leaves come without
    // submitting a discovery job; discoveryThroughThePointFolderAndItsJob covers the job path as
    // well.
    return f.getDiscoveryObjects(f.getDiscoveryPreferences());
  }

  /** What the point manager does with a discovered leaf. */
  static BControlPoint add(BINDiscoveryObject leaf, javax.baja.sys.BComponent under, String name)
  {
    // The leaf's first valid database type gives the point class, so a numeric leaf yields a
    // BNumericPoint and a contact or rocker leaf a BBooleanPoint, as the casts in the adding test
    // expect. updateTarget then copies the leaf's settings onto the point before it is added.
    BControlPoint cp = (BControlPoint)leaf.getValidDatabaseTypes()[0].getInstance();
    leaf.updateTarget(cp);
    under.add(name, cp);
    // The match is checked only after the add, once the point sits under its parent.
    assertTrue(leaf.isExisting(cp));
    return cp;
  }

  @Test
  void profileParseReadsThePointsOfTheChosenProfile()
  {
    BValletoEnOceanEvcPoint[] pts = parse(new TestStation().device("01:02:03:04", "customize"), "a5_02_05");
    assertEquals(1, pts.length);
    BValletoEnOceanEvcPoint p = pts[0];
    assertEquals("Temperature", p.getDescription());
    assertEquals(16, p.getOffset());
    assertEquals(8, p.getSize());
    // The raw range runs backwards, 255 down to 0, over a scale of 0 to 40 C: raw 255 reads 0 C
    // and raw 0 reads 40 C, which the telegram with byte 0x00 in the adding test relies on.
    assertEquals(255, p.getRangeMin());
    assertEquals(0, p.getRangeMax());
    assertEquals(0f, p.getScaleMin());
    assertEquals(40f, p.getScaleMax());
    assertEquals("C", p.getUnit());
    assertEquals(BValletoEnOceanEvcPointDiscoveryLeaf.NP_TYPE, p.getPointType());
  }

  @Test
  void everyProfileParsesAndCustomizeParsesNothing()
  {
    BValletoEnOceanEvcDevice dev = new TestStation().device("01:02:03:04", "customize");
    BEnumRange range = BValletoEnOceanEvcProfilesEnum.customize.getRange();
    // Index 0 of the range is customize, which yields no points. The loop covers every other tag
    // from 1 up and passes the tag as the failure message, so a failing profile is named.
    assertEquals(0, parse(dev, "customize").length);
    for (int i = 1; i < range.size(); i++)
      assertTrue(parse(dev, range.getTag(i)).length > 0, range.getTag(i));
    BValletoEnOceanEvcPoint rocker = parse(dev, "f6_02_01")[0];
    assertEquals(BValletoEnOceanEvcPoint.ENUM_TYPE_VALUE, rocker.getEnumType());
    // Enum conversions are label/value pairs, each ended by a semicolon; only the start of the
    // rocker's list is checked.
    assertTrue(rocker.getEnumValueConvertion().startsWith("Button AI/0;Button AO/1;"));
    BValletoEnOceanEvcPoint contact = parse(dev, "d5_00_01")[0];
    assertEquals(BValletoEnOceanEvcPoint.ENUM_TYPE_BOOLEAN, contact.getEnumType());
    assertEquals("Open/0;Closed/1;", contact.getEnumBooleanConvertion());
  }

  @Test
  void discoveryThroughThePointFolderAndItsJob() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "a5_04_01");
    t.station.start();
    BValletoEnOceanEvcPointFolder f = folder(dev);
    BINDiscoveryObject[] leaves = f.getDiscoveryObjects(f.getDiscoveryPreferences());
    // a5_04_01 yields three leaves whether asked directly or through the job; get() waits for the
    // job's result before its discovered list is read.
    assertEquals(3, leaves.length);
    assertEquals("Humidity", ((BValletoEnOceanEvcPointDiscoveryLeaf)leaves[0]).getDiscoveryName());
    BNDiscoveryJob job = (BNDiscoveryJob)f.submitDiscoveryJob(f.getDiscoveryPreferences()).get();
    assertEquals(3, job.getDiscovered().length);
    assertEquals("Temperature", ((BValletoEnOceanEvcPointDiscoveryLeaf)job.getDiscovered()[1]).getDiscoveryName());
  }

  @Test
  void rockerProfilesDiscoverRockerLeaves() throws Exception
  {
    TestStation t = new TestStation();
    BINDiscoveryObject[] two = discover(t.device("01:02:03:04", "f6_02_01"));
    BINDiscoveryObject[] four = discover(t.device("01:02:03:05", "f6_03_01"));
    // Eight leaves for two rockers and sixteen for four gives four leaves per rocker; the last
    // leaf is named after the last rocker, B or D.
    assertEquals(8, two.length);
    assertEquals(16, four.length);
    assertTrue(two[7] instanceof BValletoEnOceanEvcPointDiscoveryLeafRocker);
    assertEquals("ButtonBO", ((BValletoEnOceanEvcPointDiscoveryLeaf)two[7]).getDiscoveryName());
    assertEquals("ButtonDO", ((BValletoEnOceanEvcPointDiscoveryLeaf)four[15]).getDiscoveryName());
  }

  @Test
  void discoveredPointsAreAddedRunAndRead() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice temp = t.device("01:02:03:04", "a5_02_05");
    BValletoEnOceanEvcDevice contact = t.device("01:02:03:05", "d5_00_01");
    BValletoEnOceanEvcDevice rocker = t.device("01:02:03:06", "f6_02_01");
    t.startAndOpen();
    // The three devices differ only in the last id byte, so each telegram below reaches exactly
    // one of them; the rocker leaf taken is index 1, not 0.
    BNumericPoint tp = (BNumericPoint)add(discover(temp)[0], temp.getPoints(), "temperature");
    BBooleanPoint cp = (BBooleanPoint)add(discover(contact)[0], contact.getPoints(), "contact");
    BBooleanPoint rp = (BBooleanPoint)add(discover(rocker)[1], rocker.getPoints(), "rockerB");

    BValletoEnOceanEvcProxyExt te = (BValletoEnOceanEvcProxyExt)tp.getProxyExt();
    assertEquals(16, te.getOffset());
    assertEquals(8, te.getSize());
    assertEquals(40f, te.getScaleMax());
    assertEquals(BUnit.getUnit("celsius"), tp.getFacets().get(BFacets.UNITS));
    assertEquals(BValletoEnOceanEvcPointDiscoveryLeaf.NP_TYPE, te.getDeviceType(), "deviceType from the point's class once running");
    assertEquals("Closed", cp.getFacets().get(BFacets.TRUE_TEXT).toString());
    assertEquals("Open", cp.getFacets().get(BFacets.FALSE_TEXT).toString());
    assertEquals(1, ((BValletoEnOceanEvcProxyExtRocker)rp.getProxyExt()).getRockerType());
    // isExisting also rejects a point whose extension is not a rocker extension, so the rocker
    // leaf does not claim the temperature point.
    assertFalse(discover(rocker)[0].isExisting(tp), "a point of another ext is no rocker");

    // Worked values: raw 0x00 on the reversed 255..0 range gives the full 40 C, the D5 byte 0x09
    // must read as Closed, true, and the F6 byte 0x50 with status 0x30 must switch rocker B on.
    t.evc.radio(0xA5, new int[] { 0, 0, 0x00, 0x08 }, new int[] { 1, 2, 3, 4 }, 0, 70);
    t.evc.radio(0xD5, new int[] { 0, 0, 0, 0x09 }, new int[] { 1, 2, 3, 5 }, 0, 70);
    t.evc.radio(0xF6, new int[] { 0, 0, 0, 0x50 }, new int[] { 1, 2, 3, 6 }, 0x30, 70);
    waitFor("temperature", () -> tp.getOut().getValue() == 40.0);
    waitFor("contact", () -> cp.getOut().getValue());
    waitFor("rocker B", () -> rp.getOut().getValue());
  }

  @Test
  void pingIsAlwaysOk()
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcDevice dev = t.device("01:02:03:04", "a5_02_05");
    t.station.start();
    // Only station.start has run, so the comm stays closed. The status is forced down first, so
    // the ok afterwards comes from ping itself, with no telegram involved.
    dev.pingFail("no answer");
    assertFalse(dev.getStatus().isOk());
    dev.ping();
    assertEquals(BStatus.ok, dev.getStatus());
  }
}
