/*
 * Defines a closed set of device profile choices as a Niagara frozen enum. "customize" sits at
 * ordinal 0 and is the default, and 142 profile tags follow it, 143 values in all. Each choice
 * appears three times: as a tag in the @NiagaraEnum range, as an int ordinal constant, and as a
 * static instance built from that constant. The two make factories turn an ordinal or a tag back
 * into one of those instances through the range reached via customize. TYPE registers the class
 * with the Niagara type system. Adding, removing or moving a profile means editing all three lists
 * together so that tags, ordinals and instances stay aligned.
 */
package com.valleto.valletoEnOceanEvc.point;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraEnum
(
		range =
		{
				@Range("customize"),
				@Range("f6_01_01"), //   Switches
				@Range("f6_02_01"), //  Rocker Switch, 2 Rocker
				@Range("f6_02_02"), //  Rocker Switch, 1 Rocker
				@Range("f6_02_03"), //  Rocker Switch, 2 Rocker, Light and Blind Control
				@Range("f6_03_01"), //  Liquid Leakage Sensor
				@Range("f6_03_02"), //  Multisensor Window Handle
				@Range("f6_04_01"), //   Sensors
				@Range("f6_04_02"),
				@Range("f6_05_00"),
				@Range("f6_05_01"),
				@Range("f6_05_02"),
				@Range("f6_10_00"),     // Mechanical handle
				@Range("f6_10_01"),     // Mechanical handle
				@Range("d5_00_01"),     // Binär: Single Input Contact (Magnet window contact)
				@Range("a5_02_01"), //  Temperatursensor
				@Range("a5_02_02"),
				@Range("a5_02_03"),
				@Range("a5_02_04"),
				@Range("a5_02_05"),
				@Range("a5_02_06"),
				@Range("a5_02_07"),
				@Range("a5_02_08"),
				@Range("a5_02_09"),
				@Range("a5_02_0a"),
				@Range("a5_02_0b"),
				@Range("a5_02_10"), // Temperatur
				@Range("a5_02_11"), //Temperatur
				@Range("a5_02_12"),
				@Range("a5_02_13"),
				@Range("a5_02_14"),
				@Range("a5_02_15"),
				@Range("a5_02_16"),
				@Range("a5_02_17"),
				@Range("a5_02_18"),
				@Range("a5_02_19"),
				@Range("a5_02_1a"),
				@Range("a5_02_1b"),
				@Range("a5_02_20"),
				@Range("a5_02_30"),
				@Range("a5_04_01"), //  Analog Sensor Temperatur und Range Feuchte
				@Range("a5_04_02"), // Feuchte und Temperatur
				@Range("a5_04_03"), //Temperatur und Feuchte
				@Range("a5_05_01"), //  Barometerische Sensor
				@Range("a5_06_01"), //  Licht-Sensor
				@Range("a5_06_02"), //  Licht-Sensor
				@Range("a5_06_03"), //  Licht-Sensor: West-Ost
				@Range("a5_06_04"), //  Licht-Sensor: West-Ost
				@Range("a5_06_05"), //  Licht-Sensor: av Wind
				@Range("a5_07_01"), //  Gebäudetechnik Occupancy Sensor: Mit Energy Hold-Off
				@Range("a5_07_02"), //  Occupancy only
				@Range("a5_07_03"), //  Occupancy mit Supply voltage monitor
				@Range("a5_08_01"), //   Präsenzsensor
				@Range("a5_08_02"),
				@Range("a5_08_03"),
				@Range("a5_09_02"), //   Co2
				@Range("a5_09_04"), // TH sensor
				@Range("a5_09_05"), // Radon sensor
				@Range("a5_09_06"), // Particules sensor
				@Range("a5_09_07"), // Particules sensor
				@Range("a5_09_08"), // Particules sensor
				@Range("a5_09_09"), // Volatile organic compounds (VOC)
				@Range("a5_09_0a"), // Volatile organic compounds (VOC)
				@Range("a5_09_0b"), // Unidirectional NH3 (ammonia) sensor
				@Range("a5_09_0c"), //   Air Quality sensor, Voc
				@Range("a5_10_01"), //RoomOperatingPanel
				@Range("a5_10_02"), //RoomOperatingPanel
				@Range("a5_10_03"), //RoomOperatingPanel
				@Range("a5_10_04"), //RoomOperatingPanel
				@Range("a5_10_05"), //RoomOperatingPanel
				@Range("a5_10_06"), //RoomOperatingPanel
				@Range("a5_10_07"), //RoomOperatingPanel
				@Range("a5_10_08"), //RoomOperatingPanel
				@Range("a5_10_09"), //RoomOperatingPanel
				@Range("a5_10_0a"), //RoomOperatingPanel
				@Range("a5_10_0b"), //RoomOperatingPanel
				@Range("a5_10_0c"), //RoomOperatingPanel
				@Range("a5_10_0d"), //RoomOperatingPanel
				@Range("a5_10_10"), //RoomOperatingPanel
				@Range("a5_10_11"), //RoomOperatingPanel
				@Range("a5_10_12"), //RoomOperatingPanel
				@Range("a5_10_13"), //RoomOperatingPanel
				@Range("a5_10_14"), //RoomOperatingPanel
				@Range("a5_10_15"), //RoomOperatingPanel
				@Range("a5_10_16"), //RoomOperatingPanel
				@Range("a5_10_17"), //RoomOperatingPanel
				@Range("a5_10_18"), //RoomOperatingPanel
				@Range("a5_10_19"), //RoomOperatingPanel
				@Range("a5_10_1a"), //RoomOperatingPanel
				@Range("a5_10_1b"), //RoomOperatingPanel
				@Range("a5_10_1c"), //RoomOperatingPanel
				@Range("a5_10_1d"), //RoomOperatingPanel
				@Range("a5_10_1e"), //RoomOperatingPanel
				@Range("a5_10_1f"), //RoomOperatingPanel
				@Range("a5_10_20"), //RoomOperatingPanel
				@Range("a5_10_21"), //RoomOperatingPanel
				@Range("a5_10_22"), //RoomOperatingPanel
				@Range("a5_10_23"), //RoomOperatingPanel
				@Range("a5_11_01"), // Lighting Controller - Type1
				@Range("a5_11_02"), // Lighting Controller - Type2
				@Range("a5_11_03"), //  LC: Type 3 Notify Message
				@Range("a5_11_04"), //  LC: Type4 Blind Status
				@Range("a5_11_05"), //  LC: Energy Metering
				@Range("a5_12_00"), // automated meter reading
				@Range("a5_12_01"), // automated meter reading - Electricity
				@Range("a5_12_02"), //  automated meter reading - Gas
				@Range("a5_12_03"), // automated meter reading - Water
				@Range("a5_12_04"), //  Automated meter reading - Temp
				@Range("a5_12_05"), // automated meter reading - Multitarif
				@Range("a5_12_10"), //Environmental Applications, Meter reading Telegram
				@Range("a5_13_01"), //  weather Station
				@Range("a5_13_02"), //  weather Station
				@Range("a5_13_03"), //  weather Station: Day/Night
				@Range("a5_13_04"), // weather Station: Tiltning/Shaking
				@Range("a5_13_05"), //  weather Station: Rain
				@Range("a5_13_06"), //  weather Station: WInd Speed + Vector
				@Range("a5_13_07"), //  weather Station: Sunn position + Solar intensity
				@Range("a5_13_08"), //  weather Station: Temperature + Humidity
				@Range("a5_13_10"),  //Environmental Applications, Weather Station Telegram
				@Range("a5_14_01"), //  ENvironmental Applications: One Element Temp Sensor
				@Range("a5_14_02"), //  ENvironmental Applications: One Element Temp Sensor
				@Range("a5_14_03"), //  ENvironmental Applications: two Element Temp Sensor
				@Range("a5_14_04"), //  ENvironmental Applications: two Element Temp Sensor
				@Range("a5_14_05"), //  ENvironmental Applications: contact universal
				@Range("a5_14_06"), //  ENvironmental Applications: contact universal
				@Range("a5_14_07"), //  ENvironmental Applications: contact St3
				@Range("a5_14_08"), //  ENvironmental Applications: contact St3
				@Range("a5_14_09"), //  ENvironmental Applications: contact St3
				@Range("a5_14_0a"), //  ENvironmental Applications: contact St3
				@Range("a5_20_01"), //  HVAC: Battery
				@Range("a5_20_02"), //  HVAC: Temperature and Set Point
				@Range("a5_20_03"), //  HVAC: Fan Speed
				@Range("a5_20_04"),
				@Range("a5_20_05"), //  HVAC: Fan + Damper, VAV, 64 position
				@Range("a5_20_12"), //  HVAC: Generic Profile
				@Range("a5_30_01"), //  Single Input Contact (Magnet window contact + temp)
				@Range("a5_30_02"), // Single Input Contact (Magnet window contact + temp + battery level)
				@Range("a5_30_03"), // Digital Input, 3 Inputs
				@Range("a5_30_04"), // Digital Input, 3 Inputs
				@Range("a5_30_05"), // Digital Input, 3 Inputs
				@Range("a5_37_01"), // Screen/Projector Control
				@Range("a5_38_08"), //  AV: General Command
				@Range("a5_38_09") //   AV: Dimming
		},
		defaultValue = "customize"
)

public final class BValletoEnOceanEvcProfilesEnum
extends BFrozenEnum
{

	//---------------------------------------------------------------------------
	//  Value-Object Factory Methods
	//---------------------------------------------------------------------------


	public static BValletoEnOceanEvcProfilesEnum make(int ordinal)
		{return (BValletoEnOceanEvcProfilesEnum)customize.getRange().get(ordinal, false);}

	// Resolves by tag text instead of by ordinal, through the same range that make(int) uses just
	// above. The tag must be spelled exactly as in the annotation: lower case, digits and
	// underscores, with hex-style letters such as "0a" or "1f" also in lower case. For example,
	// make("a5_10_1a") resolves to the a5_10_1a instance, whose ordinal is 88. Both factories cast
	// the range result to this class and hand back one of the static instances declared below, not
	// a newly built object.
	public static BValletoEnOceanEvcProfilesEnum make(String tag)
		{return (BValletoEnOceanEvcProfilesEnum)customize.getRange().get(tag);}

		

	//---------------------------------------------------------------------------
	//  Constructor
	//---------------------------------------------------------------------------

	private BValletoEnOceanEvcProfilesEnum(int ordinal) { super(ordinal); } 


	//---------------------------------------------------------------------------
	//  Fields
	//---------------------------------------------------------------------------

	public static final int CUSTOMIZE       = 0;
	// Ordinals for the f6 and d5 tags run from 1 to 14 in annotation order. The numbers are list
	// positions, not values read out of the tag. So F_6_05_02 is 11 and F_6_10_00 is 12, with no
	// gap for the suffixes skipped between the 05 and 10 groups.
	public static final int F_6_01_01       = 1;
	public static final int F_6_02_01       = 2;
	public static final int F_6_02_02       = 3;
	public static final int F_6_02_03       = 4;
	public static final int F_6_03_01       = 5;
	public static final int F_6_03_02       = 6;
	public static final int F_6_04_01       = 7;
	public static final int F_6_04_02       = 8;
	public static final int F_6_05_00       = 9;
	public static final int F_6_05_01       = 10;
	public static final int F_6_05_02       = 11;
	public static final int F_6_10_00       = 12;
	public static final int F_6_10_01       = 13;
	// D_5_00_01 takes 14, the last slot before the a5 block, and A_5_02_01 continues at 15 without
	// a gap.
	public static final int D_5_00_01       = 14;


	// The a5_02 block fills 15 to 39, which is 25 consecutive values. The tag suffixes jump but
	// the ordinals do not: A_5_02_0B is 25 and A_5_02_10 is 26.
	public static final int A_5_02_01       = 15;
	public static final int A_5_02_02       = 16;
	public static final int A_5_02_03       = 17;
	public static final int A_5_02_04       = 18;
	public static final int A_5_02_05       = 19;
	public static final int A_5_02_06       = 20;
	public static final int A_5_02_07       = 21;
	public static final int A_5_02_08       = 22;
	public static final int A_5_02_09       = 23;
	// Hex-style suffixes follow the annotation order, so 09, 0A and 0B sit at 23, 24 and 25.
	public static final int A_5_02_0A       = 24;
	public static final int A_5_02_0B       = 25;
	public static final int A_5_02_10       = 26;
	public static final int A_5_02_11       = 27;
	public static final int A_5_02_12       = 28;
	public static final int A_5_02_13       = 29;
	public static final int A_5_02_14       = 30;
	public static final int A_5_02_15       = 31;
	public static final int A_5_02_16       = 32;
	public static final int A_5_02_17       = 33;
	public static final int A_5_02_18       = 34;
	public static final int A_5_02_19       = 35;
	public static final int A_5_02_1A       = 36;
	public static final int A_5_02_1B       = 37;
	// A_5_02_20 and A_5_02_30 stay adjacent at 38 and 39 even though their suffixes differ by more
	// than one.
	public static final int A_5_02_20       = 38;
	public static final int A_5_02_30       = 39;


	// The a5_04 entries take 40 to 42 and A_5_05_01 takes 43. This matches the annotation, where
	// the three a5_04 tags come before a5_05_01.
	public static final int A_5_04_01       = 40;
	public static final int A_5_04_02       = 41;
	public static final int A_5_04_03       = 42;
	public static final int A_5_05_01       = 43;
	// The a5_06 group runs from 44 to 48, a5_07 from 49 to 51, and a5_08 from 52 to 54, each in
	// annotation order.
	public static final int A_5_06_01       = 44;
	public static final int A_5_06_02       = 45;
	public static final int A_5_06_03       = 46;
	public static final int A_5_06_04       = 47;
	public static final int A_5_06_05       = 48;
	public static final int A_5_07_01       = 49;
	public static final int A_5_07_02       = 50;
	public static final int A_5_07_03       = 51;
	public static final int A_5_08_01       = 52;
	public static final int A_5_08_02       = 53;
	public static final int A_5_08_03       = 54;
	// There is no a5_09_03 tag, so A_5_09_04 follows A_5_09_02 directly, 55 then 56. The a5_09
	// group ends at A_5_09_0C = 64.
	public static final int A_5_09_02       = 55;
	public static final int A_5_09_04       = 56;
	public static final int A_5_09_05       = 57;
	public static final int A_5_09_06       = 58;
	public static final int A_5_09_07       = 59;
	public static final int A_5_09_08       = 60;
	public static final int A_5_09_09       = 61;
	public static final int A_5_09_0A       = 62;
	public static final int A_5_09_0B       = 63;
	public static final int A_5_09_0C       = 64;


	// The a5_10 block is the largest run, 33 values from 65 to 97. It is made of 01 to 09, 0A to
	// 0D, 10 to 19, 1A to 1F and 20 to 23, and each entry raises the ordinal by exactly one.
	public static final int A_5_10_01       = 65;
	public static final int A_5_10_02       = 66;
	public static final int A_5_10_03       = 67;
	public static final int A_5_10_04       = 68;
	public static final int A_5_10_05       = 69;
	public static final int A_5_10_06       = 70;
	public static final int A_5_10_07       = 71;
	public static final int A_5_10_08       = 72;
	public static final int A_5_10_09       = 73;
	public static final int A_5_10_0A       = 74;
	public static final int A_5_10_0B       = 75;
	public static final int A_5_10_0C      = 76;
	public static final int A_5_10_0D      = 77;
	public static final int A_5_10_10      = 78;
	public static final int A_5_10_11      = 79;
	public static final int A_5_10_12      = 80;
	public static final int A_5_10_13      = 81;
	public static final int A_5_10_14      = 82;
	public static final int A_5_10_15      = 83;
	public static final int A_5_10_16      = 84;
	public static final int A_5_10_17      = 85;
	public static final int A_5_10_18      = 86;
	public static final int A_5_10_19      = 87;
	// A_5_10_1A = 88 is the ordinal behind make("a5_10_1a"). Ordinal 87 is A_5_10_19 and 89 is
	// A_5_10_1B.
	public static final int A_5_10_1A      = 88;
	public static final int A_5_10_1B      = 89;
	public static final int A_5_10_1C      = 90;
	public static final int A_5_10_1D      = 91;
	public static final int A_5_10_1E      = 92;
	public static final int A_5_10_1F      = 93;
	public static final int A_5_10_20      = 94;
	public static final int A_5_10_21      = 95;
	public static final int A_5_10_22      = 96;
	public static final int A_5_10_23      = 97;

	// The a5_11 group takes 98 to 102. Only the alignment spacing changes as the values pass 99.
	public static final int A_5_11_01   = 98;
	public static final int A_5_11_02   = 99;
	public static final int A_5_11_03  = 100;
	public static final int A_5_11_04  = 101;
	public static final int A_5_11_05  = 102;

	// The a5_12 group runs from 103 to 109. It starts at the 00 suffix and goes from 05 straight
	// to 10, which gives consecutive ordinals 108 and 109.
	public static final int A_5_12_00      = 103;
	public static final int A_5_12_01      = 104;
	public static final int A_5_12_02      = 105;
	public static final int A_5_12_03      = 106;
	public static final int A_5_12_04      = 107;
	public static final int A_5_12_05      = 108;
	public static final int A_5_12_10      = 109;

	// The a5_13 group takes 110 to 118. A_5_13_10 at 118 follows A_5_13_08 at 117.
	public static final int A_5_13_01      = 110;
	public static final int A_5_13_02      = 111;
	public static final int A_5_13_03      = 112;
	public static final int A_5_13_04      = 113;
	public static final int A_5_13_05      = 114;
	public static final int A_5_13_06      = 115;
	public static final int A_5_13_07      = 116;
	public static final int A_5_13_08      = 117;
	public static final int A_5_13_10	  = 118;

	// The a5_14 group takes 119 to 128 and ends with A_5_14_0A.
	public static final int A_5_14_01   = 119;
	public static final int A_5_14_02   = 120;
	public static final int A_5_14_03   = 121;
	public static final int A_5_14_04   = 122;
	public static final int A_5_14_05   = 123;
	public static final int A_5_14_06   = 124;
	public static final int A_5_14_07  = 125;
	public static final int A_5_14_08  = 126;
	public static final int A_5_14_09  = 127;
	public static final int A_5_14_0A  = 128;

	// The a5_20 group takes 129 to 134. A_5_20_12 follows A_5_20_05 directly, so the values go 133
	// then 134.
	public static final int A_5_20_01 = 129;
	public static final int A_5_20_02 = 130;
	public static final int A_5_20_03 = 131;
	public static final int A_5_20_04 = 132;
	public static final int A_5_20_05 = 133;
	public static final int A_5_20_12 = 134;

	// The a5_30 group takes 135 to 139.
	public static final int A_5_30_01 = 135;
	public static final int A_5_30_02 = 136;
	public static final int A_5_30_03 = 137;
	public static final int A_5_30_04 = 138;
	public static final int A_5_30_05 = 139;

	// A_5_37_01 = 140 is a group of one.
	public static final int A_5_37_01 = 140;

	// A_5_38_09 = 142 is the highest ordinal. It must equal the number of annotation entries minus
	// one (143 − 1). A profile appended after it would take 143.
	public static final int A_5_38_08 = 141;
	public static final int A_5_38_09 = 142;




	// Each instance wraps the ordinal constant of matching spelling. Its field name is written
	// exactly like the annotation tag, so keep field name, tag and constant in step when editing.
	// The constructor is private, so these static fields are the only instances of this class that
	// exist. customize also serves as the handle through which both make methods reach the shared
	// range.
	public static final BValletoEnOceanEvcProfilesEnum customize      = new BValletoEnOceanEvcProfilesEnum(CUSTOMIZE);
	public static final BValletoEnOceanEvcProfilesEnum f6_01_01       = new BValletoEnOceanEvcProfilesEnum(F_6_01_01);
	public static final BValletoEnOceanEvcProfilesEnum f6_02_01       = new BValletoEnOceanEvcProfilesEnum(F_6_02_01);
	public static final BValletoEnOceanEvcProfilesEnum f6_02_02       = new BValletoEnOceanEvcProfilesEnum(F_6_02_02);
	public static final BValletoEnOceanEvcProfilesEnum f6_02_03       = new BValletoEnOceanEvcProfilesEnum(F_6_02_03);
	public static final BValletoEnOceanEvcProfilesEnum f6_03_01       = new BValletoEnOceanEvcProfilesEnum(F_6_03_01);
	public static final BValletoEnOceanEvcProfilesEnum f6_03_02       = new BValletoEnOceanEvcProfilesEnum(F_6_03_02);
	public static final BValletoEnOceanEvcProfilesEnum f6_04_01       = new BValletoEnOceanEvcProfilesEnum(F_6_04_01);
	public static final BValletoEnOceanEvcProfilesEnum f6_04_02       = new BValletoEnOceanEvcProfilesEnum(F_6_04_02);
	public static final BValletoEnOceanEvcProfilesEnum f6_05_00       = new BValletoEnOceanEvcProfilesEnum(F_6_05_00);
	public static final BValletoEnOceanEvcProfilesEnum f6_05_01       = new BValletoEnOceanEvcProfilesEnum(F_6_05_01);
	public static final BValletoEnOceanEvcProfilesEnum f6_05_02       = new BValletoEnOceanEvcProfilesEnum(F_6_05_02);
	public static final BValletoEnOceanEvcProfilesEnum f6_10_00       = new BValletoEnOceanEvcProfilesEnum(F_6_10_00);
	public static final BValletoEnOceanEvcProfilesEnum f6_10_01       = new BValletoEnOceanEvcProfilesEnum(F_6_10_01);
	// d5_00_01 closes the f6/d5 run with ordinal 14.
	public static final BValletoEnOceanEvcProfilesEnum d5_00_01       = new BValletoEnOceanEvcProfilesEnum(D_5_00_01);


	// The instances a5_02_01 to a5_02_30 wrap ordinals 15 to 39. The mixed tabs and spaces before
	// the equals signs are layout only.
	public static final BValletoEnOceanEvcProfilesEnum a5_02_01       = new BValletoEnOceanEvcProfilesEnum(A_5_02_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_02       = new BValletoEnOceanEvcProfilesEnum(A_5_02_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_03       = new BValletoEnOceanEvcProfilesEnum(A_5_02_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_04       = new BValletoEnOceanEvcProfilesEnum(A_5_02_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_05       = new BValletoEnOceanEvcProfilesEnum(A_5_02_05);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_06       = new BValletoEnOceanEvcProfilesEnum(A_5_02_06);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_07       = new BValletoEnOceanEvcProfilesEnum(A_5_02_07);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_08       = new BValletoEnOceanEvcProfilesEnum(A_5_02_08);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_09       = new BValletoEnOceanEvcProfilesEnum(A_5_02_09);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_0a	  	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_0A);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_0b		 = new BValletoEnOceanEvcProfilesEnum(A_5_02_0B);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_10	     = new BValletoEnOceanEvcProfilesEnum(A_5_02_10);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_11	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_11);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_12	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_12);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_13	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_13);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_14	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_14);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_15	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_15);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_16	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_16);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_17	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_17);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_18	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_18);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_19	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_19);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_1a	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_1A);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_1b	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_1B);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_20	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_20);
	public static final BValletoEnOceanEvcProfilesEnum a5_02_30	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_02_30);

	// a5_05_01 is declared ahead of the a5_04 instances. Its ordinal comes from A_5_05_01 (43),
	// not from its place in the declarations. So a5_04_01 to a5_04_03 still hold 40 to 42, and the
	// enum order follows the constants and the annotation.
	public static final BValletoEnOceanEvcProfilesEnum a5_05_01		 = new BValletoEnOceanEvcProfilesEnum(A_5_05_01);

	public static final BValletoEnOceanEvcProfilesEnum a5_04_01		 = new BValletoEnOceanEvcProfilesEnum(A_5_04_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_04_02		 = new BValletoEnOceanEvcProfilesEnum(A_5_04_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_04_03		 = new BValletoEnOceanEvcProfilesEnum(A_5_04_03);

	// These instances wrap 44 to 48, in the same order as their constants.
	public static final BValletoEnOceanEvcProfilesEnum a5_06_01	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_06_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_06_02	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_06_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_06_03	 	 = new BValletoEnOceanEvcProfilesEnum(A_5_06_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_06_04		 = new BValletoEnOceanEvcProfilesEnum(A_5_06_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_06_05		 = new BValletoEnOceanEvcProfilesEnum(A_5_06_05);


	// These three wrap 49 to 51.
	public static final BValletoEnOceanEvcProfilesEnum a5_07_01		=  new BValletoEnOceanEvcProfilesEnum(A_5_07_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_07_02		=  new BValletoEnOceanEvcProfilesEnum(A_5_07_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_07_03		=  new BValletoEnOceanEvcProfilesEnum(A_5_07_03);

	// These three wrap 52 to 54, which ends the values before the a5_09 group.
	public static final BValletoEnOceanEvcProfilesEnum a5_08_01		 = new BValletoEnOceanEvcProfilesEnum(A_5_08_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_08_02		 = new BValletoEnOceanEvcProfilesEnum(A_5_08_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_08_03        = new BValletoEnOceanEvcProfilesEnum(A_5_08_03);



	// The a5_09 instances wrap 55 to 64. There is no a5_09_03 field, which matches the missing
	// constant and the missing annotation tag, so make("a5_09_03") has no entry to resolve to.
	public static final BValletoEnOceanEvcProfilesEnum a5_09_02   = new BValletoEnOceanEvcProfilesEnum(A_5_09_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_04   = new BValletoEnOceanEvcProfilesEnum(A_5_09_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_05   = new BValletoEnOceanEvcProfilesEnum(A_5_09_05);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_06   = new BValletoEnOceanEvcProfilesEnum(A_5_09_06);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_07   = new BValletoEnOceanEvcProfilesEnum(A_5_09_07);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_08   = new BValletoEnOceanEvcProfilesEnum(A_5_09_08);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_09   = new BValletoEnOceanEvcProfilesEnum(A_5_09_09);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_0a   = new BValletoEnOceanEvcProfilesEnum(A_5_09_0A);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_0b   = new BValletoEnOceanEvcProfilesEnum(A_5_09_0B);
	public static final BValletoEnOceanEvcProfilesEnum a5_09_0c   = new BValletoEnOceanEvcProfilesEnum(A_5_09_0C);


	// The 33 a5_10 instances wrap 65 to 97 in the same order as their constants.
	public static final BValletoEnOceanEvcProfilesEnum a5_10_01   = new BValletoEnOceanEvcProfilesEnum(A_5_10_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_02   = new BValletoEnOceanEvcProfilesEnum(A_5_10_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_03   = new BValletoEnOceanEvcProfilesEnum(A_5_10_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_04   = new BValletoEnOceanEvcProfilesEnum(A_5_10_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_05   = new BValletoEnOceanEvcProfilesEnum(A_5_10_05);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_06   = new BValletoEnOceanEvcProfilesEnum(A_5_10_06);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_07   = new BValletoEnOceanEvcProfilesEnum(A_5_10_07);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_08   = new BValletoEnOceanEvcProfilesEnum(A_5_10_08);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_09   = new BValletoEnOceanEvcProfilesEnum(A_5_10_09);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_0a   = new BValletoEnOceanEvcProfilesEnum(A_5_10_0A);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_0b   = new BValletoEnOceanEvcProfilesEnum(A_5_10_0B);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_0c   = new BValletoEnOceanEvcProfilesEnum(A_5_10_0C);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_0d   = new BValletoEnOceanEvcProfilesEnum(A_5_10_0D);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_10   = new BValletoEnOceanEvcProfilesEnum(A_5_10_10);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_11   = new BValletoEnOceanEvcProfilesEnum(A_5_10_11);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_12   = new BValletoEnOceanEvcProfilesEnum(A_5_10_12);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_13   = new BValletoEnOceanEvcProfilesEnum(A_5_10_13);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_14   = new BValletoEnOceanEvcProfilesEnum(A_5_10_14);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_15   = new BValletoEnOceanEvcProfilesEnum(A_5_10_15);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_16   = new BValletoEnOceanEvcProfilesEnum(A_5_10_16);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_17   = new BValletoEnOceanEvcProfilesEnum(A_5_10_17);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_18   = new BValletoEnOceanEvcProfilesEnum(A_5_10_18);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_19   = new BValletoEnOceanEvcProfilesEnum(A_5_10_19);
	// a5_10_1a wraps A_5_10_1A, ordinal 88, so make(88) and make("a5_10_1a") both resolve to this
	// object.
	public static final BValletoEnOceanEvcProfilesEnum a5_10_1a   = new BValletoEnOceanEvcProfilesEnum(A_5_10_1A);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_1b   = new BValletoEnOceanEvcProfilesEnum(A_5_10_1B);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_1c   = new BValletoEnOceanEvcProfilesEnum(A_5_10_1C);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_1d   = new BValletoEnOceanEvcProfilesEnum(A_5_10_1D);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_1e   = new BValletoEnOceanEvcProfilesEnum(A_5_10_1E);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_1f   = new BValletoEnOceanEvcProfilesEnum(A_5_10_1F);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_20   = new BValletoEnOceanEvcProfilesEnum(A_5_10_20);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_21   = new BValletoEnOceanEvcProfilesEnum(A_5_10_21);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_22   = new BValletoEnOceanEvcProfilesEnum(A_5_10_22);
	public static final BValletoEnOceanEvcProfilesEnum a5_10_23   = new BValletoEnOceanEvcProfilesEnum(A_5_10_23);

	// The a5_11 instances wrap 98 to 102.
	public static final BValletoEnOceanEvcProfilesEnum a5_11_01   = new BValletoEnOceanEvcProfilesEnum(A_5_11_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_11_02   = new BValletoEnOceanEvcProfilesEnum(A_5_11_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_11_03   = new BValletoEnOceanEvcProfilesEnum(A_5_11_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_11_04   = new BValletoEnOceanEvcProfilesEnum(A_5_11_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_11_05   = new BValletoEnOceanEvcProfilesEnum(A_5_11_05);

	// The a5_12 instances wrap 103 to 109, including a5_12_00 at 103 and a5_12_10 at 109.
	public static final BValletoEnOceanEvcProfilesEnum a5_12_00  = new BValletoEnOceanEvcProfilesEnum(A_5_12_00);
	public static final BValletoEnOceanEvcProfilesEnum a5_12_01  = new BValletoEnOceanEvcProfilesEnum(A_5_12_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_12_02  = new BValletoEnOceanEvcProfilesEnum(A_5_12_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_12_03  = new BValletoEnOceanEvcProfilesEnum(A_5_12_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_12_04  = new BValletoEnOceanEvcProfilesEnum(A_5_12_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_12_05  = new BValletoEnOceanEvcProfilesEnum(A_5_12_05);
	public static final BValletoEnOceanEvcProfilesEnum a5_12_10	= new BValletoEnOceanEvcProfilesEnum(A_5_12_10);

	// The a5_13 instances wrap 110 to 118.
	public static final BValletoEnOceanEvcProfilesEnum a5_13_01   = new BValletoEnOceanEvcProfilesEnum(A_5_13_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_02   = new BValletoEnOceanEvcProfilesEnum(A_5_13_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_03   = new BValletoEnOceanEvcProfilesEnum(A_5_13_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_04   = new BValletoEnOceanEvcProfilesEnum(A_5_13_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_05   = new BValletoEnOceanEvcProfilesEnum(A_5_13_05);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_06   = new BValletoEnOceanEvcProfilesEnum(A_5_13_06);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_07   = new BValletoEnOceanEvcProfilesEnum(A_5_13_07);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_08   = new BValletoEnOceanEvcProfilesEnum(A_5_13_08);
	public static final BValletoEnOceanEvcProfilesEnum a5_13_10   = new BValletoEnOceanEvcProfilesEnum(A_5_13_10);

	// The a5_14 instances wrap 119 to 128.
	public static final BValletoEnOceanEvcProfilesEnum a5_14_01  = new BValletoEnOceanEvcProfilesEnum(A_5_14_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_02  = new BValletoEnOceanEvcProfilesEnum(A_5_14_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_03  = new BValletoEnOceanEvcProfilesEnum(A_5_14_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_04  = new BValletoEnOceanEvcProfilesEnum(A_5_14_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_05  = new BValletoEnOceanEvcProfilesEnum(A_5_14_05);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_06  = new BValletoEnOceanEvcProfilesEnum(A_5_14_06);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_07  = new BValletoEnOceanEvcProfilesEnum(A_5_14_07);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_08  = new BValletoEnOceanEvcProfilesEnum(A_5_14_08);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_09  = new BValletoEnOceanEvcProfilesEnum(A_5_14_09);
	public static final BValletoEnOceanEvcProfilesEnum a5_14_0a  = new BValletoEnOceanEvcProfilesEnum(A_5_14_0A);

	// The a5_20 instances wrap 129 to 134. a5_20_12 is the last of them at 134.
	public static final BValletoEnOceanEvcProfilesEnum a5_20_01   = new BValletoEnOceanEvcProfilesEnum(A_5_20_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_20_02   = new BValletoEnOceanEvcProfilesEnum(A_5_20_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_20_03   = new BValletoEnOceanEvcProfilesEnum(A_5_20_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_20_04   = new BValletoEnOceanEvcProfilesEnum(A_5_20_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_20_05   = new BValletoEnOceanEvcProfilesEnum(A_5_20_05);
	public static final BValletoEnOceanEvcProfilesEnum a5_20_12   = new BValletoEnOceanEvcProfilesEnum(A_5_20_12);

	// The a5_30 instances wrap 135 to 139.
	public static final BValletoEnOceanEvcProfilesEnum a5_30_01   = new BValletoEnOceanEvcProfilesEnum(A_5_30_01);
	public static final BValletoEnOceanEvcProfilesEnum a5_30_02   = new BValletoEnOceanEvcProfilesEnum(A_5_30_02);
	public static final BValletoEnOceanEvcProfilesEnum a5_30_03   = new BValletoEnOceanEvcProfilesEnum(A_5_30_03);
	public static final BValletoEnOceanEvcProfilesEnum a5_30_04   = new BValletoEnOceanEvcProfilesEnum(A_5_30_04);
	public static final BValletoEnOceanEvcProfilesEnum a5_30_05   = new BValletoEnOceanEvcProfilesEnum(A_5_30_05);


	// a5_37_01 wraps 140.
	public static final BValletoEnOceanEvcProfilesEnum a5_37_01   = new BValletoEnOceanEvcProfilesEnum(A_5_37_01);

	// a5_38_08 and a5_38_09 wrap 141 and 142, the final two values. Any new profile field belongs
	// after them with a new constant of 143.
	public static final BValletoEnOceanEvcProfilesEnum a5_38_08	  = new BValletoEnOceanEvcProfilesEnum(A_5_38_08);
	public static final BValletoEnOceanEvcProfilesEnum a5_38_09   = new BValletoEnOceanEvcProfilesEnum(A_5_38_09);

	// DEFAULT is a second name for the customize instance, not a separate object. Comparing a
	// value with DEFAULT or with customize therefore gives the same result, and both have ordinal
	// 0, in line with the annotation's defaultValue.
	public static final BValletoEnOceanEvcProfilesEnum DEFAULT = BValletoEnOceanEvcProfilesEnum.customize;


	
	//---------------------------------------------------------------------------
	//  Type
	//---------------------------------------------------------------------------
	
	public Type getType() { return TYPE; }
	
	// TYPE is declared after every instance field. Because static fields initialise in textual
	// order, all 143 values are already assigned when Sys.loadType runs. getType returns this
	// single Type for every instance of the enum.
	public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcProfilesEnum.class);


}
