/*
 * Checks the gateway's output points against EvcGateway: discovery of its profile groups and fake
 * rockers, adding leaves as points on a chosen channel, what each write puts on air, teach-in per
 * channel, and how the channelData slots track the points. Most tests start from
 * GatewayTest.started, so the gateway has read the chip id before any point is added. add picks a
 * leaf by group index and name and gives it its channel before DeviceTest.add copies it onto a new
 * point. Sent telegrams are read back in order from evc.onAir, with last giving the newest.
 */
package com.valleto.valletoEnOceanEvc;

import static com.valleto.valletoEnOceanEvc.GatewayTest.started;
import static com.valleto.valletoEnOceanEvc.TestStation.settle;
import static com.valleto.valletoEnOceanEvc.TestStation.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryGroup;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcActAsEnum;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointDiscoveryLeafGateway;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExtGateway;
import evc.EvcGateway;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.status.BStatus;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.units.BUnit;
import org.junit.jupiter.api.Test;

/** Gateway point discovery, adding and writing gateway points, teach-in and channel bookkeeping. */
class GatewayPointsTest
{
  private static BNDiscoveryGroup[] groups(BValletoEnOceanEvcGateway g) throws Exception
  {
    BINDiscoveryObject[] o = g.getPoints().getDiscoveryObjects(g.getPoints().getDiscoveryPreferences());
    BNDiscoveryGroup[] groups = new BNDiscoveryGroup[o.length];
    // System.arraycopy checks each element's type when copying into the group array, so a
    // top-level discovery object that is not a BNDiscoveryGroup throws ArrayStoreException here.
    System.arraycopy(o, 0, groups, 0, o.length);
    return groups;
  }

  /** Adds the point of a discovered leaf, as the point manager does, on the given channel. */
  private static BControlPoint add(BValletoEnOceanEvcGateway g, int group, String leaf, int channel) throws Exception
  {
    for (BINDiscoveryObject o : groups(g)[group].getChildren())
    {
      BValletoEnOceanEvcPointDiscoveryLeafGateway l = (BValletoEnOceanEvcPointDiscoveryLeafGateway)o;
      if (!l.getDiscoveryName().equals(leaf)) continue;
      // The channel is set on the leaf before the point is made, since updateTarget copies the
      // leaf's settings onto the point; the valve's channel 3 in the adding test shows it
      // arriving.
      l.setChannel(channel);
      return DeviceTest.add(l, g.getPoints(), "point?");
    }
    // Reached only when no leaf in the group has that name.
    throw new AssertionError("no leaf " + leaf);
  }

  private static BValletoEnOceanEvcProxyExtGateway ext(BControlPoint p) { return (BValletoEnOceanEvcProxyExtGateway)p.getProxyExt(); }
  /**
   * Slots are looked up by name; GatewayTest shows they run from channelData0 to channelData127.
   */
  private static String channelData(BValletoEnOceanEvcGateway g, int ch) { return g.get("channelData" + ch).toString(); }
  /**
   * Callers use this only after at least one telegram was sent, since get(-1) on an empty list
   * throws IndexOutOfBoundsException.
   */
  private static EvcGateway.Telegram last(EvcGateway evc) { return evc.onAir.get(evc.onAir.size() - 1); }

  @Test
  void discoveryGivesTheFourteenProfileGroupsAndTheFakeRockers() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = t.gateway();
    t.station.start();
    BNDiscoveryGroup[] groups = groups(g);
    // Fourteen profile groups plus one FakeRocker group. The seven groups from index 6 to 12 all
    // share the A5-38-08 prefix and differ only in the rest of their description.
    assertEquals(15, groups.length);
    String[] starts = { "A5-11-05", "A5-20-01", "A5-20-02", "A5-20-03", "A5-20-04", "A5-20-05",
      "A5-38-08", "A5-38-08", "A5-38-08", "A5-38-08", "A5-38-08", "A5-38-08", "A5-38-08", "A5-38-09" };
    for (int j = 0; j < 14; j++)
    {
      assertTrue(groups[j].getDescription().startsWith(starts[j]), groups[j].getDescription());
      for (BINDiscoveryObject leaf : groups[j].getChildren())
        assertEquals(12 + j, ((BValletoEnOceanEvcPointDiscoveryLeafGateway)leaf).getFakeDevice().getOrdinal());
    }
    assertTrue(groups[12].getDescription().endsWith("- Blind central command"));
    assertEquals("FakeRocker", groups[14].getDescription());
    assertEquals(12, groups[14].getChildren().length);
  }

  @Test
  void discoveredGatewayPointsAreAddedWithChannelDeviceAndFacets() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    // Group 1 is the A5-20-01 group, group 5 the A5-20-05 group and group 14 FakeRocker, as the
    // prefixes checked in the discovery test show.
    BControlPoint valve = add(g, 1, "Valve position", 3);
    BControlPoint fan = add(g, 5, "Fan stage", 5);
    BControlPoint rocker = add(g, 14, "FakeRockerB", 4);
    assertTrue(valve instanceof BNumericWritable);
    assertEquals(3, ext(valve).getChannel());
    assertEquals(BValletoEnOceanEvcActAsEnum.a5_20_01_DirOut, ext(valve).getFakeDevice());
    assertEquals(BUnit.getUnit("percent"), valve.getFacets().get(BFacets.UNITS));
    assertEquals(0, ext(valve).getOffset());
    assertEquals(8, ext(valve).getSize());
    assertTrue(fan instanceof BEnumWritable);
    assertTrue(fan.getFacets().get(BFacets.RANGE) instanceof BEnumRange);
    assertTrue(rocker instanceof BBooleanWritable);
    // A rocker channel records only the rocker's name. A 4BS channel records a mask and the
    // profile; before any write the mask is the untouched 08:00:00:00.
    assertEquals("RockerB", channelData(g, 4), "a running FakeRocker point records its device");
    assertEquals("08:00:00:00/a5_20_01_DirOut", channelData(g, 3));
    assertEquals(8, ext(valve).getDeviceType());
    BValletoEnOceanEvcPointDiscoveryLeafGateway other = (BValletoEnOceanEvcPointDiscoveryLeafGateway)groups(g)[1].getChildren()[0];
    other.setChannel(6);
    // A leaf's identity includes its channel, so the same leaf moved to channel 6 is a different
    // point.
    assertFalse(other.isExisting(valve), "the same field on another channel is another point");
  }

  @Test
  void rockerPointWritesOnOffAndRelease() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    BBooleanWritable b = (BBooleanWritable)add(g, 14, "FakeRockerB", 4);
    b.set(BBoolean.TRUE);
    // One write puts two telegrams on air, a press and then a release; the test waits until both
    // are in the list.
    waitFor("on and release", () -> t.evc.onAir.size() == 2);
    EvcGateway.Telegram on = t.evc.onAir.get(0);
    assertEquals(0xF6, on.org);
    assertArrayEquals(new int[] { 0, 0, 0, 0x50 }, on.data);
    // The sender id is the chip id 01:8A:2B:3C read at start, with its last byte replaced by
    // channel 4.
    assertArrayEquals(new int[] { 0x01, 0x8A, 0x2B, 4 }, on.id, "chip id with the channel as last byte");
    assertEquals(0x38, on.status);
    assertArrayEquals(new int[] { 0, 0, 0, 0 }, last(t.evc).data);
    // The release carries all-zero data and status 0x28, where the press carries 0x38.
    assertEquals(0x28, last(t.evc).status);
    b.set(BBoolean.FALSE);
    waitFor("off and release", () -> t.evc.onAir.size() == 4);
    // Off on rocker B sends 0x70 where on sent 0x50; index 2 is the press of the second pair.
    assertArrayEquals(new int[] { 0, 0, 0, 0x70 }, t.evc.onAir.get(2).data);
    // manuelWrite sends the point's current value, off, again as another press and release pair.
    ext(b).manuelWrite();
    waitFor("manual write resends", () -> t.evc.onAir.size() == 6);
    assertArrayEquals(new int[] { 0, 0, 0, 0x70 }, t.evc.onAir.get(4).data);
  }

  @Test
  void compatibilityModeSendsRockerDataInDb3WithOrg05() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    BBooleanWritable b = (BBooleanWritable)add(g, 14, "FakeRockerB", 4);
    g.setCompatibilityMode(true);
    b.set(BBoolean.TRUE);
    // This is checked without waiting, so the first telegram must already be on air when set
    // returns. In compatibility mode the rocker byte 0x50 moves to the first data byte and the org
    // becomes 0x05.
    assertEquals(0x05, t.evc.onAir.get(0).org);
    assertArrayEquals(new int[] { 0x50, 0, 0, 0 }, t.evc.onAir.get(0).data);
  }

  @Test
  void fourBsPointsSetTheirFieldInTheChannelMask() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    BNumericWritable valve = (BNumericWritable)add(g, 1, "Valve position", 3);
    BBooleanWritable summer = (BBooleanWritable)add(g, 1, "Summer bit", 3);
    BBooleanWritable sw = (BBooleanWritable)add(g, 6, "Switching command", 7);
    // Worked mask: the valve position 40 goes in the first data byte and 0x08 in the last. The
    // mask holds the same four bytes in reverse order as unpadded hex, 8:0:0:28, where 0x28 is 40,
    // and it becomes the channel's data together with the profile.
    valve.set(BDouble.make(40));
    assertEquals(0xA5, last(t.evc).org);
    assertArrayEquals(new int[] { 40, 0, 0, 0x08 }, last(t.evc).data);
    assertEquals(0x08, last(t.evc).status);
    assertEquals("8:0:0:28/a5_20_01_DirOut", channelData(g, 3));
    assertEquals("8:0:0:28", ext(valve).getDataMask());
    summer.set(BBoolean.TRUE);
    // The summer bit shares channel 3, so its write starts from the stored mask and adds 0x08 in
    // the third byte.
    assertArrayEquals(new int[] { 40, 0, 0x08, 0x08 }, last(t.evc).data, "the mask keeps the valve position");
    sw.set(BBoolean.TRUE);
    // Channel 7 has its own mask, so the switching command starts from its own bytes: 1 in the
    // first byte and 0x09 in the last.
    assertArrayEquals(new int[] { 1, 0, 0, 0x09 }, last(t.evc).data, "command 1 in DB3");
    BEnumWritable fan = (BEnumWritable)add(g, 5, "Fan stage", 5);
    fan.set(((BEnumRange)fan.getFacets().get(BFacets.RANGE)).get(2));
    // Fan stage sends the enum entry's own value: range entry 2 puts 0x40 in the second byte.
    assertEquals(0x40, last(t.evc).data[1], "enum by value");
    BEnumWritable override = (BEnumWritable)add(g, 11, "Fan stage override", 9);
    BEnumRange stages = (BEnumRange)override.getFacets().get(BFacets.RANGE);
    override.set(stages.get(2));
    // The override point sends its position in the range instead: entry 2 puts 2 in the third byte
    // with command 6 in the first, and entry 4 puts 255 there.
    assertArrayEquals(new int[] { 6, 0, 2, 0x08 }, last(t.evc).data, "enum by range, command 6");
    override.set(stages.get(4));
    assertEquals(255, last(t.evc).data[2]);
  }

  @Test
  void readOnlyPointSendsNothing() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    // A BNumericPoint is not writable, so manuelWrite has no value to send. settle gives any
    // posted write time to reach EvcGateway before the list is checked.
    BNumericPoint p = new BNumericPoint();
    BValletoEnOceanEvcProxyExtGateway e = new BValletoEnOceanEvcProxyExtGateway();
    e.setChannel(3);
    e.setFakeDevice(BValletoEnOceanEvcActAsEnum.a5_20_01_DirOut);
    p.setProxyExt(e);
    g.getPoints().add("readOnly", p);
    e.manuelWrite();
    settle(200);
    assertTrue(t.evc.onAir.isEmpty());
  }

  @Test
  void teachInSendsTheTeachInTelegramOfTheChannel() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    add(g, 1, "Valve position", 3);
    // Channels 7 and 8 get their data straight from the slots, with no point on them, so their
    // teach-in is driven by channelData alone.
    g.set("channelData7", BString.make("08:00:00:00/a5_38_08_01"));
    g.set("channelData8", BString.make("08:00:00:00/a5_20_02_DirOut"));
    // Each teach-in is awaited, so the telegrams are in channel order.
    for (int ch : new int[] { 3, 9, 7, 8 })
    {
      // Channel 9 is empty and sends nothing, so its wait starts from -1 and passes at once. Every
      // other channel waits for the list to grow past the size it had before the call.
      int before = ch == 9 ? -1 : t.evc.onAir.size();
      g.teachIn(BInteger.make(ch));
      waitFor("teach-in of channel " + ch, () -> t.evc.onAir.size() > before);
    }
    EvcGateway.Telegram a52001 = t.evc.onAir.get(0);
    assertEquals(0x07, a52001.org);
    assertArrayEquals(new int[] { 0x80, 0x0F, 0xFF, 0xF0 }, a52001.data);
    assertArrayEquals(new int[] { 0x01, 0x8A, 0x2B, 3 }, a52001.id);
    // Channels 7 and 8 fill indexes 1 and 2, right after channel 3, because channel 9 added
    // nothing between them.
    assertArrayEquals(new int[] { 0xE0, 0x47, 0xFF, 0x80 }, t.evc.onAir.get(1).data);
    assertArrayEquals(new int[] { 0x80, 0x17, 0xFF, 0x90 }, t.evc.onAir.get(2).data);
    settle(200);
    // After a pause the list still holds three telegrams, so channel 9 sent nothing late either.
    assertEquals(3, t.evc.onAir.size(), "the empty channel 9 sends nothing");
  }

  @Test
  void teachInOnARockerChannelWritesItsPoints() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    BBooleanWritable b = (BBooleanWritable)add(g, 14, "FakeRockerA", 4);
    b.set(BBoolean.TRUE);
    waitFor("on and release", () -> t.evc.onAir.size() == 2);
    g.teachIn(BInteger.make(4));
    waitFor("teach-in on and release", () -> t.evc.onAir.size() >= 4);
    // Teach-in on a rocker channel writes that channel's point as a press and release. The third
    // telegram carries 0x10 for rocker A on, where rocker B sends 0x50.
    assertArrayEquals(new int[] { 0, 0, 0, 0x10 }, t.evc.onAir.get(2).data);
  }

  @Test
  void channelDataFollowsThePointsAndTheirChanges() throws Exception
  {
    TestStation t = new TestStation();
    BValletoEnOceanEvcGateway g = started(t);
    g.set("channelData6", BString.make("RockerC"));
    BControlPoint seeded = add(g, 14, "FakeRockerA", 6);
    // A slot set before the point is added decides the extension's fake device, here RockerC in
    // place of the leaf's FakeRockerA.
    assertEquals(BValletoEnOceanEvcActAsEnum.RockerC, ext(seeded).getFakeDevice(), "channelData seeds the ext");
    BControlPoint valve = add(g, 1, "Valve position", 3);
    BControlPoint rocker = add(g, 14, "FakeRockerB", 4);
    ext(valve).setFakeDevice(BValletoEnOceanEvcActAsEnum.a5_20_02_DirOut);
    // Changing the extension's fake device rewrites the slot of its channel at once.
    assertEquals("08:00:00:00/a5_20_02_DirOut", channelData(g, 3));
    ext(rocker).setChannel(5);
    // Moving a point to a new channel writes its device to the new slot, and the point stays ok.
    assertEquals("RockerB", channelData(g, 5));
    assertEquals(BStatus.ok, ext(rocker).getStatus(), "a new channel is no change of type");
    ext(rocker).setFakeDevice(BValletoEnOceanEvcActAsEnum.a5_20_01_DirOut);
    assertEquals(BStatus.fault, ext(rocker).getStatus(), "a switch from Rocker to a 4BS device faults the point");

    add(g, 1, "Summer bit", 3);
    g.getPoints().remove(valve.getName());
    // A slot is cleared only when its last point goes. With the summer bit still on channel 3 that
    // slot keeps its data, while channel 6, whose only point is removed, returns to the empty
    // string.
    assertEquals("08:00:00:00/a5_20_02_DirOut", channelData(g, 3), "another point still uses channel 3");
    g.getPoints().remove(seeded.getName());
    assertEquals("", channelData(g, 6), "no point uses channel 6 any more");
  }
}
