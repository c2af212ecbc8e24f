// Stand-in for javax.baja.sys.Slot of the Niagara framework. A static slot takes the name of the
// public static final field that holds it (see BComplex.slots).
package javax.baja.sys;

public abstract class Slot
{
  String name;
  final int flags;
  final BFacets facets;

  Slot(String name, int flags, BFacets facets)
  {
    this.name = name;
    this.flags = flags;
    this.facets = facets == null ? BFacets.DEFAULT : facets;
  }

  public String getName() { return name; }
  public String toString() { return name; }
}
