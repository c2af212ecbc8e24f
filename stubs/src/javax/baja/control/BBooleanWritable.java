// Stand-in for javax.baja.control.BBooleanWritable of the Niagara framework: commanded by its set
// action.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanWritable extends BBooleanPoint implements BIWritablePoint
{
  public static final Action set = newAction(0, BBoolean.FALSE, null);

  public void set(BBoolean v) { invoke(set, v, null); }
  /**
   * Sets out directly; Niagara writables derive out from priority inputs.
   */
  public void doSet(BBoolean v) { command(new BStatusBoolean(v.getBoolean())); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanWritable.class);
}
