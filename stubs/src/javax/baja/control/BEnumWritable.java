// Stand-in for javax.baja.control.BEnumWritable of the Niagara framework: commanded by its set
// action.
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEnumWritable extends BEnumPoint implements BIWritablePoint
{
  public static final Action set = newAction(0, null);

  public void set(BEnum v) { invoke(set, v, null); }
  public void doSet(BEnum v) { command(new BStatusEnum(v)); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumWritable.class);
}
