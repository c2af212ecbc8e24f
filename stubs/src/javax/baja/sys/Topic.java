// Stand-in for javax.baja.sys.Topic of the Niagara framework.
package javax.baja.sys;

public class Topic extends Slot
{
  Topic(int flags, BFacets facets) { super(null, flags, facets); }
}
