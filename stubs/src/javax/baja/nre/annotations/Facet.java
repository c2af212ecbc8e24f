// Stand-in for the Niagara facet annotation of the same name (read by the host's code generator).
package javax.baja.nre.annotations;

public @interface Facet
{
  String name();
  String value();
}
