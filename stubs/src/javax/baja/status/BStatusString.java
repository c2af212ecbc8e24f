// Stand-in for javax.baja.status.BStatusString of the Niagara framework.
package javax.baja.status;

import javax.baja.sys.BString;
import javax.baja.sys.BValue;

public final class BStatusString extends BStatusValue
{
  /**
   * A plain field, not Niagara's value property.
   */
  private String value;

  public BStatusString() { this(""); }
  public BStatusString(String value) { super(BStatus.ok); this.value = value; }

  public BValue getValueValue() { return BString.make(value); }
  public void setValueValue(BValue v) { value = v.toString(); }
}
