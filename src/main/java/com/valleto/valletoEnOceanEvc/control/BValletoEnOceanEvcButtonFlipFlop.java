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
 * BValletoEnOceanEvcButtonFlipFlop is similar to a full flip-flop but little more simplified.
 */
@NiagaraProperties({
  // Set/reset latch: on sets out, off resets it, and out holds its value otherwise. off wins when
  // both are true.
  @NiagaraProperty(
    name = "facets",
    type = "BFacets",
    defaultValue = "BFacets.makeBoolean()"
  ),
  @NiagaraProperty(
    name = "on",
    type = "BStatusBoolean",
    defaultValue = "new BStatusBoolean()",
    flags = 1544
  ),
  @NiagaraProperty(
    name = "off",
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
public class BValletoEnOceanEvcButtonFlipFlop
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

//region Property "on"

  /**
   * Slot for the {@code on} property.
   * @see #getOn
   * @see #setOn
   */
  public static final Property on = newProperty(1544, new BStatusBoolean(), null);
  
  /**
   * Get the {@code on} property.
   * @see #on
   */
  public BStatusBoolean getOn() { return (BStatusBoolean)get(on); }
  
  /**
   * Set the {@code on} property.
   * @see #on
   */
  public void setOn(BStatusBoolean v) { set(on, v, null); }

//endregion

//region Property "off"

  /**
   * Slot for the {@code off} property.
   * @see #getOff
   * @see #setOff
   */
  public static final Property off = newProperty(1544, new BStatusBoolean(), null);
  
  /**
   * Get the {@code off} property.
   * @see #off
   */
  public BStatusBoolean getOff() { return (BStatusBoolean)get(off); }
  
  /**
   * Set the {@code off} property.
   * @see #off
   */
  public void setOff(BStatusBoolean v) { set(off, v, null); }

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
public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcButtonFlipFlop.class);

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
    //out Slot is unchanged until the on gets true
    boolean mem = false;
    
    //Get the Status of the on slot
    if (getOn().isNull()) return;
    
    // on true gives true. on false keeps a true out. A null on returns early and leaves out
    // untouched.
    if ( getOn().getBoolean() )
      mem = true;
    
    else
    //Keep the output true once it was set
      if ( getOut().getBoolean() )
        mem = true;
    
    //if the off Slot value is true the output is reset
    if ( getOff().getBoolean() )
      mem = false;
    
    // The new value is written into the status value passed in by the control point, not through
    // setOut.
    BStatusBoolean newOut = (BStatusBoolean)out;
    newOut.setValue(mem);
  }
  
//endregion  

}
