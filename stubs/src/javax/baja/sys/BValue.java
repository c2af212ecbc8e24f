// Stand-in for javax.baja.sys.BValue of the Niagara framework: a value a slot can hold.
package javax.baja.sys;

public abstract class BValue extends BObject
{
  public Type getType() { return Sys.loadType(getClass()); }
}
