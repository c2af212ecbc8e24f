// Stand-in for javax.baja.sys.BSimple of the Niagara framework: an immutable value.
package javax.baja.sys;

public abstract class BSimple extends BValue
{
}
