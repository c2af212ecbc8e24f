// Stand-in for javax.baja.sys.BComponent of the Niagara framework: a complex with dynamic slots,
// actions and a life cycle. Started when its station starts or when it is added under a running
// parent (parent before children); stopped when removed.
package javax.baja.sys;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BComponent extends BComplex
{
  private static final Logger LOG = Logger.getLogger("baja.sys");
  private volatile boolean running;

  public boolean isRunning() { return running; }
  public void started() throws Exception { }
  public void stopped() throws Exception { }
  public boolean isParentLegal(BComponent parent) { return true; }
  public BComplex getNavParent() { return getParent(); }

  void startTree()
  {
    if (running) return;
    running = true;
    try { started(); }
    catch (Exception e) { LOG.log(Level.WARNING, "started failed: " + getName(), e); }
    for (BComponent c : childComponents()) c.startTree();
  }

  void stopTree()
  {
    if (!running) return;
    for (BComponent c : childComponents()) c.stopTree();
    running = false;
    try { stopped(); }
    catch (Exception e) { LOG.log(Level.WARNING, "stopped failed: " + getName(), e); }
  }

  public Property add(String name, BValue value) { return add(name, value, 0); }

  /** Adds a dynamic property; a name ending in "?" is made unique with a number. */
  public Property add(String name, BValue value, int flags)
  {
    // Slot names are not checked for validity here, and a null name throws at endsWith; Niagara
    // rejects invalid slot names and generates a name when given null.
    if (name.endsWith("?"))
    {
      String base = name.substring(0, name.length() - 1);
      name = base;
      for (int i = 1; getSlot(name) != null; i++) name = base + i;
    }
    if (getSlot(name) != null) throw new IllegalArgumentException("duplicate slot name: " + name);
    if (value instanceof BComponent && !((BComponent)value).isParentLegal(this))
      throw new IllegalArgumentException("illegal parent for " + value.getType());
    Property p = new Property(name, flags, null, null);
    dynamic.put(name, p);
    assign(p, value, null, false);
    return p;
  }

  public void remove(String name)
  {
    Property p = dynamic.get(name);
    if (p == null) throw new IllegalArgumentException("no dynamic slot " + name);
    BValue v = get(p);
    if (v instanceof BComponent) ((BComponent)v).stopTree();
    dynamic.remove(name);
    if (v instanceof BComplex) ((BComplex)v).parent = null;
  }

  public BValue invoke(Action action, BValue arg, Context cx)
  {
    String n = slot(action).getName();
    String m = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    try
    {
      for (Method method : getClass().getMethods())
      {
        if (!method.getName().equals(m)) continue;
        Object r = method.getParameterCount() == 0 ? method.invoke(this) : method.invoke(this, arg);
        return r instanceof BValue ? (BValue)r : null;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException)e.getCause();
      throw new BajaRuntimeException("action " + n + " failed", e.getCause());
    }
    catch (IllegalAccessException e)
    {
      throw new BajaRuntimeException("action " + n + " failed", e);
    }
    throw new BajaRuntimeException("no handler " + m + " on " + getClass().getName());
  }

  /** Topics reach their subscribers; the stand-in has none. */
  public void fire(Topic topic, BValue event, Context cx) { }
}
