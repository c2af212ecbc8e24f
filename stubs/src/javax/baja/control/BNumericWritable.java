// Stand-in for javax.baja.control.BNumericWritable of the Niagara framework: commanded by its set
// action.
package javax.baja.control;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNumericWritable extends BNumericPoint implements BIWritablePoint
{
  public static final Action set = newAction(0, BDouble.make(0), null);

  public void set(BDouble v) { invoke(set, v, null); }
  /**
   * Sets out directly; Niagara writables derive out from priority inputs.
   */
  public void doSet(BDouble v) { command(new BStatusNumeric(v.getDouble())); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNumericWritable.class);
}
