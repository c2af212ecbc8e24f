// Stand-in for javax.baja.driver.point.BReadWriteMode of the Niagara framework.
package javax.baja.driver.point;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReadWriteMode extends BFrozenEnum
{
  public static final BReadWriteMode readonly = new BReadWriteMode(0);
  /**
   * Niagara's enum also has readWrite, which is absent here.
   */
  public static final BReadWriteMode writeonly = new BReadWriteMode(1);

  private BReadWriteMode(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BReadWriteMode.class);
}
