/*
 * Holds the settings for one point as a Niagara struct: a point type and description, plus offset,
 * size, raw range, scale range, unit and enum conversion settings. Each setting is declared twice,
 * once in the @NiagaraProperties annotation and once as a Property field with a typed getter and
 * setter, and the two sets of defaults agree. The device extension's discovery reads instances
 * from the device's XML parse. It takes pointType and description for each discovery leaf and
 * passes the whole struct along.
 */
package com.valleto.valletoEnOceanEvc.point;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BValletoEnOceanEvcPoint works as a Point Template
 *
 */
@NiagaraProperties
(
    {
        
    // Defaults here are given as strings for the declared type. Description and unit default to
    // the text 0, while the three conversion strings default to empty.
    @NiagaraProperty(
            name = "pointType",
            type = "int",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "description",
            type = "String",
            defaultValue = "0"            
    ),    
            @NiagaraProperty(
            name = "offset",
            type = "int",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "size",
            type = "int",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "rangeMin",
            type = "int",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "rangeMax",
            type = "int",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "scaleMin",
            type = "float",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "scaleMax",
            type = "float",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "unit",
            type = "String",
            defaultValue = "0"            
    ),
    @NiagaraProperty(
            name = "enumType",
            type = "int",
            defaultValue = "0" //Value Convertion           
    ),
    @NiagaraProperty(
            name = "enumValueConvertion",
            type = "String",
            defaultValue = ""
    ),
    @NiagaraProperty(
            name = "enumBooleanConvertion",
            type = "String",
            defaultValue = ""
    ),
    @NiagaraProperty(
            name = "enumRangeConvertion",
            type = "String",
            defaultValue = ""
    )
})
public class BValletoEnOceanEvcPoint extends BStruct{
    
//ENUM CONVERSION TYPES
     public static final int ENUM_TYPE_VALUE = 0;     
     // ENUM_TYPE_RANGE 1 and ENUM_TYPE_BOOLEAN 2 follow ENUM_TYPE_VALUE 0. Because enumType
     // defaults to 0, a new point's enumType equals ENUM_TYPE_VALUE until it is set.
     public static final int ENUM_TYPE_RANGE = 1;
     public static final int ENUM_TYPE_BOOLEAN = 2;
    
////////////////////////////////////////////////////////////////
  // Properties
  ////////////////////////////////////////////////////////////////
    
    /*@ pointType */
  public static final Property pointType = newProperty(0, 0, null);
  // pointType is the value discovery hands to each non-rocker leaf's init as its first argument.
  public int getPointType() { return getInt(pointType); }
  public void setPointType(int v) { setInt(pointType, v, null); }
  
  
  /*@ description */
  public static final Property description = newProperty(0, "0", null);
  // During discovery, description is passed to each non-rocker leaf as its text. It holds the
  // string 0 unless it is set.
  public String getDescription() { return getString(description); }
  public void setDescription(String v) { setString(description, v, null); }
  
    /*@ Offset */
    public static final Property offset = newProperty(0, 0, null);
    // offset and size are plain ints, and the setters check no bounds, so a negative value is
    // stored as given.
    public int getOffset() { return getInt(offset); }
    public void setOffset(int v) {setInt(offset, v, null); }
        
     /*@ size */
    public static final Property size = newProperty(0, 0, null);
    public int getSize() { return getInt(size); }
    public void setSize(int v) {setInt(size, v, null); }
    
    /*@ rangeMin */
    public static final Property rangeMin = newProperty(0, 0, null);
    // rangeMin and rangeMax are ints. Nothing here requires rangeMin to be below rangeMax, and
    // both default to 0, so an unset pair has equal bounds.
    public int getRangeMin() { return getInt(rangeMin); }
    public void setRangeMin(int v) {setInt(rangeMin, v, null); }
    
    /*@ rangeMax */
    public static final Property rangeMax = newProperty(0, 0, null);
    public int getRangeMax() { return getInt(rangeMax); }
    public void setRangeMax(int v) {setInt(rangeMax, v, null); }
    
    /*@ scaleMin */
    public static final Property scaleMin = newProperty(0, 0f, null);
    // scaleMin and scaleMax are floats, unlike the int raw range, and both default to 0f.
    public float getScaleMin() { return getFloat(scaleMin); }
    public void setScaleMin(float v) {setFloat(scaleMin, v, null); }
    
    /*@ scaleMax */
    public static final Property scaleMax = newProperty(0, 0f, null);
    public float getScaleMax() { return getFloat(scaleMax); }
    public void setScaleMax(float v) {setFloat(scaleMax, v, null); }
    
    /*@ unit */
    public static final Property unit = newProperty(0, "0", null);
    // unit is free text that defaults to 0, like description.
    public String getUnit() { return getString(unit); }
    public void setUnit(String v) {setString(unit, v, null); }
    
    /*@ enumType */
    public static final Property enumType = newProperty(0, 0, null);
    // enumType is meant to hold one of the ENUM_TYPE constants, but the setter accepts any int,
    // including values outside 0 to 2.
    public int getEnumType() { return getInt(enumType); }
    public void setEnumType(int v) {setInt(enumType, v, null); }
    
    /*@ enumValueConvertion */
    public static final Property enumValueConvertion = newProperty(0, "", null);
    // The three conversion strings pair by name with the ENUM_TYPE constants: value, boolean and
    // range. Their format is not checked here.
    public String getEnumValueConvertion() { return getString(enumValueConvertion); }
    public void setEnumValueConvertion(String v) {setString(enumValueConvertion, v, null); }
    
    /*@ enumBooleanConvertion */
    public static final Property enumBooleanConvertion = newProperty(0, "", null);
    public String getEnumBooleanConvertion() { return getString(enumBooleanConvertion); }
    public void setEnumBooleanConvertion(String v) {setString(enumBooleanConvertion, v, null); }
    
    
    /*@ enumRangeConvertion */
    public static final Property enumRangeConvertion = newProperty(0, "", null);
    public String getEnumRangeConvertion() { return getString(enumRangeConvertion); }
    public void setEnumRangeConvertion(String v) {setString(enumRangeConvertion, v, null); }
    
    
    
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPoint.class);
  
}
