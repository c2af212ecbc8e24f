// Stand-in for javax.baja.sys.BFacets of the Niagara framework: an immutable map of named values.
package javax.baja.sys;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BFacets extends BSimple
{
  public static final String UNITS = "units";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";
  public static final String RANGE = "range";
  public static final BFacets DEFAULT = new BFacets(Collections.emptyMap());

  private final Map<String, Object> map;

  private BFacets(Map<String, Object> map) { this.map = map; }

  private static BFacets with(BFacets base, String key, Object value)
  {
    Map<String, Object> m = new LinkedHashMap<>(base.map);
    m.put(key, value);
    return new BFacets(m);
  }

  public static BFacets make(String key, int value) { return with(DEFAULT, key, BInteger.make(value)); }
  public static BFacets make(String key, String value) { return with(DEFAULT, key, BString.make(value)); }
  public static BFacets make(String key, BObject value) { return with(DEFAULT, key, value); }
  public static BFacets make(BFacets base, String key, BObject value) { return with(base == null ? DEFAULT : base, key, value); }

  public static BFacets make(BFacets a, BFacets b)
  {
    Map<String, Object> m = new LinkedHashMap<>(a.map);
    m.putAll(b.map);
    return new BFacets(m);
  }

  public static BFacets makeBoolean() { return makeBoolean("true", "false"); }
  public static BFacets makeBoolean(String trueText, String falseText) { return make(make(TRUE_TEXT, trueText), make(FALSE_TEXT, falseText)); }
  public static BFacets makeEnum(BEnumRange range) { return make(RANGE, range); }

  public Object get(String key) { return map.get(key); }

  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }
  public String toString() { return map.toString(); }
}
