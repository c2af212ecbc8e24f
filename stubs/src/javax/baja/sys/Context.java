// Stand-in for javax.baja.sys.Context of the Niagara framework.
package javax.baja.sys;

public interface Context
{
}
