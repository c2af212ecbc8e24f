// Stand-in for javax.baja.sys.BEnumRange of the Niagara framework: the tags of an enum by ordinal.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class BEnumRange extends BSimple
{
  private static final Map<Class<?>, BEnumRange> FROZEN = new ConcurrentHashMap<>();
  private final String[] tags;
  private final BEnum[] frozen;

  private BEnumRange(String[] tags, BEnum[] frozen)
  {
    this.tags = tags;
    this.frozen = frozen;
  }

  public static BEnumRange make(String[] tags) { return new BEnumRange(tags.clone(), null); }

  static BEnumRange frozen(Class<?> cls)
  {
    return FROZEN.computeIfAbsent(cls, c -> {
      TreeMap<Integer, Field> byOrdinal = new TreeMap<>();
      try
      {
        for (Field f : c.getDeclaredFields())
        {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != c) continue;
          BEnum e = (BEnum)f.get(null);
          Field old = byOrdinal.get(e.getOrdinal());
          if (old == null || old.getName().equals("DEFAULT")) byOrdinal.put(e.getOrdinal(), f);
        }
        String[] tags = new String[byOrdinal.size()];
        BEnum[] values = new BEnum[tags.length];
        int i = 0;
        for (Field f : byOrdinal.values())
        {
          tags[i] = f.getName();
          values[i++] = (BEnum)f.get(null);
        }
        return new BEnumRange(tags, values);
      }
      catch (IllegalAccessException e)
      {
        throw new BajaRuntimeException("cannot read range of " + c, e);
      }
    });
  }

  public int size() { return tags.length; }
  public String getTag(int ordinal) { return tags[ordinal]; }

  public BEnum get(int ordinal)
  {
    if (ordinal < 0 || ordinal >= tags.length) throw new IllegalArgumentException("ordinal " + ordinal + " not in range");
    return frozen != null ? frozen[ordinal] : new BDynamicEnum(ordinal, this);
  }

  public BEnum get(int ordinal, boolean dynamic) { return get(ordinal); }

  public BEnum get(String tag)
  {
    int i = Arrays.asList(tags).indexOf(tag);
    if (i < 0) throw new IllegalArgumentException("tag '" + tag + "' not in range");
    return get(i);
  }

  public boolean equals(Object o) { return o instanceof BEnumRange && Arrays.equals(((BEnumRange)o).tags, tags); }
  public int hashCode() { return Arrays.hashCode(tags); }
  public String toString() { return String.join(",", tags); }
}
