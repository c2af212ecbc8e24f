// Stand-in for com.tridium.driver.util.DrByteArrayUtil of the Niagara framework.
package com.tridium.driver.util;

public final class DrByteArrayUtil
{
  /** A hex dump of the first len bytes. */
  public static String toString(byte[] b, int len)
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < len && i < b.length; i++)
      s.append(String.format("%02X", b[i] & 0xFF)).append(i % 16 == 15 ? '\n' : ' ');
    return s.toString().trim();
  }
}
