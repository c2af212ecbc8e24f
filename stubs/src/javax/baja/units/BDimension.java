// Stand-in for javax.baja.units.BDimension of the Niagara framework.
package javax.baja.units;

import javax.baja.sys.BSimple;

public final class BDimension extends BSimple
{
  public static final BDimension DEFAULT = new BDimension();
}
