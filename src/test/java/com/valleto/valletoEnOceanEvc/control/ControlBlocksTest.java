/*
 * Checks three control blocks. Each block is mounted in its own started station, and its inputs
 * are set directly, as a link would set them. Out is read right after each set, so these tests
 * expect the block to recompute out synchronously whenever an input property changes. The cases
 * cover a set/reset flip-flop where off wins, a flip-flop that follows its input, and a toggle.
 * Each block keeps its last out while an input has null status.
 */
package com.valleto.valletoEnOceanEvc.control;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BStation;
import org.junit.jupiter.api.Test;

/** The control blocks, mounted under a started station, their inputs set as a link would. */
class ControlBlocksTest
{
  /**
   * The value is false but the status is null, so a block that honours status ignores it rather
   * than acting on false; the tests use it as "no input".
   */
  private static final BStatusBoolean NULL = new BStatusBoolean(false, BStatus.nullStatus);

  /**
   * Starts the station only after the block is added, so the block is running before any input is
   * set. Each call builds a separate station, so tests share no state.
   */
  private static <T extends javax.baja.sys.BComponent> T mounted(T block)
  {
    BStation station = new BStation();
    station.add("block", block);
    station.start();
    return block;
  }

  @Test
  void buttonFlipFlopSetsOnOnAndResetsOnOff()
  {
    BValletoEnOceanEvcButtonFlipFlop ff = mounted(new BValletoEnOceanEvcButtonFlipFlop());
    ff.setOn(new BStatusBoolean(true));
    assertTrue(ff.getOut().getBoolean());
    ff.setOn(new BStatusBoolean(false));
    assertTrue(ff.getOut().getBoolean(), "out holds after on goes false");
    ff.setOff(new BStatusBoolean(true));
    assertFalse(ff.getOut().getBoolean());
  }

  /**
   * Trace: off=true and on=true give out=false. Setting off=false re-evaluates with on still true,
   * so out becomes true. With on null, setting off=true still leaves out true, because a null on
   * stops the block from changing out at all.
   */
  @Test
  void buttonFlipFlopOffWinsAndNullOnLeavesOut()
  {
    BValletoEnOceanEvcButtonFlipFlop ff = mounted(new BValletoEnOceanEvcButtonFlipFlop());
    ff.setOff(new BStatusBoolean(true));
    ff.setOn(new BStatusBoolean(true));
    assertFalse(ff.getOut().getBoolean(), "off wins over on");
    ff.setOff(new BStatusBoolean(false));
    assertTrue(ff.getOut().getBoolean());
    ff.setOn(NULL);
    ff.setOff(new BStatusBoolean(true));
    assertTrue(ff.getOut().getBoolean(), "a null on leaves out as it is");
  }

  @Test
  void rockerFlipFlopFollowsInAndHoldsOnNull()
  {
    BValletoEnOceanEvcRockerFlipFlop ff = mounted(new BValletoEnOceanEvcRockerFlipFlop());
    ff.setIn(new BStatusBoolean(true));
    assertTrue(ff.getOut().getBoolean());
    ff.setIn(NULL);
    assertTrue(ff.getOut().getBoolean(), "holds while in is null");
    ff.setIn(new BStatusBoolean(false));
    assertFalse(ff.getOut().getBoolean());
  }

  /**
   * Out starts false. in=true flips it to true, a null in leaves it as it is, and in=false flips
   * it back to false. The toggle reacts to each non-null execution, not to the value of in.
   */
  @Test
  void rockerToggleFlipsOnEachExecutionAndHoldsOnNull()
  {
    BValletoEnOceanEvcRockerToggle t = mounted(new BValletoEnOceanEvcRockerToggle());
    t.setIn(new BStatusBoolean(true));
    assertTrue(t.getOut().getBoolean());
    t.setIn(NULL);
    assertTrue(t.getOut().getBoolean(), "holds while in is null");
    t.setIn(new BStatusBoolean(false));
    assertFalse(t.getOut().getBoolean(), "flips twice back");
  }
}
