// Stand-in for javax.baja.sys.BFloat of the Niagara framework.
package javax.baja.sys;

public final class BFloat extends BNumber
{
  private final float value;

  private BFloat(float value) { this.value = value; }

  public static BFloat make(float value) { return new BFloat(value); }
  public double getDouble() { return value; }
  public String toString() { return String.valueOf(value); }
}
