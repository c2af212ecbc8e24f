// Stand-in for javax.baja.sys.BDouble of the Niagara framework.
package javax.baja.sys;

public final class BDouble extends BNumber
{
  private final double value;

  private BDouble(double value) { this.value = value; }

  public static BDouble make(double value) { return new BDouble(value); }
  public double getDouble() { return value; }
  public String toString() { return String.valueOf(value); }
}
