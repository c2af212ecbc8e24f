// Stand-in for javax.baja.sys.BNumber of the Niagara framework: numeric simples convert freely.
package javax.baja.sys;

public abstract class BNumber extends BSimple
{
  public abstract double getDouble();
  public int getInt() { return (int)getDouble(); }
  public float getFloat() { return (float)getDouble(); }

  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((BNumber)o).getDouble() == getDouble(); }
  public int hashCode() { return Double.hashCode(getDouble()); }
}
