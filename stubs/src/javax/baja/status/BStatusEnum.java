// Stand-in for javax.baja.status.BStatusEnum of the Niagara framework.
package javax.baja.status;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BValue;

public final class BStatusEnum extends BStatusValue
{
  private static final BEnumRange DEFAULT_RANGE = BEnumRange.make(new String[] { "0" });
  /**
   * A plain field here, not Niagara's value property.
   */
  private BEnum value;

  public BStatusEnum() { this(DEFAULT_RANGE.get(0)); }
  public BStatusEnum(BEnum value) { this(value, BStatus.ok); }
  public BStatusEnum(BEnum value, BStatus status) { super(status); this.value = value; }

  public BEnum getValue() { return value; }
  public BEnum getEnum() { return value; }
  public void setValue(BEnum value) { this.value = value; }
  public BValue getValueValue() { return value; }
  public void setValueValue(BValue v) { value = (BEnum)v; }
}
