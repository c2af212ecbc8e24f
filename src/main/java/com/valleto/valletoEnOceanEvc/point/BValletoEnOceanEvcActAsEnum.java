/*
 * Defines a fixed Niagara enum of the 26 roles a point can act as. Tags and ordinals are kept in
 * step in three places: the @Range list in the annotation, the int constants, and the static
 * instances built from those constants. The make factories look up an ordinal or a tag through the
 * range of the RockerA instance. RockerA, ordinal 0, is both the annotation's default and DEFAULT.
 */
package com.valleto.valletoEnOceanEvc.point;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enumeration of the roles a point can act as
 *
 */
@NiagaraEnum
(
    range = 
    {
        @Range("RockerA"), //0
        @Range("RockerB"), //1
        @Range("RockerC"), //2
        @Range("RockerD"), //3
        @Range("ButtonAI"), //4
        @Range("ButtonAO"), //5
        @Range("ButtonBI"), //6
        @Range("ButtonBO"), //7
        @Range("ButtonCI"), //8
        @Range("ButtonCO"), //9
        @Range("ButtonDI"), //10
        @Range("ButtonDO"), //11
        @Range("a5_11_05_DirOut"), //12 
        @Range("a5_20_01_DirOut"), //13  
        @Range("a5_20_02_DirOut"), //14 
        @Range("a5_20_03_DirOut"), //15 
        @Range("a5_20_04_DirOut"), //16 
        @Range("a5_20_05_DirOut"), //17 
        @Range("a5_38_08_01"), //18 
        @Range("a5_38_08_02"), //19 
        @Range("a5_38_08_03"), //20 
        @Range("a5_38_08_04"), //21 
        @Range("a5_38_08_05"), //22 
        @Range("a5_38_08_06"), //23 
        @Range("a5_38_08_07"), //24 
        @Range("a5_38_09_DirOut")
    },
    defaultValue = "RockerA"
)
public final class BValletoEnOceanEvcActAsEnum
  extends BFrozenEnum
{
  // Each ordinal is the position of its tag in the @Range list, counting from 0. Inserting or
  // reordering a tag there without renumbering these constants would make an ordinal resolve to a
  // different tag.
  public static final int ROCKER_A = 0;
  public static final int ROCKER_B = 1;
  public static final int ROCKER_C = 2;
  public static final int ROCKER_D = 3;
  public static final int BUTTON_AI = 4;
  public static final int BUTTON_AO = 5;
  public static final int BUTTON_BI = 6;
  public static final int BUTTON_BO = 7;
  public static final int BUTTON_CI = 8;
  public static final int BUTTON_CO = 9;
  public static final int BUTTON_DI = 10;
  public static final int BUTTON_DO = 11;
  // Ordinals 12 to 17 are the six DirOut roles: one for a5_11_05 and five for a5_20_01 to
  // a5_20_05.
  public static final int A_5_11_05_DIR_OUT = 12;
  public static final int A_5_20_01_DIR_OUT = 13;
  public static final int A_5_20_02_DIR_OUT = 14;
  public static final int A_5_20_03_DIR_OUT = 15;
  public static final int A_5_20_04_DIR_OUT = 16;
  public static final int A_5_20_05_DIR_OUT = 17;
  // Ordinals 18 to 24 are the seven a5_38_08 roles, numbered 01 to 07 in the tag.
  public static final int A_5_38_08_01 = 18;
  public static final int A_5_38_08_02 = 19;
  public static final int A_5_38_08_03 = 20;
  public static final int A_5_38_08_04 = 21;
  public static final int A_5_38_08_05 = 22;
  public static final int A_5_38_08_06 = 23;
  public static final int A_5_38_08_07 = 24;
  // The last ordinal is 25. Its @Range entry is the only one without an index comment, and the
  // range holds 26 tags in all, 0 to 25.
  public static final int A_5_38_09_DIR_OUT = 25;

  // Static Factory methods for creating enum instances from ordinal or string tag values
  public static BValletoEnOceanEvcActAsEnum make(int ordinal) {return (BValletoEnOceanEvcActAsEnum) RockerA.getRange().get(ordinal, false);}
  // Finds the instance whose tag matches, for example make("ButtonBI") gives ButtonBI, ordinal 6.
  // The int overload above works the same way by ordinal, so make(6) names the same entry.
  public static BValletoEnOceanEvcActAsEnum make(String tag) {return (BValletoEnOceanEvcActAsEnum) RockerA.getRange().get(tag);}

  // Static instances
  public static final BValletoEnOceanEvcActAsEnum RockerA = new BValletoEnOceanEvcActAsEnum(ROCKER_A);
  public static final BValletoEnOceanEvcActAsEnum RockerB = new BValletoEnOceanEvcActAsEnum(ROCKER_B);
  public static final BValletoEnOceanEvcActAsEnum RockerC = new BValletoEnOceanEvcActAsEnum(ROCKER_C);
  public static final BValletoEnOceanEvcActAsEnum RockerD = new BValletoEnOceanEvcActAsEnum(ROCKER_D);
  public static final BValletoEnOceanEvcActAsEnum ButtonAI = new BValletoEnOceanEvcActAsEnum(BUTTON_AI);
  public static final BValletoEnOceanEvcActAsEnum ButtonAO = new BValletoEnOceanEvcActAsEnum(BUTTON_AO);
  public static final BValletoEnOceanEvcActAsEnum ButtonBI = new BValletoEnOceanEvcActAsEnum(BUTTON_BI);
  public static final BValletoEnOceanEvcActAsEnum ButtonBO = new BValletoEnOceanEvcActAsEnum(BUTTON_BO);
  public static final BValletoEnOceanEvcActAsEnum ButtonCI = new BValletoEnOceanEvcActAsEnum(BUTTON_CI);
  public static final BValletoEnOceanEvcActAsEnum ButtonCO = new BValletoEnOceanEvcActAsEnum(BUTTON_CO);
  public static final BValletoEnOceanEvcActAsEnum ButtonDI = new BValletoEnOceanEvcActAsEnum(BUTTON_DI);
  public static final BValletoEnOceanEvcActAsEnum ButtonDO = new BValletoEnOceanEvcActAsEnum(BUTTON_DO);
  public static final BValletoEnOceanEvcActAsEnum a5_11_05_DirOut = new BValletoEnOceanEvcActAsEnum(A_5_11_05_DIR_OUT);
  public static final BValletoEnOceanEvcActAsEnum a5_20_01_DirOut  = new BValletoEnOceanEvcActAsEnum(A_5_20_01_DIR_OUT);
  public static final BValletoEnOceanEvcActAsEnum a5_20_02_DirOut  = new BValletoEnOceanEvcActAsEnum(A_5_20_02_DIR_OUT);
  public static final BValletoEnOceanEvcActAsEnum a5_20_03_DirOut  = new BValletoEnOceanEvcActAsEnum(A_5_20_03_DIR_OUT);
  public static final BValletoEnOceanEvcActAsEnum a5_20_04_DirOut  = new BValletoEnOceanEvcActAsEnum(A_5_20_04_DIR_OUT);
  public static final BValletoEnOceanEvcActAsEnum a5_20_05_DirOut  = new BValletoEnOceanEvcActAsEnum(A_5_20_05_DIR_OUT);
  public static final BValletoEnOceanEvcActAsEnum a5_38_08_01 = new BValletoEnOceanEvcActAsEnum(A_5_38_08_01);
  public static final BValletoEnOceanEvcActAsEnum a5_38_08_02  = new BValletoEnOceanEvcActAsEnum(A_5_38_08_02);
  public static final BValletoEnOceanEvcActAsEnum a5_38_08_03  = new BValletoEnOceanEvcActAsEnum(A_5_38_08_03);
  public static final BValletoEnOceanEvcActAsEnum a5_38_08_04  = new BValletoEnOceanEvcActAsEnum(A_5_38_08_04);
  public static final BValletoEnOceanEvcActAsEnum a5_38_08_05  = new BValletoEnOceanEvcActAsEnum(A_5_38_08_05);
  public static final BValletoEnOceanEvcActAsEnum a5_38_08_06  = new BValletoEnOceanEvcActAsEnum(A_5_38_08_06);
  public static final BValletoEnOceanEvcActAsEnum a5_38_08_07  = new BValletoEnOceanEvcActAsEnum(A_5_38_08_07);
  public static final BValletoEnOceanEvcActAsEnum a5_38_09_DirOut  = new BValletoEnOceanEvcActAsEnum(A_5_38_09_DIR_OUT);

  
  // DEFAULT is RockerA itself, ordinal 0, which matches defaultValue in the annotation.
  public static final BValletoEnOceanEvcActAsEnum DEFAULT = RockerA;  
    
  // The constructor is private, so only the static instances above exist. Each one passes its
  // ordinal to BFrozenEnum.
  private BValletoEnOceanEvcActAsEnum(int ordinal) { super(ordinal); }
  
///////////////////////////////////////////////////////////////////////////
// Type
///////////////////////////////////////////////////////////////////////////

public Type getType() { return TYPE; }
// TYPE is declared after all instances, so in static initialization order it is loaded once they
// exist. getType returns this one shared type for every instance.
public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcActAsEnum.class);
}
