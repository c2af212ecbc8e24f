// Stand-in for javax.baja.status.BStatusValue of the Niagara framework: a value with a status.
// Its text shows both, as "false {null}".
package javax.baja.status;

import javax.baja.sys.BComplex;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;

public abstract class BStatusValue extends BStruct
{
  /**
   * A plain field here; Niagara holds status as a property of the struct.
   */
  BStatus status;

  BStatusValue(BStatus status) { this.status = status; }

  public BStatus getStatus() { return status; }
  public void setStatus(BStatus status) { this.status = status; }
  public boolean isNull() { return status.isNull(); }

  public abstract BValue getValueValue();
  public abstract void setValueValue(BValue v);

  public BComplex newCopy()
  {
    BStatusValue c = (BStatusValue)super.newCopy();
    c.setValueValue(getValueValue());
    c.status = status;
    return c;
  }

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass() && ((BStatusValue)o).status == status
      && ((BStatusValue)o).getValueValue().equals(getValueValue());
  }

  public int hashCode() { return getValueValue().hashCode(); }
  public String toString() { return getValueValue() + " " + status; }
}
