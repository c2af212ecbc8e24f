package com.valleto.valletoEnOceanEvc.utils;

import java.util.Arrays;
import java.util.StringTokenizer;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Utilities to handle Data manipulation
 */
public class ValletoEnOceanEvcUtils
  extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(ValletoEnOceanEvcUtils.class);
  public static final boolean BITCUT_FROM_0_TO_3 = true;
  public static final boolean BITCUT_FROM_3_TO_0 = false;

  // data is terminated by a -1 entry
  public static String valuesToBinaryString(int [] data)
  {
    StringBuilder result = new StringBuilder();
    // data must contain a -1 entry, or the loop runs past its end.
    for(int i = 0; data[i] != -1; i++)
    {
      // Each entry is prepended as 8 binary digits, so the last entry ends up leftmost. For
      // example, {1, 2, -1} gives "0000001000000001".
      result.insert( 0, String.format( "%8s",Integer.toBinaryString(data[i] ) ).replace( ' ', '0' ) );
    }
    return result.toString();
  }

  /**
   * The offset is a character index from the left. A range outside the string yields 0. For
   * example, "00000010", offset 6, size 2 gives "10", which is 2.
   */
  public static int getBitRange(String binString, int offset, int size)
  {

    String extract = "0";
    try{
      extract = binString.substring(offset,offset+size );
    }catch (Exception e){
      return 0;
    }
    return Integer.parseInt(extract,2);
  }


  /**
   * Transform a String to a numeric Number, Using the Format "00:11" to list bytes in hex Format. Separated by one of . , : ; - _ or space
   * @param input The hex Based string to be transformed
   * @param numberOfBytes The number of clustered bytes in the string
   * @return int Array filled with numeric values, each Array Pos represents one Byte
   */

  //transform "00:01:ff" String into int[][0;1;255]
  // return default array if operation fails
  public static int[] stringToNumeric (String input, int numberOfBytes)
  {
    int exportArray[] = new int[numberOfBytes];
    // Default Array
    int defaultArray[] = new int[numberOfBytes];
    Arrays.fill(defaultArray, 0);

    int i = 0;

    // Extra tokens beyond numberOfBytes, or a non-hex token, return all zeros. Missing tokens
    // leave trailing zeros, so "00:01:ff" with 3 gives {0, 1, 255}.
    StringTokenizer tokenizer = new StringTokenizer (input, ".,:;-_ ");


    while (tokenizer.hasMoreElements())
    {
      try
      {
        exportArray[i] = Integer.parseInt(tokenizer.nextToken(), 16);
        i++;
      }
      catch (Exception e) {return defaultArray;}
    }

    return exportArray;
  }


  /**
   * Transformst a numeric Byte Array into a framed hex base string
   * @param value The numeric Byte Array
   * @param numberOfBytes The number f bytes to be transformed
   * @param separator The Charachter seperating th bytes.. (uses ":" if NULL)
   * @return String, empty string if operaton fails
   */
  public static String numericToString(int []value, int numberOfBytes, String separator)
  {
    if(separator == null)
    {
      separator = ":";
    }

    String output = new String ();
    String defaultOutput = "";

    for (int i = 0; i < numberOfBytes; i++)
    {
      try
      {
        // Only the low byte is printed, without zero padding, so {0, 1, 255} gives "0:1:ff".
        output = output + Integer.toHexString((value[i] & 0xFF));
        if (i<numberOfBytes - 1)
        {
          output = output + separator;
        }
      }
      catch (Exception e) {return defaultOutput;}
    }
    return output;
  }
  /**
   * scales a value from one Range to anoter Range,
   * */
  public static double scaleValue(long rangeMin, long rangeMax, float scaleMin,  float scaleMax, long value)
  {
    if (rangeMax == rangeMin)
    return value;
    // The slope is float division. For example, mapping 0..255 onto 0..100, value 51 gives 20.0.
    double out = scaleMin + (((scaleMax - scaleMin)/(rangeMax - rangeMin)) * (value-rangeMin));
    return out;
  }

   /**
   * scales a value from one Range to anoter Range,
   * */
  public static int unscaleValue(long rangeMin, long rangeMax, float scaleMin,  float scaleMax, double value)
  {
    if (rangeMax == rangeMin)
    return 0;
    // Adding 0.5 before the int cast rounds halves up for non-negative results. For example, 20.0
    // mapped back onto 0..255 gives 51.5, which becomes 51.
    int out = (int)(rangeMin + (((rangeMax - rangeMin)/(scaleMax - scaleMin)) * (value-scaleMin))+0.5);

    return out;
  }

  public static int setBit(int value, int pos)
  {
    return value |= 1 << pos;
  }

  public static int clearBit(int value, int pos)
  {
    return value &= ~(1 << pos);
  }

  public static boolean isSet(int value, int pos)
  {
    return (((value >> pos) & 1) != 0);
  }

  public static int setBitRange(int data, int offset, int size, int value)
  {
    int ret = 0x00;

    for (int i = (32-offset-size); i < (32 - offset); i++)
    {
      data = clearBit(data, i);
    }

    // Offsets count from bit 31, as in getBitRange. value is not masked, so bits wider than size
    // spill left. For example, (0, 0, 3, 2) gives 0x40000000.
    ret = data | (value << 32-offset-size);

    return ret;
  }

  public static int getBitRange(int data, int offset, int size)
  {
    int ret = 0x00;

    // The & 0xff keeps at most 8 bits, so size must be at most 8. For example, 0x58000000 with
    // offset 0, size 3 gives 2.
    ret = (data >>> 32-offset-size) & 0xff;

    for(int i = 31; i>=size; i--)
    {
      ret = ValletoEnOceanEvcUtils.clearBit(ret, i);
    }
    return ret;
  }

  public static int[] bitCut(int value, boolean direction)
  {
    int [] output = new int[4];
    int [] shifter = {0,8,16,24};
    if(direction)
    {
      shifter = new int[] {24,16,8,0};
    }
    for(int i = 0; i<4; i++)
    {
      // The byte cast sign-extends and the mask restores 0..255. Without direction output[0] is
      // the least significant byte, so 0x11223344 gives {0x44, 0x33, 0x22, 0x11}; with it the
      // order is reversed.
      output[i] = (byte)(value >>> shifter [i]) & 0xFF;
    }

    return output;
  }
}
