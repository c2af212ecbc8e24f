// Stand-in for javax.baja.sys.Action of the Niagara framework.
package javax.baja.sys;

public class Action extends Slot
{
  final BValue parameterDefault;

  Action(int flags, BValue parameterDefault, BFacets facets)
  {
    super(null, flags, facets);
    this.parameterDefault = parameterDefault;
  }

  public BValue getParameterDefault() { return parameterDefault; }
}
