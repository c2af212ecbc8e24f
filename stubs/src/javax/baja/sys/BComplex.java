// Stand-in for javax.baja.sys.BComplex of the Niagara framework: a value made of slots.
// Static slots are the public static final Property, Action and Topic fields of the class and its
// superclasses, named after their fields; a subclass field of the same name stands for the same
// slot. Dynamic slots are added per instance. Each instance gets its own copy of a complex default.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BComplex extends BValue
{
  private static final Map<Class<?>, Map<String, Slot>> SLOTS = new ConcurrentHashMap<>();

  private final Map<String, BValue> values = new HashMap<>();
  final Map<String, Property> dynamic = new LinkedHashMap<>();
  private final Map<String, Integer> flags = new HashMap<>();
  BComplex parent;
  String name;

////////////////////////////////////////////////////////////////
// Slot declaration
////////////////////////////////////////////////////////////////

  protected static Property newProperty(int flags, boolean def, BFacets facets) { return new Property(null, flags, BBoolean.make(def), facets); }
  protected static Property newProperty(int flags, int def, BFacets facets) { return new Property(null, flags, BInteger.make(def), facets); }
  protected static Property newProperty(int flags, float def, BFacets facets) { return new Property(null, flags, BFloat.make(def), facets); }
  protected static Property newProperty(int flags, String def, BFacets facets) { return new Property(null, flags, BString.make(def), facets); }
  /**
   * There is no double overload here, though Niagara's BComplex has one.
   */
  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(null, flags, def, facets); }
  protected static Action newAction(int flags, BValue def, BFacets facets) { return new Action(flags, def, facets); }
  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, null, facets); }
  protected static Topic newTopic(int flags, BFacets facets) { return new Topic(flags, facets); }

  static Map<String, Slot> slots(Class<?> cls)
  {
    Map<String, Slot> m = SLOTS.get(cls);
    if (m != null) return m;
    m = new LinkedHashMap<>();
    if (cls.getSuperclass() != null) m.putAll(slots(cls.getSuperclass()));
    boolean complete = true;
    for (Field f : cls.getDeclaredFields())
    {
      int mod = f.getModifiers();
      if (!Modifier.isStatic(mod) || !Modifier.isFinal(mod) || !Slot.class.isAssignableFrom(f.getType())) continue;
      try
      {
        f.setAccessible(true);
        Slot s = (Slot)f.get(null);
        if (s == null) { complete = false; continue; }   // class still initializing
        if (s.name == null) s.name = f.getName();
        m.put(s.name, s);
      }
      catch (IllegalAccessException e)
      {
        throw new BajaRuntimeException("cannot read slot " + f, e);
      }
    }
    if (complete) SLOTS.put(cls, m);
    return m;
  }

  Slot slot(Slot s)
  {
    if (s.name == null) slots(getClass());
    if (s.name == null) throw new IllegalArgumentException("slot not on " + getClass().getName());
    Slot found = getSlot(s.name);
    if (found == null) throw new IllegalArgumentException(s.name + " not on " + getClass().getName());
    return found;
  }

  public Slot getSlot(String name)
  {
    Slot s = slots(getClass()).get(name);
    return s != null ? s : dynamic.get(name);
  }

  public Property getProperty(String name)
  {
    Slot s = getSlot(name);
    return s instanceof Property ? (Property)s : null;
  }

  /** Every property of this instance: the static ones, then the dynamic ones in order. */
  public Property[] getPropertiesArray()
  {
    List<Property> l = new ArrayList<>();
    for (Slot s : slots(getClass()).values()) if (s instanceof Property) l.add((Property)s);
    l.addAll(dynamic.values());
    return l.toArray(new Property[0]);
  }

////////////////////////////////////////////////////////////////
// Values
////////////////////////////////////////////////////////////////

  public synchronized BValue get(Property p)
  {
    Property prop = (Property)slot(p);
    BValue v = values.get(prop.name);
    if (v == null && !values.containsKey(prop.name))
    {
      v = prop.defaultValue;
      if (v instanceof BComplex)
      {
        v = ((BComplex)v).newCopy();
        ((BComplex)v).parent = this;
        ((BComplex)v).name = prop.name;
      }
      values.put(prop.name, v);
    }
    return v;
  }

  public BValue get(String name)
  {
    Property p = getProperty(name);
    return p == null ? null : get(p);
  }

  public void set(Property p, BValue v) { set(p, v, null); }
  public void set(String name, BValue v) { set(getProperty(name), v, null); }

  public void set(Property p, BValue v, Context cx) { assign((Property)slot(p), v, cx, true); }

  /** Stores a value, parents a complex one, and calls changed() on a real change when asked. */
  void assign(Property prop, BValue v, Context cx, boolean notify)
  {
    BValue old = get(prop);
    synchronized (this) { values.put(prop.name, v); }
    if (old != v && old instanceof BComplex)
    {
      if (old instanceof BComponent) ((BComponent)old).stopTree();
      ((BComplex)old).parent = null;
    }
    // A value that already has a parent is taken and moved here, where Niagara throws
    // AlreadyParentedException.
    if (v instanceof BComplex)
    {
      ((BComplex)v).parent = this;
      ((BComplex)v).name = prop.name;
      if (v instanceof BComponent && old != v && isRunningTree()) ((BComponent)v).startTree();
    }
    if (notify && (old == null ? v != null : !old.equals(v))) changed(prop, cx);
  }

  boolean isRunningTree()
  {
    for (BComplex c = this; c != null; c = c.parent)
      if (c instanceof BComponent) return ((BComponent)c).isRunning();
    return false;
  }

  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  /**
   * Any BNumber is accepted here, where Niagara's getInt casts to BInteger.
   */
  public int getInt(Property p) { return ((BNumber)get(p)).getInt(); }
  public float getFloat(Property p) { return ((BFloat)get(p)).getFloat(); }
  /**
   * Any value's text is returned here, where Niagara casts to BString, so other types throw.
   */
  public String getString(Property p) { return get(p).toString(); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public void setFloat(Property p, float v, Context cx) { set(p, BFloat.make(v), cx); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

  /** Called after a property's value really changed. */
  public void changed(Property p, Context cx) { }

  public int getFlags(Slot s)
  {
    Slot slot = slot(s);
    Integer f = flags.get(slot.name);
    return f != null ? f : slot.flags;
  }

  public void setFlags(Slot s, int f) { flags.put(slot(s).name, f); }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }
  public String getName() { return name; }

  /** A copy with its own copies of complex property values; simples are shared. Defaults are copied this way. */
  public BComplex newCopy()
  {
    try
    {
      java.lang.reflect.Constructor<? extends BComplex> c = getClass().getDeclaredConstructor();
      c.setAccessible(true);
      BComplex copy = c.newInstance();
      for (Property p : getPropertiesArray())
      {
        BValue v = get(p);
        if (v instanceof BComplex) v = ((BComplex)v).newCopy();
        copy.values.put(p.name, v);
        if (v instanceof BComplex) { ((BComplex)v).parent = copy; ((BComplex)v).name = p.name; }
      }
      copy.flags.putAll(flags);
      return copy;
    }
    catch (ReflectiveOperationException e)
    {
      throw new BajaRuntimeException("cannot copy " + getClass().getName(), e);
    }
  }

  /** The nearest ancestor that is an instance of cls, or null. */
  protected <T> T ancestor(Class<T> cls)
  {
    for (BComplex c = parent; c != null; c = c.parent)
      if (cls.isInstance(c)) return cls.cast(c);
    return null;
  }

  List<BComponent> childComponents()
  {
    List<BComponent> l = new ArrayList<>();
    for (Property p : getPropertiesArray())
    {
      BValue v = get(p);
      if (v instanceof BComponent) l.add((BComponent)v);
    }
    return l;
  }
}
