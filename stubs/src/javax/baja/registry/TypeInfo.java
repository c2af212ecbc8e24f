// Stand-in for javax.baja.registry.TypeInfo of the Niagara framework: makes instances of a type.
package javax.baja.registry;

import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Type;

public final class TypeInfo
{
  private final Type type;

  public TypeInfo(Type type) { this.type = type; }

  public Type getType() { return type; }

  public BObject getInstance()
  {
    try
    {
      return (BObject)type.getTypeClass().getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new BajaRuntimeException("cannot create " + type, e);
    }
  }
}
