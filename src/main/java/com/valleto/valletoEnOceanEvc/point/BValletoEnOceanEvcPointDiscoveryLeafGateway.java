package com.valleto.valletoEnOceanEvc.point;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcGateway;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * This object is used to store attributes (name, howTo, ...) of Points 
 * which are inside the Device.
 * 
 */
@NiagaraProperties
({
  @NiagaraProperty(name = "channel", type = "int", defaultValue = "0", facets={@Facet(name="min",value="0"),@Facet(name="max",value="127")}),
  @NiagaraProperty(name = "fakeDevice", type = "BValletoEnOceanEvcActAsEnum", defaultValue = "BValletoEnOceanEvcActAsEnum.make(0)"),
  @NiagaraProperty(name = "rockerType", type = "int", defaultValue = "0", flags=5)
})

public class BValletoEnOceanEvcPointDiscoveryLeafGateway
  extends BValletoEnOceanEvcPointDiscoveryLeaf 
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
  
  /** Slot for the {@code channel} property. */
  public static final Property channel = newProperty(0, 0,
      BFacets.make(BFacets.make("min", 0), BFacets.make("max", 127)));
  public int getChannel() {return getInt(channel);}
  public void setChannel(int v) {setInt(channel, v, null);}
  
  /** Slot for the {@code fakeDevice} property. */
  public static final Property fakeDevice = newProperty(0, BValletoEnOceanEvcActAsEnum.make(0), null);
  public BValletoEnOceanEvcActAsEnum getFakeDevice() {return (BValletoEnOceanEvcActAsEnum)get(fakeDevice);}
  public void setFakeDevice(BValletoEnOceanEvcActAsEnum v) {set(fakeDevice, v, null);}
  
  /** Slot for the {@code rockerType} property. */
  public static final Property rockerType = newProperty(5, 0, null);
  public int getRockerType() {return getInt(rockerType);}
  public void setRockerType(int v) {setInt(rockerType, v, null);}

 //@formatter:on
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


/**
 * Initialize the object as a rocker point.
 * @param types: The Type of the new Point
 * @param channel: The channel of the new Point
 * @param discoveryName: The name for the new point
 * @param fakeType: The rocker type
 */
public void init(int types, int channel, String discoveryName, int fakeType)
{
    setTypeInfos(types);
    setChannel(channel);
   this.setDiscoveryName(discoveryName);
   this.setRockerType(fakeType);
   this.setFakeDevice(BValletoEnOceanEvcActAsEnum.make(fakeType));
   rockerFlag = true;
}

public boolean rockerFlag = false;

public void init(int types, int channel, int devType, String discoveryName, BValletoEnOceanEvcPoint attr, int profileIndex)
{
    super.init(types, 0, devType, discoveryName, attr);
    setChannel(channel);
    this.setFakeDevice(BValletoEnOceanEvcActAsEnum.make(profileIndex + 12));
    
    rockerFlag = false; 
}
/**
 * Function to adjust the target point, with all the data stored
 * @param target - The target point, which will be adjusted
 */
@Override
public void updateTarget(BComponent target)
{
  BControlPoint cp = (BControlPoint)target;
    
  BValletoEnOceanEvcProxyExtGateway pext = new BValletoEnOceanEvcProxyExtGateway();
  
  pext.setDescription(getDiscoveryName());
  pext.setChannel(getChannel());
  String channelData = "";
  BValletoEnOceanEvcGateway gate = pext.getBValletoEnOceanEvcGateway();
  try{
      channelData = gate.get("channelData" + getChannel()).toString();
  }catch(Exception e){
      channelData = "";
  }
  if(rockerFlag){
      pext.setRockerType(getRockerType());
      pext.setFakeDevice(BValletoEnOceanEvcActAsEnum.make(getRockerType()));
      cp.setFacets(getFacets());
      // The new point has no gateway yet; once running, its ext seeds the channel's channelData.
      if(channelData.equals("")){
         if(gate != null) gate.set("channelData" + getChannel(),BString.make(getFakeDevice().getTag()));
      }
      else{
            pext.setFakeDevice(BValletoEnOceanEvcActAsEnum.make(channelData));
      }
  }
  else{
      
      pext.setOffset(getOffset());
      pext.setSize(getSize());
      pext.setScaleMax(getScaleMax());
      pext.setScaleMin(getScaleMin());
      pext.setRangeMax(getRangeMax());
      pext.setRangeMin(getRangeMin());
      pext.setEnumType(getEnumType());
      
      
      cp.setFacets(getFacets());
      if(getEnumType() < 2 ){
        pext.setEnumConvertion(getEnumConvertion());
        BValletoEnOceanEvcProxyExt.EnumItem eItem = new BValletoEnOceanEvcProxyExt.EnumItem();
        eItem.parseEnumString(getEnumConvertion(), getEnumType());
        cp.setFacets(BFacets.makeEnum(eItem.getEnumRange()));
      }
      
      pext.setFakeDevice(getFakeDevice());

      if(getUnit().equals("C")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("celsius")));
      else if(getUnit().equals("F")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("fahrenheit")));
      else if(getUnit().equals("K")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("kelvin")));
      else if(getUnit().equals("lx")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("lux")));
      else if(getUnit().equals("klx")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("kilolux")));
      else if(getUnit().equals("%")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("percent")));
      else if(getUnit().equals("V")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("volt")));
      else if(getUnit().equals("hPa")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("hectopascal")));
      else if(getUnit().equals("ppm")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("parts per million")));
      else if(getUnit().equals("ppb")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("parts per billion")));
      else if(getUnit().equals("deg")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("degrees angular")));
      else if(getUnit().equals("min")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("minute")));
      else if(getUnit().equals("s")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("second")));
      else if(getUnit().equals("mps")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("meters per second")));
      else if(getUnit().equals("mph")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("miles per hour")));
      else if(getUnit().equals("mig")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("micrograms per cubic meter")));
      else if(getUnit().equals("Wm2")) 
        cp.setFacets(BFacets.make(getFacets(), BFacets.UNITS, BUnit.getUnit("watts per square meter")));
      else  if(getEnumType() == 2){

        booleanFacets = super.getBooleanFacets(getEnumConvertion());
        cp.setFacets(BFacets.makeBoolean(super.booleanFacets[0], super.booleanFacets[1]));
    }
  }
  
  cp.setProxyExt(pext);
  
}

/**
 * The target point will be get checked
 * @param target - the target point, which will be checked
 * @return The return value is true, if point exist, else false
 */
@Override
public boolean isExisting(BComponent target)
{
  if(!(target instanceof BControlPoint))
     return false;
  
  BControlPoint cp = (BControlPoint)target;
  if(!(cp.getProxyExt() instanceof BValletoEnOceanEvcProxyExtGateway))
     return false;
  BValletoEnOceanEvcProxyExtGateway pext = (BValletoEnOceanEvcProxyExtGateway)cp.getProxyExt();
  return pext.getOffset() == getOffset() && pext.getSize() == getSize() && pext.getChannel() == getChannel();
}


/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
/** @generated
 *  This static property holds a reference to the type information
 *  for this object. Type information provides a uniform representation
 *  for the slots (Properties, Actions, and Topics) on this class.
 */
@Override
public Type getType() { return TYPE; }
public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPointDiscoveryLeafGateway.class);


//@formatter:on
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
