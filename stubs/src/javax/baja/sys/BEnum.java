// Stand-in for javax.baja.sys.BEnum of the Niagara framework: an ordinal with a tag in a range.
package javax.baja.sys;

public abstract class BEnum extends BSimple
{
  public abstract int getOrdinal();
  public abstract BEnumRange getRange();
  public String getTag() { return getRange().getTag(getOrdinal()); }
  public String toString() { return getTag(); }

  public boolean equals(Object o)
  {
    return o instanceof BEnum && o.getClass() == getClass() && ((BEnum)o).getOrdinal() == getOrdinal()
      && ((BEnum)o).getTag().equals(getTag());
  }

  public int hashCode() { return getOrdinal(); }
}
