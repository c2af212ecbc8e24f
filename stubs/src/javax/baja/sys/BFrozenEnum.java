// Stand-in for javax.baja.sys.BFrozenEnum of the Niagara framework. The range of a frozen enum is
// the set of its class's static final instances, each tagged with its field's name.
package javax.baja.sys;

public abstract class BFrozenEnum extends BEnum
{
  private final int ordinal;

  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return BEnumRange.frozen(getClass()); }
}
