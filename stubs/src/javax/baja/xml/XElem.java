// Stand-in for javax.baja.xml.XElem of the Niagara framework: an element and its attributes.
package javax.baja.xml;

import java.util.Map;

public final class XElem
{
  private final String name;
  private final Map<String, String> attrs;

  XElem(String name, Map<String, String> attrs)
  {
    this.name = name;
    this.attrs = attrs;
  }

  public String name() { return name; }

  /** The attribute's value; throws when the element has no such attribute. */
  public String get(String attr)
  {
    String v = attrs.get(attr);
    if (v == null) throw new IllegalArgumentException("missing attribute " + attr + " on " + name);
    return v;
  }

  public int geti(String attr) { return Integer.parseInt(get(attr).trim()); }
  public float getf(String attr) { return Float.parseFloat(get(attr).trim()); }
}
