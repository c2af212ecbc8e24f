// Stand-in for javax.baja.naming.BOrd of the Niagara framework. Resolves "module://module/path" to
// the module's resource file and "handle:n" to an object the station has registered.
package javax.baja.naming;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.baja.file.BIFile;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

public final class BOrd extends BSimple
{
  private static final Map<String, BObject> HANDLES = new ConcurrentHashMap<>();
  private static final AtomicInteger NEXT = new AtomicInteger();
  private final String ord;

  private BOrd(String ord) { this.ord = ord; }

  public static BOrd make(String ord) { return new BOrd(ord); }

  /** An ord that resolves to the given object, as the station's handle ords do. */
  public static BOrd makeHandle(BObject target)
  {
    String h = "handle:" + NEXT.incrementAndGet();
    HANDLES.put(h, target);
    return new BOrd(h);
  }

  public BObject get()
  {
    if (ord.startsWith("module://"))
    {
      String path = ord.substring("module://".length());
      return new BIFile.ModuleFile(path.substring(path.indexOf('/') + 1));
    }
    BObject o = HANDLES.get(ord);
    if (o == null) throw new IllegalStateException("unresolved ord: " + ord);
    return o;
  }

  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }
  public String toString() { return ord; }
}
