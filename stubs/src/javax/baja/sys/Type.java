// Stand-in for javax.baja.sys.Type of the Niagara framework: wraps the Java class of a Baja type.
package javax.baja.sys;

import javax.baja.registry.TypeInfo;

public final class Type
{
  private final Class<?> cls;

  Type(Class<?> cls) { this.cls = cls; }

  public Class<?> getTypeClass() { return cls; }
  public boolean isInstance(Object o) { return cls.isInstance(o); }
  public TypeInfo getTypeInfo() { return new TypeInfo(this); }
  public String toString() { return cls.getName(); }
}
