package com.valleto.valletoEnOceanEvc.control;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BValletoEnOceanEvcRockerToggle inverts its output on each execution
 * while the in slot is not null.
 */
@NiagaraProperties({
  @NiagaraProperty(
    name = "facets",
    type = "BFacets",
    defaultValue = "BFacets.makeBoolean()"
  ),
  @NiagaraProperty(
    name = "in",
    type = "BStatusBoolean",
    defaultValue = "new BStatusBoolean()",
    flags = 1544
  ),
  @NiagaraProperty(
    name = "out",
    type = "BStatusBoolean",
    defaultValue = "new BStatusBoolean()",
    flags = 9
  )
})
public class BValletoEnOceanEvcRockerToggle
  extends BControlPoint
{

//region Property "facets"

  /**
   * Slot for the {@code facets} property.
   * @see #getFacets
   * @see #setFacets
   */
  public static final Property facets = newProperty(0, BFacets.makeBoolean(), null);
  
  /**
   * Get the {@code facets} property.
   * @see #facets
   */
  public BFacets getFacets() { return (BFacets)get(facets); }
  
  /**
   * Set the {@code facets} property.
   * @see #facets
   */
  public void setFacets(BFacets v) { set(facets, v, null); }

//endregion

//region Property "in"

  /**
   * Slot for the {@code in} property.
   * @see #getIn
   * @see #setIn
   */
  public static final Property in = newProperty(1544, new BStatusBoolean(), null);
  
  /**
   * Get the {@code in} property.
   * @see #in
   */
  public BStatusBoolean getIn() { return (BStatusBoolean)get(in); }
  
  /**
   * Set the {@code in} property.
   * @see #in
   */
  public void setIn(BStatusBoolean v) { set(in, v, null); }

//endregion

//region Property "out"

  /**
   * Slot for the {@code out} property.
   * @see #getOut
   * @see #setOut
   */
  public static final Property out = newProperty(9, new BStatusBoolean(), null);
  
  /**
   * Get the {@code out} property.
   * @see #out
   */
  public BStatusBoolean getOut() { return (BStatusBoolean)get(out); }
  
  /**
   * Set the {@code out} property.
   * @see #out
   */
  public void setOut(BStatusBoolean v) { set(out, v, null); }

//endregion

//region Type

@Override
public Type getType() { return TYPE; }
public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcRockerToggle.class);

//endregion

//region Property "value"

  public final boolean getBoolean() { return getOut().getValue(); }
  // The boolean and enum views all read the out slot and share the facets slot.
  public final BFacets getBooleanFacets() { return getFacets(); }
  
  public final BEnum getEnum() { return getOut().getEnum(); }
  public final BFacets getEnumFacets() { return getFacets(); }
  
  @Override
  public final BStatusValue getOutStatusValue() { return getOut(); }
  
  public final boolean isActive() { return getBoolean(); }

//endregion

//region Action "execute"
  
  public void onExecute(BStatusValue out, Context cx)
  {
    //Get the Status of the in slot
    if (getIn().toString().contains("null")) {
      BStatusBoolean newOut = (BStatusBoolean)out;
      newOut.setValue(getOut().getBoolean());
    } else {
      // Every execution with a non-null in flips out, whatever in's value is. For example, out
      // false becomes true, and a second execution makes it false again.
      BStatusBoolean newOut = (BStatusBoolean)out;
      newOut.setValue(!getOut().getBoolean());
    }
  }
  
//endregion

}
