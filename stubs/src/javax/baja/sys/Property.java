// Stand-in for javax.baja.sys.Property of the Niagara framework.
package javax.baja.sys;

public class Property extends Slot
{
  final BValue defaultValue;

  Property(String name, int flags, BValue defaultValue, BFacets facets)
  {
    super(name, flags, facets);
    this.defaultValue = defaultValue;
  }
}
