// Stand-in for javax.baja.status.BStatusBoolean of the Niagara framework.
package javax.baja.status;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BValue;

public final class BStatusBoolean extends BStatusValue
{
  /**
   * A plain field here, not Niagara's value property.
   */
  private boolean value;

  public BStatusBoolean() { this(false); }
  public BStatusBoolean(boolean value) { this(value, BStatus.ok); }
  public BStatusBoolean(boolean value, BStatus status) { super(status); this.value = value; }

  public boolean getValue() { return value; }
  public boolean getBoolean() { return value; }
  public void setValue(boolean value) { this.value = value; }
  public BEnum getEnum() { return BBoolean.make(value); }
  public BValue getValueValue() { return BBoolean.make(value); }
  public void setValueValue(BValue v) { value = ((BBoolean)v).getBoolean(); }
}
