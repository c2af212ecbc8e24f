/*
 * Holds the sixteen fixed choices for how a rocker point reads an EnOcean telegram, each as a
 * frozen enum constant with a matching int constant. The ordinals fall into three groups of four
 * rockers, four rocker switches and eight single buttons. The make methods look up these constants
 * through the type's shared range.
 */
package com.valleto.valletoEnOceanEvc.point;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Declaration order fixes the ordinals. They must equal the int constants below and the rockerType
 * values decoded in BValletoEnOceanEvcProxyExtRocker.readIn. Inserting or reordering a tag shifts
 * every later ordinal.
 */
@NiagaraEnum
(
    range =
    {
        @Range("RockerA"),
        @Range("RockerB"),
        @Range("RockerC"),
        @Range("RockerD"),

        @Range("RockerSwitchA"),
        @Range("RockerSwitchB"),
        @Range("RockerSwitchC"),
        @Range("RockerSwitchD"),

        @Range("ButtonAI"),
        @Range("ButtonAO"),

        @Range("ButtonBI"),
        @Range("ButtonBO"),

        @Range("ButtonCI"),
        @Range("ButtonCO"),

        @Range("ButtonDI"),
        @Range("ButtonDO")
    },
    defaultValue = "RockerA"
)

public final class BValletoEnOceanEvcRockerEnum extends BFrozenEnum
{
    // Rocker ordinals 0..3: readIn treats code ordinal*2 as on and ordinal*2+1 as off, so RockerB
    // (1) turns on for code 2 and off for code 3.
    public static final int ROCKER_A = 0;
    public static final int ROCKER_B = 1;
    public static final int ROCKER_C = 2;
    public static final int ROCKER_D = 3;

    // Switch ordinals 4..7 decode like 0..3 after subtracting 4, so RockerSwitchC (6) uses codes 4
    // and 5. When bit 3 of the decoded value is clear, readIn reports false with null status.
    public static final int ROCKER_SWITCH_A = 4;
    public static final int ROCKER_SWITCH_B = 5;
    public static final int ROCKER_SWITCH_C = 6;
    public static final int ROCKER_SWITCH_D = 7;

    // Button ordinals 8..15 use one code each, ordinal minus 8, so ButtonBO (11) matches code 3. A
    // match gives true, and a clear bit 3 gives false.
    public static final int BUTTON_AI = 8;
    public static final int BUTTON_AO = 9;

    public static final int BUTTON_BI = 10;
    public static final int BUTTON_BO = 11;

    public static final int BUTTON_CI = 12;
    public static final int BUTTON_CO = 13;

    public static final int BUTTON_DI = 14;
    public static final int BUTTON_DO = 15;


    // Each constant is built from its int value, which ties the Java field to its ordinal.
    public static final BValletoEnOceanEvcRockerEnum RockerA = new BValletoEnOceanEvcRockerEnum(ROCKER_A);
    public static final BValletoEnOceanEvcRockerEnum RockerB = new BValletoEnOceanEvcRockerEnum(ROCKER_B);
    public static final BValletoEnOceanEvcRockerEnum RockerC = new BValletoEnOceanEvcRockerEnum(ROCKER_C);
    public static final BValletoEnOceanEvcRockerEnum RockerD = new BValletoEnOceanEvcRockerEnum(ROCKER_D);

    public static final BValletoEnOceanEvcRockerEnum RockerSwitchA = new BValletoEnOceanEvcRockerEnum(ROCKER_SWITCH_A);
    public static final BValletoEnOceanEvcRockerEnum RockerSwitchB = new BValletoEnOceanEvcRockerEnum(ROCKER_SWITCH_B);
    public static final BValletoEnOceanEvcRockerEnum RockerSwitchC = new BValletoEnOceanEvcRockerEnum(ROCKER_SWITCH_C);
    public static final BValletoEnOceanEvcRockerEnum RockerSwitchD = new BValletoEnOceanEvcRockerEnum(ROCKER_SWITCH_D);

    public static final BValletoEnOceanEvcRockerEnum ButtonAI = new BValletoEnOceanEvcRockerEnum(BUTTON_AI);
    public static final BValletoEnOceanEvcRockerEnum ButtonAO = new BValletoEnOceanEvcRockerEnum(BUTTON_AO);

    public static final BValletoEnOceanEvcRockerEnum ButtonBI = new BValletoEnOceanEvcRockerEnum(BUTTON_BI);
    public static final BValletoEnOceanEvcRockerEnum ButtonBO = new BValletoEnOceanEvcRockerEnum(BUTTON_BO);

    public static final BValletoEnOceanEvcRockerEnum ButtonCI = new BValletoEnOceanEvcRockerEnum(BUTTON_CI);
    public static final BValletoEnOceanEvcRockerEnum ButtonCO = new BValletoEnOceanEvcRockerEnum(BUTTON_CO);

    public static final BValletoEnOceanEvcRockerEnum ButtonDI = new BValletoEnOceanEvcRockerEnum(BUTTON_DI);
    public static final BValletoEnOceanEvcRockerEnum ButtonDO = new BValletoEnOceanEvcRockerEnum(BUTTON_DO);

    /////////////////////////////////////////////////////////////////
    // Construction
    /////////////////////////////////////////////////////////////////

    public static BValletoEnOceanEvcRockerEnum make(int ordinal)
    {
        // All constants share one range, so RockerA is only a handle for the lookup; make(9)
        // returns ButtonAO.
        return (BValletoEnOceanEvcRockerEnum)RockerA.getRange().get(ordinal, false);
    }

    public static BValletoEnOceanEvcRockerEnum make(String tag)
    {
        // Tags are the names given in the Range annotations, such as "ButtonCI".
        return (BValletoEnOceanEvcRockerEnum)RockerA.getRange().get(tag);
    }

    // Being private, the constructor lets no other class add ordinals beyond the sixteen listed.
    private BValletoEnOceanEvcRockerEnum(int ordinal)
    {
        super(ordinal);
    }

//////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////
    public static final BValletoEnOceanEvcRockerEnum DEFAULT = RockerA;
//////////////////////////////////////////////////////////////////
// BObject
//////////////////////////////////////////////////////////////////
    public Type getType() { return TYPE; }
    // The type is loaded once, when the class is initialised, and getType returns it for every
    // instance.
    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcRockerEnum.class);
}
