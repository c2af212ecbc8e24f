// Stand-in for javax.baja.sys.Action of the Niagara framework.
package javax.baja.sys;

public class Action extends Slot
{
  Action(int flags, BValue parameterDefault, BFacets facets) { super(null, flags, facets); }
}
