// Stand-in for javax.baja.sys.BObject of the Niagara framework: the root of every Baja object.
package javax.baja.sys;

public abstract class BObject
{
  public abstract Type getType();
}
