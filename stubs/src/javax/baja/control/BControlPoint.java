// Stand-in for javax.baja.control.BControlPoint of the Niagara framework. A running point executes
// when an execute-on-change slot changes: onExecute(out value), then out counts as changed.
package javax.baja.control;

import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;

public abstract class BControlPoint extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.DEFAULT, null);
  public static final Property proxyExt = newProperty(0, (BValue)null, null);

  public BFacets getFacets() { return (BFacets)get(facets); }
  public void setFacets(BFacets v) { set(facets, v, null); }
  public BProxyExt getProxyExt() { return (BProxyExt)get(proxyExt); }
  public void setProxyExt(BProxyExt v) { set(proxyExt, v, null); }

  public abstract BStatusValue getOutStatusValue();
  public BStatusValue getStatusValue() { return getOutStatusValue(); }

  public void onExecute(BStatusValue out, Context cx) { }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (isRunning() && (getFlags(p) & Flags.EXECUTE_ON_CHANGE) != 0) execute(cx);
  }

  public void execute(Context cx)
  {
    onExecute(getOutStatusValue(), cx);
    Property out = getProperty("out");
    if (out != null) changed(out, cx);
  }

  /** Stores a value read by the proxy ext as the point's out. */
  public void readValue(BStatusValue v) { set(getProperty("out"), v.newCopy(), null); }

  /** A user's command: the value becomes out and the proxy ext's write value, then it is written. */
  protected void command(BStatusValue v)
  {
    set(getProperty("out"), v, null);
    if (getProxyExt() != null) getProxyExt().commandWrite((BStatusValue)v.newCopy());
  }
}
