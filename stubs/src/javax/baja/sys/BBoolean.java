// Stand-in for javax.baja.sys.BBoolean of the Niagara framework (an enum of false and true).
package javax.baja.sys;

public final class BBoolean extends BEnum
{
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean TRUE = new BBoolean(true);
  private static final BEnumRange RANGE = BEnumRange.make(new String[] { "false", "true" });
  private final boolean value;

  private BBoolean(boolean value) { this.value = value; }

  public static BBoolean make(boolean value) { return value ? TRUE : FALSE; }
  public boolean getBoolean() { return value; }
  public int getOrdinal() { return value ? 1 : 0; }
  public BEnumRange getRange() { return RANGE; }
}
