// Stand-in for javax.baja.units.BUnit of the Niagara framework: a unit known by its name.
package javax.baja.units;

import javax.baja.sys.BSimple;

public final class BUnit extends BSimple
{
  private final String name;
  private final BDimension dimension;

  private BUnit(String name, BDimension dimension)
  {
    this.name = name;
    this.dimension = dimension;
  }

  public static BUnit make(String name, BDimension dimension) { return new BUnit(name, dimension); }
  /**
   * Any name is accepted here; Niagara throws for unknown unit names.
   */
  public static BUnit getUnit(String name) { return new BUnit(name, BDimension.DEFAULT); }

  public boolean equals(Object o) { return o instanceof BUnit && ((BUnit)o).name.equals(name); }
  public int hashCode() { return name.hashCode(); }
  public String toString() { return name; }
}
