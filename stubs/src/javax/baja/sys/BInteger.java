// Stand-in for javax.baja.sys.BInteger of the Niagara framework.
package javax.baja.sys;

public final class BInteger extends BNumber
{
  private final int value;

  private BInteger(int value) { this.value = value; }

  public static BInteger make(int value) { return new BInteger(value); }
  public int getInt() { return value; }
  public double getDouble() { return value; }
  public String toString() { return String.valueOf(value); }
}
