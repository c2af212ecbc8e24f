// Stand-in for javax.baja.status.BStatus of the Niagara framework: status bits. Instances are
// interned, so equal statuses are the same object.
package javax.baja.status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.sys.BSimple;

public final class BStatus extends BSimple
{
  public static final int FAULT = 2;
  public static final int DOWN = 4;
  /**
   * Only three of Niagara's status bits exist here; disabled, alarm, stale, overridden and
   * unackedAlarm are absent.
   */
  public static final int NULL = 64;
  private static final Map<Integer, BStatus> CACHE = new ConcurrentHashMap<>();

  public static final BStatus ok = make(0);
  public static final BStatus fault = make(FAULT);
  public static final BStatus down = make(DOWN);
  public static final BStatus nullStatus = make(NULL);

  private final int bits;

  private BStatus(int bits) { this.bits = bits; }

  public static BStatus make(int bits) { return CACHE.computeIfAbsent(bits, BStatus::new); }

  public int getBits() { return bits; }
  public boolean isOk() { return bits == 0; }
  public boolean isFault() { return (bits & FAULT) != 0; }
  public boolean isDown() { return (bits & DOWN) != 0; }
  public boolean isNull() { return (bits & NULL) != 0; }

  public String toString()
  {
    if (bits == 0) return "{ok}";
    StringBuilder s = new StringBuilder();
    if (isFault()) s.append(",fault");
    if (isDown()) s.append(",down");
    if (isNull()) s.append(",null");
    return "{" + s.substring(1) + "}";
  }
}
