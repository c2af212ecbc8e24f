// Stand-in for javax.baja.sys.BDynamicEnum of the Niagara framework: an ordinal of a dynamic range.
package javax.baja.sys;

public final class BDynamicEnum extends BEnum
{
  private final int ordinal;
  private final BEnumRange range;

  public BDynamicEnum(int ordinal, BEnumRange range)
  {
    this.ordinal = ordinal;
    this.range = range;
  }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return range; }
}
