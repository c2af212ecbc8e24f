// Stand-in for javax.baja.nre.util.Array of the Niagara framework: a growable typed list.
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.List;

public final class Array<T>
{
  private final Class<T> cls;
  private final List<T> list = new ArrayList<>();

  public Array(Class<T> cls) { this.cls = cls; }

  public void add(T item) { list.add(item); }
  public void clear() { list.clear(); }
  public int size() { return list.size(); }

  /** The items as an array of the class this list was made for. */
  @SuppressWarnings("unchecked")
  public T[] trim() { return list.toArray((T[])java.lang.reflect.Array.newInstance(cls, list.size())); }
}
