// Stand-in for javax.baja.status.BStatusNumeric of the Niagara framework.
package javax.baja.status;

import javax.baja.sys.BDouble;
import javax.baja.sys.BNumber;
import javax.baja.sys.BValue;

public final class BStatusNumeric extends BStatusValue
{
  /**
   * A plain field here, not Niagara's value property.
   */
  private double value;

  public BStatusNumeric() { this(0); }
  public BStatusNumeric(double value) { this(value, BStatus.ok); }
  public BStatusNumeric(double value, BStatus status) { super(status); this.value = value; }

  public double getValue() { return value; }
  public double getNumeric() { return value; }
  public void setValue(double value) { this.value = value; }
  public BValue getValueValue() { return BDouble.make(value); }
  public void setValueValue(BValue v) { value = ((BNumber)v).getDouble(); }
}
