package com.valleto.valletoEnOceanEvc.point;

import com.tridium.ndriver.discover.BNPointDiscoveryLeaf;

import java.util.StringTokenizer;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.registry.TypeInfo;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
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
  @NiagaraProperty(name = "discoveryName", type = "String", defaultValue = "new String()", flags=1, facets=@Facet(name="Mgr", value="SfUtil.MGR_EDIT")),
  @NiagaraProperty(name = "statusValue", type = "BStatusValue", defaultValue = "new BStatusNumeric()", flags=1),
  @NiagaraProperty(name = "typeInfos", type = "int", defaultValue = "15", flags=1),
  @NiagaraProperty(name = "address", type = "int", defaultValue = "0", facets={@Facet(name="radix", value="16"), @Facet(name="min",value="0x00"),@Facet(name="max",value="0x40")}),
  @NiagaraProperty(name = "deviceType", type = "int", defaultValue = "0", flags=1),
  @NiagaraProperty(name = "facets", type = "BFacets", defaultValue = "BFacets.DEFAULT", flags=1, facets=@Facet(name="Mgr", value="SfUtil.MGR_UNSEEN")),
  @NiagaraProperty(name = "offset", type = "int", defaultValue = "0", facets=@Facet(name="Mgr", value="SfUtil.MGR_EDIT_READONLY")),
  @NiagaraProperty(name = "size", type = "int", defaultValue = "0", facets=@Facet(name="Mgr", value="SfUtil.MGR_EDIT_READONLY")),
  @NiagaraProperty(name = "rangeMin", type = "int", defaultValue = "0"),
  @NiagaraProperty(name = "rangeMax", type = "int", defaultValue = "0"),
  @NiagaraProperty(name = "scaleMin", type = "float", defaultValue = "0"),
  @NiagaraProperty(name = "scaleMax", type = "float", defaultValue = "0"),
  @NiagaraProperty(name = "unit", type = "String", defaultValue = "0", flags=1),
  @NiagaraProperty(name = "enumType", type = "int", defaultValue = "0", flags=1),
  @NiagaraProperty(name = "enumConvertion", type = "String", defaultValue = "", flags=1)
})

public class BValletoEnOceanEvcPointDiscoveryLeaf
  extends BNPointDiscoveryLeaf 
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
  
  /** Slot for the {@code discoveryName} property. */
  public static final Property discoveryName = newProperty(1, "new String()", BFacets.make("Mgr", "ed"));
  public String getDiscoveryName() {return getString(discoveryName);}
  public void setDiscoveryName(String v) {setString(discoveryName, v, null);}
  
  /** Slot for the {@code statusValue} property. */
  public static final Property statusValue = newProperty(1, new BStatusNumeric(), null);
  public BStatusValue getStatusValue() {return (BStatusValue)get(statusValue);}
  public void setStatusValue(BStatusValue v) {set(statusValue, v, null);}
  
  /** Slot for the {@code typeInfos} property. */
  public static final Property typeInfos = newProperty(1, 15, null);
  public int getTypeInfos() {return getInt(typeInfos);}
  public void setTypeInfos(int v) {setInt(typeInfos, v, null);}
  
  /** Slot for the {@code address} property. */
  public static final Property address = newProperty(0, 0,
      BFacets.make(BFacets.make(BFacets.make("radix", 16), BFacets.make("min", 0)), BFacets.make("max", 64)));
  public int getAddress() {return getInt(address);}
  public void setAddress(int v) {setInt(address, v, null);}
  
  /** Slot for the {@code deviceType} property. */
  public static final Property deviceType = newProperty(1, 0, null);
  public int getDeviceType() {return getInt(deviceType);}
  public void setDeviceType(int v) {setInt(deviceType, v, null);}
  
  /** Slot for the {@code facets} property. */
  public static final Property facets = newProperty(1, BFacets.DEFAULT, BFacets.make("Mgr", "un"));
  public BFacets getFacets() {return (BFacets)get(facets);}
  public void setFacets(BFacets v) {set(facets, v, null);}
  
  /** Slot for the {@code offset} property. */
  public static final Property offset = newProperty(0, 0, BFacets.make("Mgr", "ed.ro"));
  public int getOffset() {return getInt(offset);}
  public void setOffset(int v) {setInt(offset, v, null);}
  
  /** Slot for the {@code size} property. */
  public static final Property size = newProperty(0, 0, BFacets.make("Mgr", "ed.ro"));
  public int getSize() {return getInt(size);}
  public void setSize(int v) {setInt(size, v, null);}
  
  /** Slot for the {@code rangeMin} property. */
  public static final Property rangeMin = newProperty(0, 0, null);
  public int getRangeMin() {return getInt(rangeMin);}
  public void setRangeMin(int v) {setInt(rangeMin, v, null);}
  
  /** Slot for the {@code rangeMax} property. */
  public static final Property rangeMax = newProperty(0, 0, null);
  public int getRangeMax() {return getInt(rangeMax);}
  public void setRangeMax(int v) {setInt(rangeMax, v, null);}
  
  /** Slot for the {@code scaleMin} property. */
  public static final Property scaleMin = newProperty(0, 0f, null);
  public float getScaleMin() {return getFloat(scaleMin);}
  public void setScaleMin(float v) {setFloat(scaleMin, v, null);}
  
  /** Slot for the {@code scaleMax} property. */
  public static final Property scaleMax = newProperty(0, 0f, null);
  public float getScaleMax() {return getFloat(scaleMax);}
  public void setScaleMax(float v) {setFloat(scaleMax, v, null);}
  
  /** Slot for the {@code unit} property. */
  public static final Property unit = newProperty(1, "0", null);
  public String getUnit() {return getString(unit);}
  public void setUnit(String v) {setString(unit, v, null);}
  
  /** Slot for the {@code enumType} property. */
  public static final Property enumType = newProperty(1, 0, null);
  public int getEnumType() {return getInt(enumType);}
  public void setEnumType(int v) {setInt(enumType, v, null);}
  
  /** Slot for the {@code enumConvertion} property. */
  public static final Property enumConvertion = newProperty(1, "", null);
  public String getEnumConvertion() {return getString(enumConvertion);}
  public void setEnumConvertion(String v) {setString(enumConvertion, v, null);}

 //@formatter:on
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

public static final int BP_TYPE = 0x0001;
public static final int BW_TYPE = 0x0002;
public static final int NP_TYPE = 0x0004;
public static final int NW_TYPE = 0x0008;
public static final int EP_TYPE = 0x0010;
public static final int EW_TYPE = 0x0020;
public static final int MAX_TYPE = 6;

public String[] booleanFacets = {"true","false"};
///////////////////////////////////////////////////////


/**
 * Initialize the object with all data.
 * @param types: The Type of the new Point
 * @param address: The address of the Device
 * @param devType: The Device-Type
 * @param discoveryName: The name for the new point
 */
public void init(int types, int address, int devType, String discoveryName, BValletoEnOceanEvcPoint attr)
{
  
   setAddress(address);
   setTypeInfos(types);
   if(types == BP_TYPE || types == BW_TYPE)
   {
     this.setStatusValue(new BStatusBoolean());
   }
   else if(types == NP_TYPE || types == NW_TYPE)
   {
     this.setStatusValue(new BStatusNumeric());
   }
   else if(types == EP_TYPE || types == EW_TYPE)
   {
     this.setStatusValue(new BStatusEnum());
   }
   
   this.setDeviceType(devType);
   this.setDiscoveryName(discoveryName);
   
   setOffset(attr.getOffset());
   setSize(attr.getSize());
   setRangeMax(attr.getRangeMax());
   setRangeMin(attr.getRangeMin());
   setScaleMax(attr.getScaleMax());
   setScaleMin(attr.getScaleMin());
   setUnit(attr.getUnit());
   setEnumType(attr.getEnumType());
   
   // 0 = value enum, 1 = range enum, 2 = boolean
   switch(attr.getEnumType()){
   case 0:
       setEnumConvertion(attr.getEnumValueConvertion());
     break;
   case 1:
       setEnumConvertion(attr.getEnumRangeConvertion());
     break;
   case 2:
       setEnumConvertion(attr.getEnumBooleanConvertion());
     break;
   default:
     break;
   }
   
  

}

/**
 * Function to read the boolean facets from the stored String
 * into a array.
 * @param The stored enum convertion which includes the false/true texts
 * @return A String array with the true and false conversion, [0] = true [1] = false
 */
public String[] getBooleanFacets(String conversion){
      
    
   
    StringTokenizer tokenizer = new StringTokenizer(conversion, "/;");
    int index = 0;
    String[] parts = new String[2];
    String[] booleanNames = new String[2];
    while(tokenizer.hasMoreElements()){
            
            parts[index]= tokenizer.nextToken();
            if(index == 1){
              if(parts[1].equals("0"))
                booleanNames[1] = parts[0];
              else
                booleanNames[0] = parts[0];
              index = 0;
            }
            else
              index++;
          
           
    }
    
    
    return booleanNames;    
}

/**
 * @return The valid data types for the end target point
 */
public TypeInfo[] getValidDatabaseTypes()
{
  int tInfos = getTypeInfos();
  int numTypes = 0;
  for(int info = 0;info < MAX_TYPE;info++)
  {
    if((tInfos & (1<<info)) != 0)
      numTypes++;
  }
  if(numTypes > 0)
  {
    TypeInfo[] infos = new TypeInfo[numTypes];
    int idx = 0;
    // Create list according to priority
    if((tInfos & BW_TYPE) != 0)
      infos[idx++] = BBooleanWritable.TYPE.getTypeInfo();
    if((tInfos & BP_TYPE) != 0)
      infos[idx++] = BBooleanPoint.TYPE.getTypeInfo();
    if((tInfos & NW_TYPE) != 0)
      infos[idx++] = BNumericWritable.TYPE.getTypeInfo();
    if((tInfos & NP_TYPE) != 0)
      infos[idx++] = BNumericPoint.TYPE.getTypeInfo();
    if((tInfos & EP_TYPE) != 0)
      infos[idx++] = BEnumPoint.TYPE.getTypeInfo();
    if((tInfos & EW_TYPE) != 0)
      infos[idx++] = BEnumWritable.TYPE.getTypeInfo();
    return infos;
  }
  else
  {
    TypeInfo[] infos = new TypeInfo[6];
    infos[0] = BNumericWritable.TYPE.getTypeInfo();
    infos[1] = BNumericPoint.TYPE.getTypeInfo();
    infos[2] = BBooleanWritable.TYPE.getTypeInfo();
    infos[3] = BBooleanPoint.TYPE.getTypeInfo();
    infos[4] = BEnumPoint.TYPE.getTypeInfo();
    infos[5] = BEnumWritable.TYPE.getTypeInfo();
    return infos;
  }
}

/**
 * Function to adjust the target point, with all the data stored
 * @param target - The target point, which will be adjusted
 */
public void updateTarget(BComponent target)
{
  
  BControlPoint cp = (BControlPoint)target;
  
  BValletoEnOceanEvcProxyExt pext = new BValletoEnOceanEvcProxyExt();
  
  pext.setDescription(getDiscoveryName());
  pext.setOffset(getOffset());
  pext.setSize(getSize());
  pext.setScaleMax(getScaleMax());
  pext.setScaleMin(getScaleMin());
  pext.setRangeMax(getRangeMax());
  pext.setRangeMin(getRangeMin());
  pext.setEnumType(getEnumType());
  
  if(getEnumType() < 2 )
    pext.setEnumConvertion(getEnumConvertion());
  
  pext.setGatewayAddress(getAddress());
  pext.setDeviceType(getDeviceType());
  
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
  else if(getEnumType() == 2){
    
    booleanFacets = getBooleanFacets(getEnumConvertion());
    cp.setFacets(BFacets.makeBoolean(booleanFacets[0], booleanFacets[1]));
    } 
  
  else
    cp.setFacets(getFacets());
    
  cp.setProxyExt(pext);
  
  
  cp.getStatusValue().setValueValue(getStatusValue().getValueValue());
  
 
}

/**
 * The target point will be get checked
 * @param target - the target point, which will be checked
 * @return The return value is true, if point exist, else false
 */
public boolean isExisting(BComponent target)
{
  if(!(target instanceof BControlPoint))
     return false;
  
  BControlPoint cp = (BControlPoint)target;
  if(!(cp.getProxyExt() instanceof BValletoEnOceanEvcProxyExt))
     return false;
  BValletoEnOceanEvcProxyExt pext = (BValletoEnOceanEvcProxyExt)cp.getProxyExt();
  return pext.getOffset() == getOffset() && pext.getSize() == getSize();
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
public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPointDiscoveryLeaf.class);


//@formatter:on
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
