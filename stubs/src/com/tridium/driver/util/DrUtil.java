// Stand-in for com.tridium.driver.util.DrUtil of the Niagara framework.
package com.tridium.driver.util;

import javax.baja.sys.BComplex;
import javax.baja.sys.Type;

public final class DrUtil
{
  /** The first ancestor of the component that is of the given type, or null. */
  public static BComplex getParent(BComplex c, Type type)
  {
    for (BComplex p = c.getParent(); p != null; p = p.getParent())
      if (type.isInstance(p)) return p;
    return null;
  }
}
